// Stand-in for Firestore (not served; its server cannot be had): a query on a collection, its documents in
// key order.
package sync;

import java.util.Collections;
import java.util.List;

import model.CollectionPath;

public final class StoreQuery {
    /** The order of a query without orderBy: by document key, ascending. */
    public static final List defaultOrder = Collections.singletonList(new z3.s_2(1, C3.k_2.x));

    public final CollectionPath path;

    public StoreQuery(CollectionPath path) {
        this.path = path;
    }
}
