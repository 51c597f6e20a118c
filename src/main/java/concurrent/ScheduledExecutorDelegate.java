/*
 * Turns a plain Executor into a ScheduledExecutorService: scheduler keeps the time and delegate
 * does the work. The Runnable forms wrap their scheduling in a DelegatingScheduledFuture. The
 * periodic forms share PeriodicScheduler, and its last argument tells fixed rate from fixed delay.
 * A Callable schedule and all lifecycle calls go straight to scheduler. Shutting down therefore
 * stops only the scheduler, never the delegate.
 */
package concurrent;

import java.util.List;
import java.util.concurrent.AbstractExecutorService;
import java.util.concurrent.Callable;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Runs tasks on delegate and keeps time on scheduler. Periodic and one-shot tasks are only
 * dispatched from the scheduler thread (see {@link PeriodicScheduler} and {@link DispatchRunnable});
 * Callable schedules and the lifecycle calls are handed on to scheduler.
 */
public final class ScheduledExecutorDelegate extends AbstractExecutorService implements ScheduledExecutorService {
    public final Executor delegate;
    public final ScheduledExecutorService scheduler;

    public ScheduledExecutorDelegate(Executor delegate, ScheduledExecutorService scheduler) {
        this.delegate = delegate;
        this.scheduler = scheduler;
    }

    @Override
    public ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelay, long period, TimeUnit unit) {
        // Last argument 0 marks fixed-rate timing for PeriodicScheduler.
        return new DelegatingScheduledFuture(new PeriodicScheduler(this, task, initialDelay, period, unit, 0));
    }

    @Override
    public ScheduledFuture<?> scheduleWithFixedDelay(Runnable task, long initialDelay, long delay, TimeUnit unit) {
        // Last argument 1 marks fixed-delay timing, with the delay passed where the rate goes
        // above.
        return new DelegatingScheduledFuture(new PeriodicScheduler(this, task, initialDelay, delay, unit, 1));
    }

    @Override
    public ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
        // The lambda receives the future being built and schedules a DispatchRunnable with mode 1
        // on scheduler after the delay. Only that dispatch step runs on the scheduler thread.
        return new DelegatingScheduledFuture(future -> scheduler.schedule(new DispatchRunnable(this, task, future, 1), delay, unit));
    }

    @Override
    public <V> ScheduledFuture<V> schedule(Callable<V> task, long delay, TimeUnit unit) {
        // Unlike the Runnable form, the Callable itself runs on the scheduler thread. The
        // scheduler's own ScheduledFuture is returned unchanged.
        return scheduler.schedule(task, delay, unit);
    }

    @Override
    public void execute(Runnable task) {
        // Runs with no delay and never touches scheduler.
        delegate.execute(task);
    }

    @Override
    public void shutdown() {
        // Only the scheduler is shut down. The isShutdown, isTerminated and awaitTermination
        // results below also reflect the scheduler alone.
        scheduler.shutdown();
    }

    @Override
    public List<Runnable> shutdownNow() {
        return scheduler.shutdownNow();
    }

    @Override
    public boolean isShutdown() {
        return scheduler.isShutdown();
    }

    @Override
    public boolean isTerminated() {
        return scheduler.isTerminated();
    }

    @Override
    public boolean awaitTermination(long timeout, TimeUnit unit) throws InterruptedException {
        return scheduler.awaitTermination(timeout, unit);
    }
}
