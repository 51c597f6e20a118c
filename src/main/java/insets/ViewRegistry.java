package insets;

import java.util.WeakHashMap;

/** Views that the app keeps per-view state for. */
public final class ViewRegistry {
    public static final WeakHashMap views = new WeakHashMap();

    private ViewRegistry() {
    }
}
