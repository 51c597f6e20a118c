// Stand-in for Firestore (not served; its server cannot be had): makes the instance's client on first
// use.
package client;

import sync.StoreClient;

public final class ClientProvider {
    public StoreClient client;

    public synchronized void ensureConfigured() {
        if (client == null) {
            client = new StoreClient();
        }
    }
}
