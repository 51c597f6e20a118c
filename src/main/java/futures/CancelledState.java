package futures;

/**
 * The value a {@link ResolvableBase} holds once cancelled.
 */
public final class CancelledState {
    public final boolean interrupt;

    public CancelledState(boolean interrupt) {
        this.interrupt = interrupt;
    }
}
