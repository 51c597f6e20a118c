// Stand-in for Firestore (not served; its server cannot be had): holds the iterator over a snapshot's
// documents.
package Z1;

import java.util.Iterator;

public final class t_2 {
    public final Iterator x;

    public t_2(Iterator x) {
        this.x = x;
    }
}
