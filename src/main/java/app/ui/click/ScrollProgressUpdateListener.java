/*
 * Passes every animated value straight to the overlay's applyProgress, so the animator must supply
 * Float values for the cast to succeed.
 */
package app.ui.click;

import android.animation.ValueAnimator;

public final class ScrollProgressUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayPanel overlay;

    public ScrollProgressUpdateListener(OverlayPanel overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        OverlayPanel controller = overlay;
        controller.applyProgress((float) animator.getAnimatedValue());
    }
}
