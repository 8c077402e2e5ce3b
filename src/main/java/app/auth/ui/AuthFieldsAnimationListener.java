/*
 * Drives the login form's slide-in from a ValueAnimator. Each frame's float value is added as an
 * offset to seven base top margins, and the results are pushed into the fragment's view model.
 * Over the last tenth of the range the input alpha fades in. The base margins are fixed at
 * construction, so only the animated offset changes between frames.
 */
package app.auth.ui;

import android.animation.ValueAnimator;

import li.yapp.sdk.features.auth.presentation.view.YLAuthFragment;

import org.jetbrains.annotations.NotNull;

public final class AuthFieldsAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final int idInputMarginTopStart;
    public final int idLabelMarginTopStart;
    public final int idUnderlineMarginTopStart;
    public final int logoMarginTopStart;
    public final int passwordInputMarginTopStart;
    public final int passwordLabelMarginTopStart;
    public final int passwordUnderlineMarginTopStart;
    /**
     * This is the full span of the animated value. Dividing the value by it gives the 0..1
     * progress that gates the alpha fade.
     */
    public final int range;
    @NotNull
    public final YLAuthFragment fragment;

    public AuthFieldsAnimationListener(int range, @NotNull YLAuthFragment fragment, int logoMarginTopStart, int idLabelMarginTopStart, int idInputMarginTopStart, int idUnderlineMarginTopStart, int passwordLabelMarginTopStart, int passwordInputMarginTopStart, int passwordUnderlineMarginTopStart) {
        this.range = range;
        this.fragment = fragment;
        this.logoMarginTopStart = logoMarginTopStart;
        this.idLabelMarginTopStart = idLabelMarginTopStart;
        this.idInputMarginTopStart = idInputMarginTopStart;
        this.idUnderlineMarginTopStart = idUnderlineMarginTopStart;
        this.passwordLabelMarginTopStart = passwordLabelMarginTopStart;
        this.passwordInputMarginTopStart = passwordInputMarginTopStart;
        this.passwordUnderlineMarginTopStart = passwordUnderlineMarginTopStart;
    }

    @Override
    public final void onAnimationUpdate(@NotNull ValueAnimator animator) {
        YLAuthFragment authFragment = this.fragment;
        YLAuthFragment.Companion unused = YLAuthFragment.Companion;
        Object animatedValue = animator.getAnimatedValue();
        Float boxedValue = null;
        // Frames whose value is not a Float, such as those from an integer animator, leave every
        // property unchanged.
        Float floatOrNull = animatedValue instanceof Float ? (Float) animatedValue : null;
        if (floatOrNull != null) {
            boxedValue = Float.valueOf(floatOrNull.floatValue());
        }
        if (boxedValue != null) {
            float value = boxedValue.floatValue();
            // This is float division, so a range of zero gives Infinity or NaN here instead of
            // throwing.
            float progress = value / ((float) this.range);
            // The offset is truncated toward zero before it is added, so a value of 12.7 moves
            // each margin by 12. All seven margins move by the same amount, which keeps their
            // spacing fixed.
            authFragment.getViewModel().getLogoMarginTop().setValue(Integer.valueOf(((int) value) + this.logoMarginTopStart));
            authFragment.getViewModel().getIdLabelMarginTop().setValue(Integer.valueOf(((int) value) + this.idLabelMarginTopStart));
            authFragment.getViewModel().getIdInputMarginTop().setValue(Integer.valueOf(((int) value) + this.idInputMarginTopStart));
            authFragment.getViewModel().getIdUnderlineMarginTop().setValue(Integer.valueOf(((int) value) + this.idUnderlineMarginTopStart));
            authFragment.getViewModel().getPasswordLabelMarginTop().setValue(Integer.valueOf(((int) value) + this.passwordLabelMarginTopStart));
            authFragment.getViewModel().getPasswordInputMarginTop().setValue(Integer.valueOf(((int) value) + this.passwordInputMarginTopStart));
            authFragment.getViewModel().getPasswordUnderlineMarginTop().setValue(Integer.valueOf(((int) value) + this.passwordUnderlineMarginTopStart));
            // Below 0.9 the input alpha is not written at all. From 0.9 to 1.0 it maps linearly
            // onto 0..1: with range 100 and value 95, progress is 0.95 and alpha is (0.95-0.9)*10
            // = 0.5. Values beyond the range push it above 1.
            if (progress >= 0.9f) {
                authFragment.getViewModel().getInputAlpha().setValue(Float.valueOf((progress - 0.9f) * 10.0f));
            }
        }
    }
}
