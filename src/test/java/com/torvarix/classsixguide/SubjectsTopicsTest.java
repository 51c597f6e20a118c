/*
 * Drives SubjectsActivity and TopicActivity under Robolectric against the JSON store named by
 * guide.data. It covers subject listing and navigation, chapter order, empty and unreadable data,
 * and the timing of row reveals in ItemAdapter. Each helper starts an activity from an intent
 * carrying type, class and subject or toolbar extras, then waits through idleUntil for the
 * activity's progress bar to hide. Tests that point guide.data at a missing path rely on
 * restoreData to put back the value captured at class load.
 */
package com.torvarix.classsixguide;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;
import lists.ItemAdapter;
import lists.ItemHolder;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class SubjectsTopicsTest {
    /**
     * Read once at class load, before any test changes the property; it falls back to the sample
     * file if the property is unset.
     */
    private static final String DATA = System.getProperty("guide.data", "stubs/sample/data.json");

    @After
    public void restoreData() {
        System.setProperty("guide.data", DATA);
    }

    /** The store is read on a background thread; its results come back through the main looper. */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Gives up after 10 s and then fails on the final assert instead of hanging.
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertTrue(done.getAsBoolean());
    }

    private static SubjectsActivity subjects(String type, String className) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SubjectsActivity.class)
                .putExtra("type", type).putExtra("class", className).putExtra("toolbarText", "Notes");
        SubjectsActivity activity = Robolectric.buildActivity(SubjectsActivity.class, intent).setup().get();
        // The bar turning GONE marks the end of loading, whether the read succeeded or failed.
        idleUntil(() -> activity.subjectsBar.getVisibility() == View.GONE);
        return activity;
    }

    private static TopicActivity topics(String type, String subject) throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), TopicActivity.class)
                .putExtra("type", type).putExtra("class", "Class 6").putExtra("subject", subject);
        TopicActivity activity = Robolectric.buildActivity(TopicActivity.class, intent).setup().get();
        idleUntil(() -> activity.progressBar.getVisibility() == View.GONE);
        return activity;
    }

    private static String title(Object model) {
        return ((CategoryModel) model).getCatTitle();
    }

    @Test
    public void listsTheSubjectsAndOpensTheTopics() throws Exception {
        // The class name carries surrounding spaces, yet three subjects load, and the next screen
        // receives it unchanged.
        SubjectsActivity activity = subjects("notes", "  Class 6 ");
        assertEquals("Notes", activity.getSupportActionBar().getTitle());
        assertEquals(3, activity.categoryModelArrayList.size());
        assertEquals("English", title(activity.categoryModelArrayList.get(0)));
        // Measuring and laying out gives the RecyclerView bound holders; without them
        // findViewHolderForAdapterPosition would return null.
        activity.catRecyclerView.measure(0, 0);
        activity.catRecyclerView.layout(0, 0, 1000, 2000);
        activity.catRecyclerView.findViewHolderForAdapterPosition(1).itemView.performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TopicActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("Mathematics", next.getStringExtra("subject"));
        assertEquals("notes", next.getStringExtra("type"));
        assertEquals("  Class 6 ", next.getStringExtra("class"));
    }

    @Test
    public void withoutAClassShowsThePlaceholder() throws Exception {
        // A null class gives one placeholder row holding the error text instead of subjects.
        SubjectsActivity activity = subjects("notes", null);
        assertEquals(1, activity.categoryModelArrayList.size());
        assertEquals("Invalid type or class name", title(activity.categoryModelArrayList.get(0)));
    }

    @Test
    public void anUnreadableStoreIsReported() throws Exception {
        System.setProperty("guide.data", "/nonexistent/data.json");
        subjects("notes", "Class 6");
        // The toast names the file that could not be read.
        assertTrue(ShadowToast.getTextOfLatestToast().contains("data.json"));
    }

    /** Rows far down come in by 500 ms, and a reveal left pending by a row's earlier bind is dropped. */
    @Test
    public void rowsAreRevealedSoonAndOnce() throws Exception {
        SubjectsActivity subjects = subjects("notes", "Class 6");
        TopicActivity topics = topics("notes", "English");
        revealsSoonAndOnce((ItemAdapter) subjects.catRecyclerView.getAdapter(), subjects.categoryModelArrayList, subjects);
        revealsSoonAndOnce(topics.topicAdapter, topics.topicList, topics);
    }

    private static void revealsSoonAndOnce(ItemAdapter adapter, List rows, android.content.Context context) {
        while (rows.size() <= 50) rows.add(rows.get(0));
        ItemHolder holder = adapter.createHolder(new FrameLayout(context));
        // Binding one holder at 2 and then at 50 stands for recycling. After 300 ms the reveal
        // left by the first bind must not have run, so alpha stays 0. By 600 ms the second bind's
        // reveal has set alpha to 1.
        adapter.bindHolder(holder, 2);
        adapter.bindHolder(holder, 50);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("the reveal of its earlier bind is dropped", 0f, holder.itemView.getAlpha(), 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("far down, yet in by 500 ms", 1f, holder.itemView.getAlpha(), 0f);
    }

    @Test
    public void listsTheTopicsInChapterOrder() throws Exception {
        TopicActivity activity = topics("notes", "English");
        // Chapters arrive in numeric order 1, 2, 10, and a topic with no title shows as Untitled.
        assertEquals(3, activity.topicAdapter.getItemCount());
        TopicModel first = (TopicModel) activity.topicList.get(0);
        assertEquals("Chapter 1", first.getChapterName());
        assertEquals("Untitled", first.getTitle());
        assertTrue(first.getUrl().endsWith("stubs/sample/sample.pdf"));
        assertEquals("Chapter 2", ((TopicModel) activity.topicList.get(1)).getChapterName());
        assertEquals("Chapter 10", ((TopicModel) activity.topicList.get(2)).getChapterName());
    }

    @Test
    public void anEmptySubjectCloses() throws Exception {
        // No entries for this type and subject gives a toast and finishes the activity.
        TopicActivity activity = topics("bookQnA", "Drawing");
        assertEquals("No data found.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aFailedReadIsReported() throws Exception {
        System.setProperty("guide.data", "/nonexistent/data.json");
        // A failed read shows a toast and leaves the topic list empty.
        TopicActivity activity = topics("notes", "English");
        assertEquals("Failed to load data.", ShadowToast.getTextOfLatestToast());
        assertTrue(activity.topicList.isEmpty());
    }
}
