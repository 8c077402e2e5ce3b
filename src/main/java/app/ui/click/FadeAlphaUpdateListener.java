/*
 * Copies each animated alpha value onto the overlay's background, title and actions views on every
 * animator frame, so the three fade together; any of them that is null is skipped.
 */
package app.ui.click;

import android.animation.ValueAnimator;
import android.view.View;

public final class FadeAlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final OverlayPanel overlay;

    public FadeAlphaUpdateListener(OverlayPanel overlay) {
        this.overlay = overlay;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        OverlayPanel controller = overlay;
        // The animator must produce Float values; any other value type fails this cast on the
        // first frame.
        float alpha = (float) animator.getAnimatedValue();
        View bgSolid = controller.backgroundView;
        if (bgSolid != null) {
            bgSolid.setAlpha(alpha);
        }
        View bgAlt = controller.titleView;
        if (bgAlt != null) {
            bgAlt.setAlpha(alpha);
        }
        View bgContent = controller.actionsView;
        if (bgContent != null) {
            bgContent.setAlpha(alpha);
        }
    }
}
