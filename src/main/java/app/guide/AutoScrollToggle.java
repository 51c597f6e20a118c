package app.guide;

import com.torvarix.classsixguide.DashActivity;

/**
 * Mode 0 cancels pending auto-scroll posts. Any other mode posts autoScrollRunnable again after
 * 3000 ms.
 */
public final class AutoScrollToggle implements v4.a_2 {
    public final int mode;
    public final DashActivity activity;

    @Override
    public final Object a() {
        switch (this.mode) {
            case 0:
                this.activity.mainHandler.removeCallbacks(this.activity.autoScrollRunnable);
                return m4.f_2.c;
            default:
                this.activity.mainHandler.postDelayed(this.activity.autoScrollRunnable, 3000L);
                return m4.f_2.c;
        }
    }

    public AutoScrollToggle(DashActivity dashActivity, int i5) {
        this.mode = i5;
        this.activity = dashActivity;
    }
}
