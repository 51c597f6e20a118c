/*
 * Thread factory that wraps each runnable in a TaskRunnable carrying this factory, lets the
 * platform's default factory build the thread, and names it with the prefix plus a running
 * counter. The priority and thread policy are only stored; newThread itself sets neither on the
 * thread.
 */
package concurrent;

import android.os.StrictMode;

import runnables.TaskRunnable;

import java.util.Locale;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicLong;

public final class NamedThreadFactory implements ThreadFactory {
    public static final ThreadFactory defaultFactory = Executors.defaultThreadFactory();
    public final String namePrefix;
    public final int priority;
    public final StrictMode.ThreadPolicy threadPolicy;
    public final AtomicLong threadCounter = new AtomicLong();

    /**
     * Creates a new {@link NamedThreadFactory} instance.
     *
     * @param namePrefix The thread name prefix.
     */
    public NamedThreadFactory(String namePrefix, int priority, StrictMode.ThreadPolicy threadPolicy) {
        this.namePrefix = namePrefix;
        this.priority = priority;
        this.threadPolicy = threadPolicy;
    }

    @Override
    public Thread newThread(Runnable runnable) {
        runnable = new TaskRunnable(15, this, runnable);
        Thread thread = defaultFactory.newThread(runnable);
        Locale locale = Locale.ROOT;
        long andIncrement = threadCounter.getAndIncrement();
        // The shared AtomicLong numbers threads without repeats under concurrent calls: with
        // prefix "Pool" the first thread is "Pool Thread #0" and the next "Pool Thread #1".
        thread.setName(namePrefix + " Thread #" + andIncrement);
        return thread;
    }
}
