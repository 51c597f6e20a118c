// Stand-in for Firestore (not served; its server cannot be had): the database instance, reached
// through its client provider h.
package com.google.firebase.firestore;

import client.ClientProvider;

public final class FirebaseFirestore {
    public final ClientProvider h = new ClientProvider();

    public static FirebaseFirestore a(Object context, Object app, Object authProvider, Object appCheckProvider, Object metadataProvider) {
        return new FirebaseFirestore();
    }
}
