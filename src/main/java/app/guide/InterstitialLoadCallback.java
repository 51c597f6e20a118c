/*
 * Keeps the latest interstitial load result in the static AdHolder.interstitialAd: a successful
 * load stores the ad, and a failed load clears the field so no earlier ad stays there.
 */
package app.guide;

import aderrors.LoadError;

import com.google.android.gms.internal.ads.ya;

import interstitial.InterstitialAdBase;
import interstitial.LoadCallback;

import checks.NullChecks;

import ads.AdHolder;

/**
 * Callback for the ad loading process.
 */
public final class InterstitialLoadCallback extends LoadCallback {

    @Override
    public final void onFailedToLoad(LoadError error) {
        AdHolder.interstitialAd = null;
    }

    @Override
    public final void onLoaded(Object obj) {
        InterstitialAdBase ad = (InterstitialAdBase) obj;
        NullChecks.checkParameter(ad, "interstitialAd");
        AdHolder.interstitialAd = (ya) ad;
    }
}
