/*
 * Handles the exit dialog's buttons built by CallbackHolder. Mode 0 finishes the dashboard
 * activity for Exit. Any other mode, as mode 1 is used for Rate us, opens the store page through
 * openPlayStore.
 */
package app.guide;

import android.content.DialogInterface;

import com.torvarix.classsixguide.DashActivity;

public final class DashDialogClickListener implements DialogInterface.OnClickListener {
    public final int mode;
    public final DashActivity activity;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i5) {
        switch (this.mode) {
            case 0:
                DashActivity dashActivity = this.activity;
                dashActivity.finish();
                return;
            default:
                DashActivity dashActivity2 = this.activity;
                // Leaves the activity running, so after the store opens the user can come back to
                // the dashboard.
                dashActivity2.openPlayStore();
                return;
        }
    }

    public DashDialogClickListener(DashActivity dashActivity, int i5) {
        this.mode = i5;
        this.activity = dashActivity;
    }
}
