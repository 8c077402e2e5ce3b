/*
 * Feeds each Float frame of a ValueAnimator directly into GLSupport's blur sigma. The animator's
 * start and end values therefore set the blur range, and nothing here clamps or scales them.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport;

import org.jetbrains.annotations.NotNull;

public final class BlurSigmaListener implements ValueAnimator.AnimatorUpdateListener {
    public BlurSigmaListener() {
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animation) {
        YLAuthActivity.Companion unused = YLAuthActivity.Companion;
        Object animatedValue = animation.getAnimatedValue();
        Float boxedValue = null;
        // Frames whose animated value is not a Float leave the sigma unchanged.
        Float floatOrNull = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (floatOrNull != null) {
            boxedValue = Float.valueOf(floatOrNull.floatValue());
        }
        if (boxedValue != null) {
            float sigma = boxedValue.floatValue();
            GLSupport.INSTANCE.setBlurSigma(sigma);
        }
    }
}
