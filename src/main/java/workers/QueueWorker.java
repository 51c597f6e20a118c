package workers;

import concurrent.SequentialExecutor;

import java.util.ArrayDeque;
import java.util.logging.Level;

/**
 * The single worker of a {@link SequentialExecutor}: runs its queued tasks one at a time, in
 * order, until the queue is empty. States: 1 idle, 2 being submitted, 3 submitted, 4 running.
 */
public final class QueueWorker implements Runnable {
    public final SequentialExecutor executor;

    public QueueWorker(SequentialExecutor executor) {
        this.executor = executor;
    }

    @Override
    public void run() {
        ArrayDeque<Runnable> queue = executor.queue;
        boolean running = false;
        try {
            while (true) {
                Runnable task;
                synchronized (queue) {
                    if (!running) {
                        // Another worker already drains the queue.
                        if (executor.state == 4) {
                            return;
                        }
                        // A new drain: execute() sees the changed sequence and leaves the state
                        // alone if it returns after this worker has already run.
                        executor.sequence++;
                        executor.state = 4;
                        running = true;
                    }
                    task = queue.poll();
                    if (task == null) {
                        executor.state = 1;
                        return;
                    }
                }
                try {
                    task.run();
                } catch (RuntimeException e) {
                    SequentialExecutor.logger.log(Level.SEVERE, "Exception while executing runnable " + task, e);
                }
            }
        } catch (Error e) {
            synchronized (queue) {
                executor.state = 1;
            }
            throw e;
        }
    }
}
