/*
 * Deferred UI action chosen by mode: modes 0 and 1 fade a view from alpha 0 to 1 while moving it
 * from 50 px above down to its place, over 300 ms and 200 ms, and any other mode asks the input
 * method to show the soft keyboard for the view. HomeAdapter posts mode 0 for its staggered row
 * reveal; because the animators state their start values, they do not depend on the view's state
 * when run.
 */
package app.guide;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import checks.NullChecks;

public final class ViewAnimationRunnable implements Runnable {
    public final int mode;
    public final View view;

    public ViewAnimationRunnable(View view, int mode) {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run() {
        switch (mode) {
            case 0: {
                View itemView = view;
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        itemView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -50.0f, 0.0f)
                );
                NullChecks.checkExpression(animator, "ofPropertyValuesHolder(...)");
                animator.setDuration(300L);
                animator.start();
                return;
            }
            // Same animation as mode 0, 100 ms shorter.
            case 1: {
                View itemView = view;
                ObjectAnimator animator = ObjectAnimator.ofPropertyValuesHolder(
                        itemView,
                        PropertyValuesHolder.ofFloat(View.ALPHA, 0.0f, 1.0f),
                        PropertyValuesHolder.ofFloat(View.TRANSLATION_Y, -50.0f, 0.0f)
                );
                NullChecks.checkExpression(animator, "ofPropertyValuesHolder(...)");
                animator.setDuration(200L);
                animator.start();
                return;
            }
            default: {
                View editText = view;
                Context context = editText.getContext();
                Object systemService = context.getSystemService(InputMethodManager.class);
                InputMethodManager imm = (InputMethodManager) systemService;
                // SHOW_IMPLICIT flags the request as not coming directly from the user.
                imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
                return;
            }
        }
    }
}
