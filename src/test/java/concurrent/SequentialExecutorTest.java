/*
 * Tests for SequentialExecutor running on a backing executor. Tasks from two threads must run one
 * at a time and keep each thread's submission order. A task the backing executor rejects is not
 * kept, and its exception reaches the caller. A task that throws must not stop the next one.
 */
package concurrent;

import static org.junit.Assert.*;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.*;
import java.util.concurrent.atomic.AtomicInteger;
import org.junit.Test;

public class SequentialExecutorTest {
    @Test
    public void runsTasksFromTwoThreadsOneAtATimeInOrder() throws Exception {
        // A cached pool can run many tasks at once, so any overlap would come from
        // SequentialExecutor, not the pool.
        SequentialExecutor executor = new SequentialExecutor(Executors.newCachedThreadPool());
        // This plain ArrayList has no locking. The test relies on each task finishing before the
        // next one starts.
        List<String> seen = new ArrayList<>();
        AtomicInteger running = new AtomicInteger();
        CountDownLatch done = new CountDownLatch(200);
        Thread[] threads = new Thread[2];
        for (int t = 0; t < 2; t++) {
            String name = "t" + t;
            threads[t] = new Thread(() -> {
                for (int i = 0; i < 100; i++) {
                    int n = i;
                    executor.execute(() -> {
                        // The counter must read 1 on entry. A value of 2 would mean two tasks
                        // overlapped.
                        assertEquals(1, running.incrementAndGet());
                        seen.add(name + ":" + n);
                        running.decrementAndGet();
                        done.countDown();
                    });
                }
            });
            threads[t].start();
        }
        assertTrue(done.await(5, TimeUnit.SECONDS));
        int[] next = new int[2];
        for (String s : seen) {
            // Entries look like "t1:37", so character 1 is the submitting thread's index.
            int t = s.charAt(1) - '0';
            // Each thread's numbers must appear as 0, 1, 2 and so on without gaps, though the two
            // threads may interleave.
            assertEquals(s, "t" + t + ":" + next[t]++, s);
        }
        // Each thread must have contributed exactly 100 entries.
        assertArrayEquals(new int[] {100, 100}, next);
    }

    @Test
    public void rejectedTaskIsTakenBackAndRethrown() {
        AtomicInteger calls = new AtomicInteger();
        SequentialExecutor executor = new SequentialExecutor(r -> {
            // Only the first call is rejected. Later calls run inline on the caller's thread.
            if (calls.getAndIncrement() == 0) throw new RejectedExecutionException();
            r.run();
        });
        List<String> ran = new ArrayList<>();
        assertThrows(RejectedExecutionException.class, () -> executor.execute(() -> ran.add("a")));
        executor.execute(() -> ran.add("b"));
        // "a" never runs, even after the executor accepts "b", so the rejected task was not left
        // queued.
        assertEquals(List.of("b"), ran);
    }

    @Test
    public void failingTaskIsLoggedAndNextTaskRuns() {
        // Runnable::run executes inline, so both tasks finish before their execute calls return.
        SequentialExecutor executor = new SequentialExecutor(Runnable::run);
        List<String> ran = new ArrayList<>();
        executor.execute(() -> { throw new IllegalStateException("boom"); });
        executor.execute(() -> ran.add("next"));
        assertEquals(List.of("next"), ran);
        assertEquals(1, executor.state);
    }
}
