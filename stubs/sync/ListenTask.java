// Stand-in for Firestore (not served; its server cannot be had): runs a listen on the client's queue:
// reads the collection from the local store and hands its documents, in the query's order, or
// the read's error to the registration's listener.
package sync;

import app.guide.QueryComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

import stubs.data.LocalStore;

public final class ListenTask implements Runnable {
    public final StoreClient client;
    public final QueryRegistration registration;
    public final int mode;

    public ListenTask(StoreClient client, QueryRegistration registration, int mode) {
        this.client = client;
        this.registration = registration;
        this.mode = mode;
    }

    @Override
    public void run() {
        List documents = new ArrayList();
        try {
            String path = registration.query.path.canonical();
            Object collection = LocalStore.read(path);
            if (collection instanceof JSONObject) {
                JSONObject fields = (JSONObject) collection;
                for (Iterator ids = fields.keys(); ids.hasNext(); ) {
                    String id = (String) ids.next();
                    documents.add(new C3.l_2(new C3.k_2(path + "/" + id), new V3.k0_2(fields.get(id))));
                }
            }
        } catch (Exception e) {
            registration.listener.onEvent(null, e);
            return;
        }
        Collections.sort(documents, new QueryComparator(1, StoreQuery.defaultOrder));
        registration.listener.onEvent(documents, null);
    }
}
