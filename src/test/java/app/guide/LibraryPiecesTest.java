/*
 * Exercises small helpers under Robolectric. PageChangeDispatcher forwards page callbacks to a
 * list of listeners. TopicComparator mode 1 orders items by a supplied Ranking, and mode 2 orders
 * buttons within a toggle group by their state. CallbackHolder pops a fragment back stack when an
 * OnBackPressedDispatcher calls it. Each test builds its own objects, so no state carries between
 * tests.
 */
package app.guide;

import static org.junit.Assert.*;

import android.content.Context;
import android.view.ContextThemeWrapper;
import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.button.MaterialButtonToggleGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ranking.Ranking;

@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35)
public class LibraryPiecesTest {

    @Test
    @SuppressWarnings("unchecked")
    public void pageDispatcherForwardsEachEventToItsListeners() {
        PageChangeDispatcher dispatcher = new PageChangeDispatcher();
        List<String> events = new ArrayList<>();
        for (String name : new String[] {"a", "b"}) {
            ((List<Object>) dispatcher.target).add(new ViewPager2.OnPageChangeCallback() {
                @Override public void onPageScrollStateChanged(int state) { events.add(name + " state " + state); }
                @Override public void onPageScrolled(int page, float offset, int pixels) { events.add(name + " scrolled " + page + " " + offset + " " + pixels); }
                @Override public void onPageSelected(int page) { events.add(name + " selected " + page); }
            });
        }
        // Every event reaches each listener in the order added, a before b, with its arguments
        // unchanged, as the six expected strings show.
        dispatcher.onPageScrollStateChanged(1);
        dispatcher.onPageScrolled(2, 0.5f, 40);
        dispatcher.onPageSelected(3);
        assertEquals(Arrays.asList("a state 1", "b state 1", "a scrolled 2 0.5 40", "b scrolled 2 0.5 40",
                "a selected 3", "b selected 3"), events);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topicComparatorOneOrdersByRankThenClassName() {
        // Longs rank 0 and everything else ranks 1, so 7L comes first; 5 and "b" tie on rank and
        // fall back to class name, Integer before String.
        Ranking ranking = item -> item instanceof Long ? 0 : 1;
        List<Object> items = new ArrayList<>(Arrays.asList("b", 5, 7L));
        items.sort(new TopicComparator(1, ranking));
        assertEquals(Arrays.asList(7L, 5, "b"), items);
    }

    @Test
    @SuppressWarnings("unchecked")
    public void topicComparatorTwoOrdersButtonsByCheckedPressedThenIndex() {
        // The MaterialComponents theme is needed because Material buttons and toggle groups refuse
        // to be built under a theme that is not a Material one.
        Context context = new ContextThemeWrapper(RuntimeEnvironment.getApplication(),
                com.google.android.material.R.style.Theme_MaterialComponents_Light);
        MaterialButtonToggleGroup group = new MaterialButtonToggleGroup(context);
        List<MaterialButton> buttons = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            buttons.add(new MaterialButton(context));
            group.addView(buttons.get(i));
        }
        // Button 0 is checked, button 1 is pressed and buttons 2 and 3 are neither. The expected
        // order puts the plain buttons first by index, then the pressed one, and the checked one
        // last.
        buttons.get(0).setChecked(true);
        buttons.get(1).setPressed(true);
        List<MaterialButton> sorted = new ArrayList<>(buttons);
        sorted.sort(new TopicComparator(2, group));
        assertEquals(Arrays.asList(buttons.get(2), buttons.get(3), buttons.get(1), buttons.get(0)), sorted);
    }

    @Test
    public void fragmentCallbackHolderPopsTheBackStack() {
        FragmentManager manager = Robolectric.buildActivity(FragmentActivity.class).setup().get().getSupportFragmentManager();
        manager.beginTransaction().add(new Fragment(), "page").addToBackStack(null).commit();
        // Executing the commit now puts one entry on the back stack before the holder is created.
        manager.executePendingTransactions();
        assertEquals(1, manager.getBackStackEntryCount());
        // A new holder starts disabled with priority 2 and keeps the manager as its owner; it must
        // be enabled before the dispatcher will call it.
        CallbackHolder holder = new CallbackHolder(manager);
        assertFalse(holder.isEnabled());
        assertEquals(2, holder.priority);
        assertSame(manager, holder.owner);
        holder.setEnabled(true);
        // A fresh dispatcher holds only this callback, so the back press can reach only the
        // holder. Popping removes both the entry and the fragment tagged page.
        OnBackPressedDispatcher dispatcher = new OnBackPressedDispatcher();
        dispatcher.addCallback(holder);
        dispatcher.onBackPressed();
        assertEquals(0, manager.getBackStackEntryCount());
        assertNull(manager.findFragmentByTag("page"));
    }
}
