// Stand-in for Firestore (not served; its server cannot be had): a query snapshot, iterable over its
// documents.
package x3;

import java.util.Iterator;
import java.util.List;

public final class n_2 implements Iterable {
    public final List documents;

    public n_2(List documents) {
        this.documents = documents;
    }

    @Override
    public Iterator iterator() {
        return new com.google.protobuf.p0_2(new Z1.t_2(documents.iterator()));
    }
}
