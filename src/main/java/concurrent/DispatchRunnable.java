package concurrent;

import callbacks.Callback;

/**
 * Runs on the scheduler thread and returns as soon as the task is submitted to executor.delegate.
 */
public final class DispatchRunnable implements Runnable {
    public final int mode;
    public final ScheduledExecutorDelegate executor;
    public final Runnable task;
    public final Callback future;

    /**
     * Creates a new {@link DispatchRunnable} instance.
     *
     * @param executor {@link ScheduledExecutorDelegate}.
     * @param task     The {@link Runnable} to run.
     * @param future   {@link Callback} whose target is notified about task completion and
     *                 potential exceptions.
     */
    public DispatchRunnable(ScheduledExecutorDelegate executor, Runnable task, Callback future, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.future = future;
    }

    @Override
    public void run() {
        // The mode numbers do not match one to one. Mode 0 maps to FutureRunnable 0, mode 1 maps
        // to 2, and any other mode maps to 1.
        switch (mode) {
            case 0:
                executor.delegate.execute(new FutureRunnable(task, future, 0));
                return;

            case 1:
                executor.delegate.execute(new FutureRunnable(task, future, 2));
                return;

            default:
                executor.delegate.execute(new FutureRunnable(task, future, 1));
        }
    }
}
