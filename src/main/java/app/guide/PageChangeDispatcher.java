/*
 * Reacts to ViewPager2 page events in one of three modes. Mode 0 restarts the dashboard banner
 * auto-scroll timer. Mode 1 updates the reader screen when a page is selected. Mode 2 passes every
 * event on to a list of other callbacks. The activity constructor stores the activity as target
 * for modes 0 and 1, while the no-argument constructor fixes mode 2 with a new list as target.
 * Scroll and scroll-state events are forwarded only in mode 2 and ignored in every other mode.
 */
package app.guide;

import android.os.Handler;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager2.widget.ViewPager2;

import bar.TitleBar;

import com.torvarix.classsixguide.DashActivity;
import com.torvarix.classsixguide.ViewActivity;

import java.util.ArrayList;
import java.util.ConcurrentModificationException;

public final class PageChangeDispatcher extends ViewPager2.OnPageChangeCallback {
    public final int mode;
    public final Object target;

    @Override
    public void onPageScrollStateChanged(int i5) {
        switch (this.mode) {
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    // Forwards to each callback in list order with the same state value; a
                    // ConcurrentModificationException during the loop is rethrown as
                    // IllegalStateException.
                    for (int i6 = 0; i6 < size; i6++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(i6)).onPageScrollStateChanged(i5);
                    }
                    return;
                } catch (ConcurrentModificationException e5) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e5);
                }
            default:
                return;
        }
    }

    @Override
    public void onPageScrolled(int i5, float f5, int i6) {
        switch (this.mode) {
            case 2:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int i7 = 0; i7 < size; i7++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(i7)).onPageScrolled(i5, f5, i6);
                    }
                    return;
                } catch (ConcurrentModificationException e5) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e5);
                }
            default:
                return;
        }
    }

    /**
     * target must be a DashActivity for mode 0 and a ViewActivity for mode 1, because
     * onPageSelected casts it by mode.
     */
    public PageChangeDispatcher(AppCompatActivity activity, int i5) {
        super();
        this.mode = i5;
        this.target = activity;
    }

    public PageChangeDispatcher() {
        super();
        this.mode = 2;
        // Starts empty with room for three callbacks; this list is the state that all three
        // dispatch methods read.
        this.target = new ArrayList<>(3);
    }

    @Override
    public final void onPageSelected(int i5) {
        switch (this.mode) {
            case 0: {
                DashActivity dashActivity = (DashActivity) this.target;
                // Restart the auto-scroll delay after a page change
                Handler mainHandler = dashActivity.mainHandler;
                // Removing before posting leaves one pending run of the shared autoScrollRunnable,
                // so the next auto-scroll comes 3000 ms after the latest selection.
                mainHandler.removeCallbacks(dashActivity.autoScrollRunnable);
                mainHandler.postDelayed(dashActivity.autoScrollRunnable, 3000L);
                return;
            }
            case 1: {
                ViewActivity viewActivity = (ViewActivity) this.target;
                // Passes the selected index to the reader, then hides the progress bar and sets
                // the title; the title is skipped when there is no title bar.
                ViewActivity.updateCurrentPage(viewActivity, i5);
                View view = viewActivity.progressBar;
                view.setVisibility(8);
                TitleBar actionBar = viewActivity.getTitleBar();
                if (actionBar != null) {
                    actionBar.setTitleText("Read and Learn");
                }
                return;
            }
            // Reached by mode 2 and by any mode other than 0 or 1.
            default:
                try {
                    ArrayList arrayList = (ArrayList) this.target;
                    int size = arrayList.size();
                    for (int i6 = 0; i6 < size; i6++) {
                        ((ViewPager2.OnPageChangeCallback) arrayList.get(i6)).onPageSelected(i5);
                    }
                    return;
                } catch (ConcurrentModificationException e5) {
                    throw new IllegalStateException("Adding and removing callbacks during dispatch to callbacks is not supported", e5);
                }
        }
    }
}
