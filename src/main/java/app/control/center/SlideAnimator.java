package app.control.center;

import android.animation.ObjectAnimator;
import android.view.View;

/**
 * Slides a view's y (VERTICAL) or x (HORIZONTAL) from the start value to a target, after the
 * given delay in ms.
 */
public class SlideAnimator {
    private static final long DURATION_MS = 250;
    private final View view;
    private final SlideDirection direction;
    private final int startDelay;
    private float startValue;

    public SlideAnimator(View view, SlideDirection direction, int startDelay) {
        this.view = view;
        this.direction = direction;
        this.startDelay = startDelay;
    }

    public void setStartValue(float startValue) {
        this.startValue = startValue;
    }

    public void animateTo(float target) {
        ObjectAnimator animator = ObjectAnimator.ofFloat(view,
                direction == SlideDirection.VERTICAL ? View.Y : View.X, startValue, target);
        animator.setStartDelay(startDelay);
        animator.setDuration(DURATION_MS);
        animator.start();
    }
}
