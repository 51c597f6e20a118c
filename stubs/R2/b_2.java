// Stand-in for Firestore (not served; its server cannot be had): its internal assertion.
package R2;

public final class b_2 {
    private b_2() {
    }

    public static void A(boolean condition, String message) {
        if (!condition) {
            throw new IllegalStateException(message);
        }
    }
}
