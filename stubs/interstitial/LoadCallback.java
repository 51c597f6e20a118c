// Stand-in for the Google Mobile Ads SDK (not served): InterstitialAdLoadCallback.
package interstitial;

import aderrors.LoadError;

public abstract class LoadCallback {
    public abstract void onLoaded(Object ad);

    public abstract void onFailedToLoad(LoadError error);
}
