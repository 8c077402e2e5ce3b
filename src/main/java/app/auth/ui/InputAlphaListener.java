/*
 * Cross-fades the login input container in and the forgot-password container out. Both alphas are
 * pushed into the fragment's view model on every Float animator frame.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import org.jetbrains.annotations.NotNull;

public final class InputAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    @NotNull
    public final YLAuthFragment fragment;

    public InputAlphaListener(@NotNull YLAuthFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animator) {
        YLAuthFragment authFragment = this.fragment;
        YLAuthFragment.Companion unused = YLAuthFragment.Companion;
        Object animatedValue = animator.getAnimatedValue();
        Float boxedValue = null;
        Float floatOrNull = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (floatOrNull != null) {
            boxedValue = Float.valueOf(floatOrNull.floatValue());
        }
        if (boxedValue != null) {
            float alpha = boxedValue.floatValue();
            // Input alpha follows the animated value and forget alpha takes its complement, so 0.8
            // gives 0.8 and 0.2. Values outside 0..1 are not clamped, and non-Float frames change
            // neither alpha.
            authFragment.getViewModel().getInputContainerAlpha().setValue(Float.valueOf(alpha));
            authFragment.getViewModel().getForgetContainerAlpha().setValue(Float.valueOf(1.0f - alpha));
        }
    }
}
