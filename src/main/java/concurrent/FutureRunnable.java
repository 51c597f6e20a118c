package concurrent;

import callbacks.Callback;

import futures.ResolvableBase;

/**
 * Runs a task and reports its outcome to the DelegatingScheduledFuture held as the callback's
 * target. Only Exception is caught, so an Error passes through and the target is left untouched.
 */
public final class FutureRunnable implements Runnable {
    public final int mode;
    public final Runnable task;
    public final Callback future;

    /**
     * Creates a new {@link FutureRunnable} instance.
     *
     * @param task   The {@link Runnable} to run.
     * @param future {@link Callback} whose target is notified about task completion and
     *               potential exceptions.
     * @param mode   0 fails the target and rethrows, 1 only fails the target,
     *               otherwise the target is completed or failed.
     */
    public FutureRunnable(Runnable task, Callback future, int mode) {
        this.mode = mode;
        this.task = task;
        this.future = future;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                try {
                    task.run();
                    return;
                } catch (Exception exception) {
                    ((DelegatingScheduledFuture) future.target).fail(exception);
                    // Only mode 0 lets the failure escape to the executor running this runnable.
                    throw exception;
                }
            }
            case 1: {
                try {
                    task.run();
                } catch (Exception exception) {
                    ((DelegatingScheduledFuture) future.target).fail(exception);
                }
                // Mode 1 never completes the target on success. Only a failure resolves it.
                return;
            }
            default: {
                ResolvableBase target = (DelegatingScheduledFuture) future.target;
                try {
                    task.run();
                    // The default mode is the only one that completes the target, with a null
                    // value, after a normal return.
                    target.complete(null);
                } catch (Exception exception) {
                    target.fail(exception);
                }
                return;
            }
        }
    }
}
