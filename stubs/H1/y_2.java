// Stand-in for the Google Mobile Ads SDK (not served): its main-thread precondition.
package H1;

import android.os.Looper;

public final class y_2 {
    private y_2() {
    }

    public static void d(String message) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException(message);
        }
    }
}
