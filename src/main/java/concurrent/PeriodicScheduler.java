package concurrent;

import callbacks.Callback;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Each tick runs on executor.scheduler and only hands the task to executor.delegate through a
 * DispatchRunnable, so the task itself never runs on the scheduler thread.
 */
public final class PeriodicScheduler implements Scheduler {
    public final int mode;
    public final ScheduledExecutorDelegate executor;
    public final Runnable task;
    public final long initialDelay;
    public final long period;
    public final TimeUnit unit;

    /**
     * Creates a new {@link PeriodicScheduler} instance.
     *
     * @param executor     {@link ScheduledExecutorDelegate}.
     * @param task         The {@link Runnable} to run.
     * @param initialDelay Delay before the first execution of the specified task.
     * @param period       Delay between each subsequent execution of the specified task.
     * @param unit         Time unit used for {@code initialDelay} and {@code period}.
     * @param mode         {@code 0} to use
     *                     {@link java.util.concurrent.ScheduledExecutorService#scheduleAtFixedRate},
     *                     otherwise
     *                     {@link java.util.concurrent.ScheduledExecutorService#scheduleWithFixedDelay}.
     */
    public PeriodicScheduler(ScheduledExecutorDelegate executor, Runnable task, long initialDelay, long period, TimeUnit unit, int mode) {
        this.mode = mode;
        this.executor = executor;
        this.task = task;
        this.initialDelay = initialDelay;
        this.period = period;
        this.unit = unit;
    }

    @Override
    public ScheduledFuture schedule(Callback future) {
        switch (mode) {
            case 0: {
                ScheduledExecutorDelegate executor = this.executor;
                // Dispatch mode 0 leads to FutureRunnable mode 0. A failure fails the target and
                // is also rethrown on the delegate thread.
                return executor.scheduler.scheduleAtFixedRate(
                        new DispatchRunnable(executor, task, future, 0),
                        initialDelay,
                        period,
                        unit);
            }
            default: {
                ScheduledExecutorDelegate executor = this.executor;
                // Dispatch mode 2 leads to FutureRunnable mode 1. A failure fails the target
                // without rethrowing. Because the dispatch returns right after handing off, the
                // fixed delay is measured from the handoff, not from the task's end.
                return executor.scheduler.scheduleWithFixedDelay(
                        new DispatchRunnable(executor, task, future, 2),
                        initialDelay,
                        period,
                        unit);
            }
        }
    }
}
