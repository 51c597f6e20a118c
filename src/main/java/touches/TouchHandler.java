/*
 * Pauses and resumes the banner auto-scroll from touch events. A touch down invokes the
 * AutoScrollToggle held in the adapter's className field. Lifting or cancelling invokes the one
 * held in its type field. Moves and other actions do neither.
 */
package touches;

import android.view.MotionEvent;
import android.view.View;

import app.guide.AutoScrollToggle;
import app.guide.HomeAdapter;

/** Mode 1: touching a banner stops the auto-scroll; lifting or cancelling starts it again. */
public final class TouchHandler implements View.OnTouchListener {
    public final int mode;
    public final HomeAdapter adapter;

    public TouchHandler(int mode, HomeAdapter adapter) {
        this.mode = mode;
        this.adapter = adapter;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        int action = event.getAction();
        if (action == MotionEvent.ACTION_DOWN) {
            ((AutoScrollToggle) adapter.className).invoke();
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            ((AutoScrollToggle) adapter.type).invoke();
        }
        // Returning false leaves the event unconsumed, so the view's own click and scroll handling
        // still sees it.
        return false;
    }
}
