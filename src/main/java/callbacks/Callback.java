package callbacks;

/**
 * Carries a target chosen by mode. Mode 17 holds the future that a scheduled task resolves.
 */
public final class Callback {
    public final int mode;
    public final Object target;

    public Callback(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }
}
