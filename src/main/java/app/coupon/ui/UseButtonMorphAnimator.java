/*
 * Moves the use button between two states on each frame of an integer animator that runs from
 * startTopMargin to endTopMargin. The value becomes a progress fraction that linearly sets the
 * button's height and all four margins. The same fraction shifts the alpha of the two button texts
 * in opposite directions, starting from textAlphaStart, and raises the confirmation's alpha when
 * the top margin really moves. The params object is mutated and reapplied to the button every
 * frame.
 */
package app.coupon.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;


import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Listener that animates size and margins of the use button between start and end values,
 * crossfades the button texts and fades in the confirmation.
 */
public final class UseButtonMorphAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startTopMargin;
    public final int endTopMargin;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startHeight;
    public final int endHeight;
    public final int startMarginStart;
    public final int endMarginStart;
    public final int startMarginEnd;
    public final int endMarginEnd;
    public final int startMarginBottom;
    public final int endMarginBottom;
    public final YLCouponDetailFragment fragment;
    public final float textAlphaStart;

    public UseButtonMorphAnimator(
            int startTopMargin,
            int endTopMargin,
            ViewGroup.MarginLayoutParams layoutParams,
            int startHeight,
            int endHeight,
            int startMarginStart,
            int endMarginStart,
            int startMarginEnd,
            int endMarginEnd,
            int startMarginBottom,
            int endMarginBottom,
            YLCouponDetailFragment fragment,
            float textAlphaStart
    ) {
        this.startTopMargin = startTopMargin;
        this.endTopMargin = endTopMargin;
        this.layoutParams = layoutParams;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startMarginStart = startMarginStart;
        this.endMarginStart = endMarginStart;
        this.startMarginEnd = startMarginEnd;
        this.endMarginEnd = endMarginEnd;
        this.startMarginBottom = startMarginBottom;
        this.endMarginBottom = endMarginBottom;
        this.fragment = fragment;
        this.textAlphaStart = textAlphaStart;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();
        final Integer value = (animatedValue instanceof Integer) ? (Integer) animatedValue : null;
        if (value != null) {
            // Progress fraction: a start of 10, an end of 50 and a value of 30 give 0.5.
            final float coefficient = (value - startTopMargin) / (float) (endTopMargin - startTopMargin);

            // animate button
            layoutParams.height = (int) ((endHeight - startHeight) * coefficient) + startHeight;
            final int currentMarginStart = (int) ((endMarginStart - startMarginStart) * coefficient) + startMarginStart;
            final int currentTopMargin = (int) ((endTopMargin - startTopMargin) * coefficient) + startTopMargin;
            final int currentMarginEnd = (int) ((endMarginEnd - startMarginEnd) * coefficient) + startMarginEnd;
            final int currentMarginBottom = (int) ((endMarginBottom - startMarginBottom) * coefficient) + startMarginBottom;
            layoutParams.setMargins(currentMarginStart, currentTopMargin, currentMarginEnd, currentMarginBottom);
            fragment.getBinding().useButton.setLayoutParams(layoutParams);

            // crossfade between the button texts
            float currentTextAlpha = textAlphaStart + (1.0F - textAlphaStart) * coefficient;
            fragment.getBinding().useCouponButtonText.setAlpha(1.0F - currentTextAlpha);
            fragment.getBinding().useButtonText.setAlpha(currentTextAlpha);

            // fade in confirmation container
            if (startTopMargin != endTopMargin) {
                // The confirmation alpha is 0 at progress 0.5 and 1 at progress 1, rising twice as
                // fast as the progress.
                float confirmationAlpha = 2.0F * (coefficient - 0.5F);
                fragment.getBinding().confirmationContainer.setAlpha(confirmationAlpha);
            }
        }
    }
}
