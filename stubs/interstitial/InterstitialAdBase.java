// Stand-in for the Google Mobile Ads SDK (not served): the InterstitialAd base class.
package interstitial;

public abstract class InterstitialAdBase {
}
