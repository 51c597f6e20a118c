// Stand-in for Firestore (not served; its server cannot be had): the Firebase app, holding its
// Firestore component.
package core;

import store.StoreComponent;

public final class AppInstance {
    private static final AppInstance defaultInstance = new AppInstance();

    private final StoreComponent storeComponent = new StoreComponent(this);

    public static AppInstance getDefault() {
        return defaultInstance;
    }

    public Object getComponent(Class type) {
        return type == StoreComponent.class ? storeComponent : null;
    }
}
