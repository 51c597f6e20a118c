package concurrent;

import callbacks.Callback;

import java.util.concurrent.ScheduledFuture;

/**
 * Represents the configuration for scheduling a repetitive operation.
 */
public interface Scheduler {
    /**
     * Schedules the repetitive operation.
     *
     * @param future {@link Callback} whose target is notified about operation completion and
     *               exceptions.
     * @return {@link ScheduledFuture} of the scheduled operation.
     */
    ScheduledFuture schedule(Callback future);
}
