package app.guide;

import lists.ItemHolder;

/**
 * Keeps source in its own field and also passes it to ItemHolder.
 */
public final class DelegatingWrapper extends ItemHolder {
    public final android.widget.ImageView source;

    public DelegatingWrapper(android.widget.ImageView source) {
        super(source);
        this.source = source;
    }
}
