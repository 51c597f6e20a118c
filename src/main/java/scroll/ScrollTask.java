package scroll;

import androidx.recyclerview.widget.RecyclerView;

import com.torvarix.classsixguide.DashActivity;

/** Moves the banner pager to the next banner, wrapping to the first, and comes back in 3 s. */
public final class ScrollTask implements Runnable {
    public final DashActivity activity;

    public ScrollTask(DashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RecyclerView.Adapter adapter = activity.bannerViewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        if (count > 0) {
            activity.bannerViewPager.setCurrentItem((activity.bannerViewPager.getCurrentItem() + 1) % count, true);
        }
        // The page change has already re-posted this through PageChangeDispatcher; removing first
        // keeps at most one post pending.
        activity.mainHandler.removeCallbacks(this);
        activity.mainHandler.postDelayed(this, 3000L);
    }
}
