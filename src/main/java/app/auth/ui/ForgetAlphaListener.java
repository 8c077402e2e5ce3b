/*
 * Cross-fades the login input container out and the forgot-password container in. Both alphas are
 * written to the fragment's view model on every Float animator frame.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import org.jetbrains.annotations.NotNull;

public final class ForgetAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    @NotNull
    public final YLAuthFragment fragment;

    public ForgetAlphaListener(@NotNull YLAuthFragment fragment) {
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
            // The two alphas always sum to 1: an animated value of 0.3 gives the input container
            // 0.7 and the forget container 0.3. Values outside 0..1 pass through unclamped.
            authFragment.getViewModel().getInputContainerAlpha().setValue(Float.valueOf(1.0f - alpha));
            authFragment.getViewModel().getForgetContainerAlpha().setValue(Float.valueOf(alpha));
        }
    }
}
