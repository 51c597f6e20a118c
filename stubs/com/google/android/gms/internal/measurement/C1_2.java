// Stand-in for Firestore (not served; its server cannot be had): its non-null precondition.
package com.google.android.gms.internal.measurement;

public final class C1_2 {
    private C1_2() {
    }

    public static Object d(Object value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
