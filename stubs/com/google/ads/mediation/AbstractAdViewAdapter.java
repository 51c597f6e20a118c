// Stand-in for the Google Mobile Ads SDK (not served): the mediation adapter base.
package com.google.ads.mediation;

public abstract class AbstractAdViewAdapter {
}
