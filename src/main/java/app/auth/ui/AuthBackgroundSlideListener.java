/*
 * Cross-fades the background images kept in the GLSupport singleton as a ValueAnimator runs. On
 * each frame, the float value fades the previous image out and the current image in, both found
 * from the activity's imageIndex. Frames whose value is not a Float are ignored.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport;

import org.jetbrains.annotations.NotNull;

public final class AuthBackgroundSlideListener implements ValueAnimator.AnimatorUpdateListener {
    @NotNull
    public final YLAuthActivity activity;

    public AuthBackgroundSlideListener(@NotNull YLAuthActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animation) {
        YLAuthActivity authActivity = this.activity;
        YLAuthActivity.Companion unused = YLAuthActivity.Companion;
        Object animatedValue = animation.getAnimatedValue();
        Float boxedValue = null;
        Float floatOrNull = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (floatOrNull != null) {
            boxedValue = Float.valueOf(floatOrNull.floatValue());
        }
        if (boxedValue != null) {
            float progress = boxedValue.floatValue();
            // With fewer than two images, the previous and current indices are the same, so the
            // fade is skipped. Adding the size before subtracting one keeps the index
            // non-negative: with imageIndex 0 and 3 images it gives (0+3-1)%3 = 2 rather than -1.
            if (GLSupport.INSTANCE.getImageInfo().size() >= 2) {
                int offset = GLSupport.INSTANCE.getImageInfo().size();
                // The two alphas always sum to 1. At progress 0.25 the previous image gets 0.75
                // and the current image gets 0.25.
                GLSupport.INSTANCE.getImageInfo().get(((authActivity.imageIndex + offset) - 1) % offset).setAlpha(1.0f - progress);
                GLSupport.INSTANCE.getImageInfo().get(authActivity.imageIndex % offset).setAlpha(progress);
            }
        }
    }
}
