/*
 * Starts or stops the dashboard's banner auto-scroll as a no-argument function: mode 0 removes the
 * pending autoScrollRunnable from mainHandler, and any other mode posts that runnable to run after
 * 3000 ms.
 */
package app.guide;

import com.torvarix.classsixguide.DashActivity;

public final class AutoScrollToggle implements kotlin.jvm.functions.Function0 {
    public final int mode;
    public final DashActivity activity;

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                this.activity.mainHandler.removeCallbacks(this.activity.autoScrollRunnable);
                return kotlin.Unit.INSTANCE;
            default:
                this.activity.mainHandler.postDelayed(this.activity.autoScrollRunnable, 3000L);
                return kotlin.Unit.INSTANCE;
        }
    }

    public AutoScrollToggle(DashActivity dashActivity, int i5) {
        this.mode = i5;
        this.activity = dashActivity;
    }
}
