// Stand-in for Firestore (not served; its server cannot be had): listen options (a: include document
// metadata changes, b: include query metadata changes, c: wait for a synced state). The local
// store has no metadata, so they change nothing.
package com.google.android.gms.internal.ads;

public final class F1_2 {
    public boolean a;
    public boolean b;
    public boolean c;
}
