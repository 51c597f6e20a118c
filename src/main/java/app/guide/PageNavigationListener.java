/*
 * Steps a ViewActivity's ViewPager2 back one page in mode 0, or forward one page in any other
 * mode. At either end it does nothing. The pager field is read again before each use, and an unset
 * pager raises through NullChecks.throwUninitialized. The throw null after that call only marks
 * the branch as ending, for Java's flow rules.
 */
package app.guide;

import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.torvarix.classsixguide.ViewActivity;

public final class PageNavigationListener implements View.OnClickListener {
    public final int mode;
    public final ViewActivity activity;

    public PageNavigationListener(ViewActivity viewActivity, int i) {
        this.mode = i;
        this.activity = viewActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ViewPager2 viewPager = this.activity.viewPager;
                if (viewPager == null) {
                    checks.NullChecks.throwUninitialized("viewPager");
                    throw null;
                }
                // On page 0 this gives -1, so the guard below leaves the pager where it is.
                int previousItem = viewPager.getCurrentItem() - 1;
                if (previousItem >= 0) {
                    ViewPager2 targetPager = this.activity.viewPager;
                    if (targetPager != null) {
                        targetPager.setCurrentItem(previousItem);
                        break;
                    } else {
                        checks.NullChecks.throwUninitialized("viewPager");
                        throw null;
                    }
                }
                break;
            default:
                ViewPager2 currentPager = this.activity.viewPager;
                if (currentPager == null) {
                    checks.NullChecks.throwUninitialized("viewPager");
                    throw null;
                }
                // Forward stops at the last bitmap. With 3 bitmaps and page 2 shown, nextItem is
                // 3, which is not below 3, so nothing changes. A missing adapter also stops it.
                int nextItem = currentPager.getCurrentItem() + 1;
                BitmapPagerAdapter bitmapPagerAdapter = this.activity.adapter;
                if (bitmapPagerAdapter == null || nextItem >= bitmapPagerAdapter.bitmaps.size()) {
                    break;
                } else {
                    ViewPager2 nextPager = this.activity.viewPager;
                    if (nextPager != null) {
                        nextPager.setCurrentItem(nextItem);
                        break;
                    } else {
                        checks.NullChecks.throwUninitialized("viewPager");
                        throw null;
                    }
                }
        }
    }
}
