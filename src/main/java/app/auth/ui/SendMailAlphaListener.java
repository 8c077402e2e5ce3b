/*
 * Cross-fades from the send-mail container to the send-complete container. Both alphas are written
 * to the fragment's view model on each Float animator frame.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import org.jetbrains.annotations.NotNull;

public final class SendMailAlphaListener implements ValueAnimator.AnimatorUpdateListener {
    @NotNull
    public final YLAuthFragment fragment;

    public SendMailAlphaListener(@NotNull YLAuthFragment fragment) {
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
            // The send-mail alpha is the complement of the animated value: at 0.4, send-mail gets
            // 0.6 and the complete container gets 0.4. Values outside 0..1 are not clamped.
            authFragment.getViewModel().getSendMailContainerAlpha().setValue(Float.valueOf(1.0f - alpha));
            authFragment.getViewModel().getSendMailCompleteContainerAlpha().setValue(Float.valueOf(alpha));
        }
    }
}
