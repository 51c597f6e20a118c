package concurrent;

import checks.Checks;

import workers.QueueWorker;

import wrappers.TaskWrapper;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;
import java.util.concurrent.RejectedExecutionException;
import java.util.logging.Logger;

/**
 * An {@link Executor} that queues the {@linkplain #execute submitted} tasks and hands a single
 * worker to the {@linkplain #SequentialExecutor(Executor) provided executor} to run them.
 */
public final class SequentialExecutor implements Executor {
    public static final Logger logger = Logger.getLogger(SequentialExecutor.class.getName());
    public final ArrayDeque<Runnable> queue = new ArrayDeque<>();
    public final Executor delegate;

    public int state = 1;
    /**
     * Captured by {@link #execute} before the worker is submitted and compared again
     * afterwards, under the {@link #queue} lock.
     */
    public long sequence = 0;

    public final QueueWorker worker = new QueueWorker(this);

    /**
     * Creates a new {@link SequentialExecutor} instance backed by {@code delegate}.
     *
     * @param delegate An {@link Executor} instance used to run the queue worker.
     */
    public SequentialExecutor(Executor delegate) {
        Checks.requireNonNull(delegate);
        this.delegate = delegate;
    }

    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    @Override
    public void execute(Runnable task) {
        try {
            Checks.requireNonNull(task);
            long oldRunCount;
            TaskWrapper submittedTask;
            synchronized (queue) {
                // In states 3 and 4 the task is only appended, unwrapped, and no worker is
                // submitted. Any other state wraps the task, sets state 2, and submits the worker
                // once.
                switch (state) {
                    case 4:
                    case 3:
                        queue.add(task);
                        return;

                    default:
                        oldRunCount = sequence;
                        submittedTask = new TaskWrapper(task, 2);
                        queue.add(submittedTask);
                        state = 2;
                }
            }
            try {
                // Submitted outside the queue lock, so the delegate never runs or blocks while
                // this executor holds it.
                delegate.execute(worker);
            } catch (RuntimeException | Error t) {
                ArrayDeque<Runnable> localQueue = queue;
                synchronized (localQueue) {
                    // The wrapped task is taken back only while the state is still 1 or 2 and the
                    // task is still queued.
                    boolean removed =
                            (state == 1 || state == 2) && queue.removeLastOccurrence(submittedTask);
                    // A rejection is only swallowed when the task has already left the queue.
                    if (!(t instanceof RejectedExecutionException) || removed) {
                        // Errors and exceptions other than a rejection always propagate.
                        throw t;
                    }
                    return;
                }
            }

            // The unlocked read is only a pre-check, and the test is repeated under the lock. The
            // state moves to 3 only if sequence still equals the value captured before submission.
            if (this.state == 2) {
                ArrayDeque<Runnable> queue = this.queue;
                synchronized (queue) {
                    if (this.sequence == oldRunCount && this.state == 2) {
                        this.state = 3;
                    }
                }
            }
        } catch (Throwable throwable) {
            // Rethrows the caught throwable unchanged. The RuntimeException return type only lets
            // the call sit after a throw.
            throw rethrowUnchecked(throwable);
        }
    }

    @Override
    public String toString() {
        return "SequentialExecutor@" + System.identityHashCode(this) + "{" + delegate + "}";
    }
}
