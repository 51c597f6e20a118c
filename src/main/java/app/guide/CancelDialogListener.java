/*
 * Cancels the dialog when its button is tapped; the exit dialog in CallbackHolder uses it for the
 * Cancel button.
 */
package app.guide;

import android.content.DialogInterface;

public final class CancelDialogListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialogInterface, int i5) {
        dialogInterface.cancel();
    }
}
