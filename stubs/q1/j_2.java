// Stand-in for the Google Mobile Ads SDK (not served): MediationInterstitialListener.
package q1;

public interface j_2 {
}
