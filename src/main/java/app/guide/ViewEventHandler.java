/*
 * Event handler whose onEvent does nothing with the event: mode 0 returns at once, other modes
 * only read a static ViewActivity field, and ignoreEvent is empty.
 */
package app.guide;

import com.torvarix.classsixguide.ViewActivity;

import events.ViewEvent;

public final class ViewEventHandler {
    public final int mode;

    public ViewEventHandler(int mode) {
        this.mode = mode;
    }

    private final void ignoreEvent(ViewEvent event) {
    }

    public void onEvent(ViewEvent event) {
        switch (mode) {
            case 0:
                break;
            default: {
                // Only reads the static field of ViewActivity.
                int i = ViewActivity.companionMarker;
                break;
            }
        }
    }
}
