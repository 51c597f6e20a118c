package wrappers;

/**
 * Runs the wrapped task. Each instance is a distinct object, so a queue can remove exactly this
 * submission by identity even when the same task was queued more than once.
 */
public final class TaskWrapper implements Runnable {
    public final int mode;
    public final Runnable task;

    public TaskWrapper(Runnable task, int mode) {
        this.mode = mode;
        this.task = task;
    }

    @Override
    public void run() {
        task.run();
    }
}
