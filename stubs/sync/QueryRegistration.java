// Stand-in for Firestore (not served; its server cannot be had): a query with its listen options and
// listener.
package sync;

import com.google.android.gms.internal.ads.F1_2;

public final class QueryRegistration {
    public final StoreQuery query;
    public final F1_2 options;
    public final AsyncListener listener;

    public QueryRegistration(StoreQuery query, F1_2 options, AsyncListener listener) {
        this.query = query;
        this.options = options;
        this.listener = listener;
    }
}
