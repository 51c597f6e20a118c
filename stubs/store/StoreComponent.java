// Stand-in for Firestore (not served; its server cannot be had): the component that keeps one
// FirebaseFirestore per database name. There is no sign-in, app check or metadata here, so the
// providers stay null.
package store;

import java.util.HashMap;
import java.util.Map;

public final class StoreComponent {
    public final Map instances = new HashMap();
    public final Object app;
    public Object context;
    public Object authProvider;
    public Object appCheckProvider;
    public Object metadataProvider;

    public StoreComponent(Object app) {
        this.app = app;
    }
}
