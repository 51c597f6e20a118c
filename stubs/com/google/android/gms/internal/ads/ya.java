// Stand-in for the Google Mobile Ads SDK (not served): the loaded interstitial. Showing it has no ad
// content: it reports shown, then dismissed, through the full-screen callback, and counts the shows.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import interstitial.InterstitialAdBase;

public final class ya extends InterstitialAdBase {
    /** Interstitials shown so far, for tests. */
    public static int shows;

    private d1.p_2 callback;

    public void b(d1.p_2 callback) {
        this.callback = callback;
    }

    public void c(Activity activity) {
        shows++;
        if (callback != null) {
            callback.e();
            callback.a();
        }
    }
}
