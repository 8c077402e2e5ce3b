/*
 * Shrinks the use button toward endHeight and zero margins as an integer animator runs from
 * startTopMargin to zero, using the value's position in that range as a progress fraction. The
 * same fraction crossfades the two button texts, with the use text going from 1 to 0. It also
 * fades out the confirmation during the first half when the top margin actually moves. The params
 * object is mutated and reapplied every frame.
 */
package app.coupon.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Listener that animates the use button's height and margins towards their end values,
 * crossfades the button texts and fades out the confirmation.
 */
public final class UseButtonShrinkAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startTopMargin;
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startHeight;
    public final int endHeight;
    public final int startMarginStart;
    public final int startMarginEnd;
    public final int startMarginBottom;
    public final YLCouponDetailFragment fragment;

    public UseButtonShrinkAnimator(
            int startTopMargin,
            ViewGroup.MarginLayoutParams layoutParams,
            int startHeight,
            int endHeight,
            int startMarginStart,
            int startMarginEnd,
            int startMarginBottom,
            YLCouponDetailFragment fragment
    ) {
        this.startTopMargin = startTopMargin;
        this.layoutParams = layoutParams;
        this.startHeight = startHeight;
        this.endHeight = endHeight;
        this.startMarginStart = startMarginStart;
        this.startMarginEnd = startMarginEnd;
        this.startMarginBottom = startMarginBottom;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int targetTopMargin = 0;
        final int targetMarginStart = 0;
        final int targetMarginEnd = 0;
        final int targetMarginBottom = 0;

        final Object animatedValue = animation.getAnimatedValue();
        final Integer value = (animatedValue instanceof Integer) ? (Integer) animatedValue : null;
        if (value != null) {
            // Progress fraction: with startTopMargin 24 and a value of 18, (18 - 24) / (0 - 24) =
            // 0.25.
            final float coefficient = (value - startTopMargin) / (float) (targetTopMargin - startTopMargin);

            // animate button
            layoutParams.height = (int) ((endHeight - startHeight) * coefficient) + startHeight;
            final int currentMarginStart = (int) ((targetMarginStart - startMarginStart) * coefficient) + startMarginStart;
            final int currentTopMargin = (int) ((targetTopMargin - startTopMargin) * coefficient) + startTopMargin;
            final int currentMarginEnd = (int) ((targetMarginEnd - startMarginEnd) * coefficient) + startMarginEnd;
            final int currentMarginBottom = (int) ((targetMarginBottom - startMarginBottom) * coefficient) + startMarginBottom;
            layoutParams.setMargins(currentMarginStart, currentTopMargin, currentMarginEnd, currentMarginBottom);
            fragment.getBinding().useButton.setLayoutParams(layoutParams);

            // crossfade between the button texts
            float currentTextAlpha = (-1.0F * coefficient) + 1.0F;
            fragment.getBinding().useCouponButtonText.setAlpha(1.0F - currentTextAlpha);
            fragment.getBinding().useButtonText.setAlpha(currentTextAlpha);

            // fade out confirmation container
            if (startTopMargin != targetTopMargin) {
                // The confirmation is fully hidden from progress 0.5 on; at 0.25 its alpha is 0.5.
                final float alpha = (coefficient < 0.5F) ? 1.0F - (2 * coefficient) : 0.0F;
                fragment.getBinding().confirmationContainer.setAlpha(alpha);
            }
        }
    }
}
