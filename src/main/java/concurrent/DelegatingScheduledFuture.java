/*
 * Future that ties a ResolvableBase result to a scheduled job: the constructor hands the Scheduler
 * a Callback built around this object, FutureRunnable completes or fails it through that callback,
 * and onDone cancels the job. Delay and ordering queries go straight to the job.
 */
package concurrent;

import callbacks.Callback;

import futures.CancelledState;
import futures.ResolvableBase;

import java.util.concurrent.Delayed;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public final class DelegatingScheduledFuture extends ResolvableBase implements ScheduledFuture {
    public final ScheduledFuture delegate;

    /**
     * Creates a new {@link DelegatingScheduledFuture} instance.
     *
     * @param scheduler {@link Scheduler} to be scheduled.
     */
    public DelegatingScheduledFuture(Scheduler scheduler) {
        delegate = scheduler.schedule(new Callback(17, this));
    }

    @Override
    public void onDone() {
        // Cancels with interruption only when value is a CancelledState whose interrupt flag is
        // set; any other value cancels without interrupting.
        delegate.cancel(value instanceof CancelledState && ((CancelledState) value).interrupt);
    }

    @Override
    public int compareTo(Object o) {
        Delayed delayed = (Delayed) o;
        return delegate.compareTo(delayed);
    }

    @Override
    public long getDelay(TimeUnit unit) {
        return delegate.getDelay(unit);
    }
}
