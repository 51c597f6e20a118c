/*
 * Tests for ScheduledExecutorDelegate. Timing comes from a one-thread ScheduledThreadPoolExecutor,
 * but the assertions require each run to happen on the separate single-thread delegate executor.
 * The tests cover fixed-rate repetition until cancel, a fixed-delay task whose exception fails its
 * future, and one-shot schedule calls whose futures resolve to null or to the task's exception.
 */
package concurrent;

import static org.junit.Assert.*;

import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class PeriodicSchedulerTest {
    private final ScheduledThreadPoolExecutor scheduler = new ScheduledThreadPoolExecutor(1);
    private final ScheduledExecutorDelegate executor =
            new ScheduledExecutorDelegate(Executors.newSingleThreadExecutor(), scheduler);

    @Test
    public void runsRepeatedlyOnDelegateUntilCancelled() throws Exception {
        // Remove-on-cancel makes cancelling drop the pending tick from the scheduler's queue, and
        // the empty-queue assertion depends on that.
        scheduler.setRemoveOnCancelPolicy(true);
        CountDownLatch ticks = new CountDownLatch(3);
        AtomicInteger onScheduler = new AtomicInteger();
        // Captures the scheduler's only thread, so any run on it is counted and the count must
        // stay zero.
        Thread schedulerThread = scheduler.submit(Thread::currentThread).get();
        ScheduledFuture<?> future = executor.scheduleAtFixedRate(() -> {
            if (Thread.currentThread() == schedulerThread) onScheduler.incrementAndGet();
            ticks.countDown();
        }, 5, 5, TimeUnit.MILLISECONDS);
        assertTrue(ticks.await(5, TimeUnit.SECONDS));
        // Returns true only if the repeating future had not already completed after three ticks.
        assertTrue(future.cancel(false));
        assertTrue(future.isCancelled());
        assertTrue(scheduler.getQueue().isEmpty());
        assertEquals(0, onScheduler.get());
        assertThrows(CancellationException.class, future::get);
    }

    @Test
    public void failingTaskFailsItsFuture() throws Exception {
        IllegalStateException boom = new IllegalStateException("boom");
        ScheduledFuture<?> future = executor.scheduleWithFixedDelay(() -> { throw boom; }, 5, 5, TimeUnit.MILLISECONDS);
        // The task's own exception must come back as the cause, and the future counts as failed
        // rather than cancelled.
        ExecutionException e = assertThrows(ExecutionException.class, () -> future.get(5, TimeUnit.SECONDS));
        assertSame(boom, e.getCause());
        assertFalse(future.isCancelled());
    }

    @Test
    public void oneShotRunsOnDelegateAndResolvesItsFuture() throws Exception {
        // Finds the delegate's single thread by submitting to it. The one-shot task must run on
        // that same thread.
        Thread delegateThread = executor.submit(Thread::currentThread).get();
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        // A Runnable one-shot resolves to null once it has run.
        assertNull(executor.schedule(() -> ranOn.set(Thread.currentThread()), 5, TimeUnit.MILLISECONDS).get(5, TimeUnit.SECONDS));
        assertSame(delegateThread, ranOn.get());

        IllegalStateException boom = new IllegalStateException("boom");
        // The cast selects the Runnable overload of schedule, since a lambda that only throws also
        // fits Callable.
        ScheduledFuture<?> failed = executor.schedule((Runnable) () -> { throw boom; }, 5, TimeUnit.MILLISECONDS);
        assertSame(boom, assertThrows(ExecutionException.class, () -> failed.get(5, TimeUnit.SECONDS)).getCause());
    }
}
