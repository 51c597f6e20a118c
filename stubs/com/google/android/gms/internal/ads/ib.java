// Stand-in for the Google Mobile Ads SDK (not served): the remote mediation adapter listener; a opened,
// b closed. Its calls cross a process boundary, so they may fail with RemoteException.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

public interface ib {
    void a() throws RemoteException;

    void b() throws RemoteException;
}
