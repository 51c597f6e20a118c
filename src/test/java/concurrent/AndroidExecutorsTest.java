/*
 * Robolectric tests of two helpers. MainThreadExecutor must only queue work and then run it on the
 * main looper. NamedThreadFactory must name threads from a prefix plus a counter and set each
 * thread's priority.
 */
package concurrent;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.Process;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AndroidExecutorsTest {
    @Test
    public void mainThreadExecutorPostsToMainLooper() {
        AtomicReference<Looper> ranOn = new AtomicReference<>();
        MainThreadExecutor.INSTANCE.execute(() -> ranOn.set(Looper.myLooper()));
        // Null here shows that execute only queued the task. It runs once the main looper is idled
        // on the next line.
        assertNull(ranOn.get());
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(Looper.getMainLooper(), ranOn.get());
    }

    @Test
    public void namedThreadFactoryNamesThreadsAndAppliesPriority() throws Exception {
        NamedThreadFactory factory = new NamedThreadFactory("io", Process.THREAD_PRIORITY_BACKGROUND, null);
        AtomicInteger priority = new AtomicInteger();
        // The priority is read inside the runnable, so it is taken on the new thread after start.
        Thread first = factory.newThread(() -> priority.set(Process.getThreadPriority(Process.myTid())));
        // The counter starts at zero and rises with each call on the same factory.
        assertEquals("io Thread #0", first.getName());
        assertEquals("io Thread #1", factory.newThread(() -> {}).getName());
        first.start();
        // The five-second cap stops a stuck thread from hanging the test. If the thread never ran,
        // the priority stays 0 and the assertion fails.
        first.join(5000);
        assertEquals(Process.THREAD_PRIORITY_BACKGROUND, priority.get());
    }
}
