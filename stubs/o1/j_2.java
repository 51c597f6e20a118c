// Stand-in for the Google Mobile Ads SDK (not served): its client logger.
package o1;

import android.util.Log;

public final class j_2 {
    private static final String TAG = "Ads";

    private j_2() {
    }

    public static void d(String message) {
        Log.d(TAG, message);
    }

    public static void k(String message, Throwable error) {
        Log.w(TAG, message, error);
    }
}
