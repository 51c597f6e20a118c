package ads;

import com.google.android.gms.internal.ads.ya;

/** The one holder of the loaded interstitial, null while none is loaded. */
public final class AdHolder {
    public static ya interstitialAd;

    private AdHolder() {
    }
}
