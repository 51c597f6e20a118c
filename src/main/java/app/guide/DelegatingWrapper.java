package app.guide;

import j0.V_2;

/**
 * Keeps source in its own field and also passes it to V_2.
 */
public final class DelegatingWrapper extends V_2 {
    public final O0.j_2 source;

    public DelegatingWrapper(O0.j_2 source) {
        super(source);
        this.source = source;
    }
}
