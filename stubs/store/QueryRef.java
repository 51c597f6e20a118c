// Stand-in for Firestore (not served; its server cannot be had): a query bound to its instance.
package store;

import com.google.firebase.firestore.FirebaseFirestore;

import sync.StoreQuery;

public final class QueryRef {
    public final StoreQuery query;
    public final FirebaseFirestore firestore;

    public QueryRef(StoreQuery query, FirebaseFirestore firestore) {
        this.query = query;
        this.firestore = firestore;
    }
}
