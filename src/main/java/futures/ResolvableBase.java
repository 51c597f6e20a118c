/*
 * A one-shot future. Whichever of complete, fail or cancel arrives first stores its value and sets
 * done under the object's monitor, and notifyAll wakes every waiting get. Failures and
 * cancellation share the value field as wrapper objects, which result() turns back into
 * ExecutionException or CancellationException. Subclasses override onDone to react once the future
 * is settled.
 */
package futures;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * A future resolved once, by {@link #complete}, {@link #fail} or {@link #cancel}. Later calls are
 * ignored. {@link #onDone} runs once after the resolution, outside the lock.
 */
public abstract class ResolvableBase implements Future {
    /** The result, a {@link Failure}, or a {@link CancelledState}; meaningful once done. */
    public Object value;
    /**
     * Read and written only while holding this object's monitor, and set only once, by resolve.
     */
    private boolean done;

    public boolean complete(Object result) {
        return resolve(result);
    }

    public boolean fail(Throwable cause) {
        return resolve(new Failure(cause));
    }

    @Override
    public boolean cancel(boolean interrupt) {
        return resolve(new CancelledState(interrupt));
    }

    public void onDone() {
    }

    /**
     * Returns false to every caller after the first, and their values are dropped, so a cancel
     * after complete leaves the result intact.
     */
    private boolean resolve(Object result) {
        synchronized (this) {
            if (done) {
                return false;
            }
            value = result;
            done = true;
            notifyAll();
        }
        // Called after the monitor is released and only by the winning caller, so onDone can call
        // back into this future without holding its lock.
        onDone();
        return true;
    }

    @Override
    public synchronized boolean isDone() {
        return done;
    }

    @Override
    public synchronized boolean isCancelled() {
        return done && value instanceof CancelledState;
    }

    @Override
    public synchronized Object get() throws InterruptedException, ExecutionException {
        // The loop re-checks done after each wake. wait releases the monitor, which lets resolve
        // enter meanwhile.
        while (!done) {
            wait();
        }
        return result();
    }

    @Override
    public synchronized Object get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        // Example: a 2 s timeout gives end = now + 2e9 ns, and after 1.5 s of waiting left is 5e8.
        // Taking differences of nanoTime values keeps left right even if end overflowed.
        long end = System.nanoTime() + unit.toNanos(timeout);
        while (!done) {
            long left = end - System.nanoTime();
            // A zero or negative timeout throws at once unless the future is already done.
            if (left <= 0) {
                throw new TimeoutException();
            }
            TimeUnit.NANOSECONDS.timedWait(this, left);
        }
        return result();
    }

    /**
     * Always entered with the monitor held, from one of the get methods.
     */
    private Object result() throws ExecutionException {
        if (value instanceof CancelledState) {
            throw new CancellationException();
        }
        if (value instanceof Failure) {
            throw new ExecutionException(((Failure) value).cause);
        }
        // complete(null) is a valid result and comes back as null.
        return value;
    }

    private static final class Failure {
        final Throwable cause;

        Failure(Throwable cause) {
            this.cause = cause;
        }
    }
}
