/*
 * Writes every Float value from a ValueAnimator into the blur sigma of the shared GLSupport
 * singleton, so the animator alone sets the blur range.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity;
import li.yapp.sdk.features.auth.presentation.view.YLAuthActivity.GLSupport;

import org.jetbrains.annotations.NotNull;

public final class BlurSigmaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public BlurSigmaUpdateListener() {
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animation) {
        YLAuthActivity.Companion unused = YLAuthActivity.Companion;
        Object animatedValue = animation.getAnimatedValue();
        Float boxedValue = null;
        // Non-Float values are dropped, and the sigma keeps its previous setting for that frame.
        // No clamping is applied to the values that pass.
        Float floatOrNull = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (floatOrNull != null) {
            boxedValue = Float.valueOf(floatOrNull.floatValue());
        }
        if (boxedValue != null) {
            float defaultBlurSigma = boxedValue.floatValue();
            GLSupport.INSTANCE.setBlurSigma(defaultBlurSigma);
        }
    }
}
