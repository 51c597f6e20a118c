// Stand-in for Firestore (not served; its server cannot be had): the handle of a registered listen.
package store;

import sync.AsyncListener;
import sync.QueryRegistration;
import sync.StoreClient;

public final class ListenerHandle {
    public final AsyncListener listener;
    public final StoreClient client;
    public final QueryRegistration registration;

    public ListenerHandle(AsyncListener listener, StoreClient client, QueryRegistration registration) {
        this.listener = listener;
        this.client = client;
        this.registration = registration;
    }
}
