// Stand-in for the Google Mobile Ads SDK (not served): the mediation listener that forwards an adapter's
// events to the remote adapter listener x.
package com.google.android.gms.internal.ads;

public final class Dr implements q1.j_2 {
    public final ib x;

    public Dr(ib x) {
        this.x = x;
    }
}
