// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAd.load. No network: a load delivers a
// fresh interstitial on the main thread, or, while a test has set failLoads, a load error.
package interstitial;

import aderrors.LoadError;
import ads.AdOptions;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.internal.ads.ya;

public final class InterstitialLoader {
    /** Set by a test to make every load fail. */
    public static boolean failLoads;

    private InterstitialLoader() {
    }

    public static void load(Context context, String adUnitId, AdOptions request, LoadCallback callback) {
        boolean fail = failLoads;
        new Handler(Looper.getMainLooper()).post(() -> {
            if (fail) {
                callback.onFailedToLoad(new LoadError());
            } else {
                callback.onLoaded(new ya());
            }
        });
    }
}
