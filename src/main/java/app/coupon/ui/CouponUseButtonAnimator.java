/*
 * Collapses the coupon detail's use button and the card around it on each animator frame. The
 * animated integer becomes a progress fraction from its position between startTopMargin and zero.
 * That fraction drives the button height and margins, the card's bottom margin, paddings and
 * corner radius, and fades of the expiration and confirmation views. The button and card params
 * objects are mutated and reapplied each frame, and views are fetched through the fragment's
 * binding every time. Values read back from the views themselves shrink from their current state,
 * not from a fixed start.
 */
package app.coupon.ui;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import androidx.cardview.widget.CardView;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Listener that animates the use button, the use container and the coupon container
 * from their start values towards zero.
 */
public final class CouponUseButtonAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final ViewGroup.MarginLayoutParams buttonLayoutParams;
    public final int startTopMargin;
    public final int startButtonHeight;
    public final int startMarginStart;
    public final int startMarginEnd;
    public final int startMarginBottom;
    public final YLCouponDetailFragment fragment;
    public final ViewGroup.MarginLayoutParams containerLayoutParams;
    public final int startContainerBottomMargin;

    public CouponUseButtonAnimator(
            int startTopMargin,
            ViewGroup.MarginLayoutParams buttonLayoutParams,
            int startButtonHeight,
            int startMarginStart,
            int startMarginEnd,
            int startMarginBottom,
            YLCouponDetailFragment fragment,
            ViewGroup.MarginLayoutParams containerLayoutParams,
            int startContainerBottomMargin
    ) {
        this.startTopMargin = startTopMargin;
        this.buttonLayoutParams = buttonLayoutParams;
        this.startButtonHeight = startButtonHeight;
        this.startMarginStart = startMarginStart;
        this.startMarginEnd = startMarginEnd;
        this.startMarginBottom = startMarginBottom;
        this.fragment = fragment;
        this.containerLayoutParams = containerLayoutParams;
        this.startContainerBottomMargin = startContainerBottomMargin;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final int targetTopMargin = 0;
        final int targetButtonHeight = 0;
        final int targetMarginStart = 0;
        final int targetMarginEnd = 0;
        final int targetMarginBottom = 0;
        final int targetContainerBottomMargin = 0;

        final Object animatedValue = animation.getAnimatedValue();
        final Integer value = (animatedValue instanceof Integer) ? (Integer) animatedValue : null;
        if (value != null) {
            // Progress fraction: with startTopMargin 40 and a value of 30, (30 - 40) / (0 - 40) =
            // 0.25; a value of 0 gives 1.
            final float coefficient = (value - startTopMargin) / (float) (targetTopMargin - startTopMargin);

            // animate button
            buttonLayoutParams.height = (int) ((targetButtonHeight - startButtonHeight) * coefficient) + startButtonHeight;
            final int currentMarginStart = (int) ((targetMarginStart - startMarginStart) * coefficient) + startMarginStart;
            final int currentTopMargin = (int) ((targetTopMargin - startTopMargin) * coefficient) + startTopMargin;
            final int currentMarginEnd = (int) ((targetMarginEnd - startMarginEnd) * coefficient) + startMarginEnd;
            final int currentMarginBottom = (int) ((targetMarginBottom - startMarginBottom) * coefficient) + startMarginBottom;
            buttonLayoutParams.setMargins(currentMarginStart, currentTopMargin, currentMarginEnd, currentMarginBottom);
            fragment.getBinding().useButton.setLayoutParams(buttonLayoutParams);

            // fade out expiration date and confirmation
            if (startTopMargin != targetTopMargin) {
                fragment.getBinding().expirationDateLabel.setAlpha(1.0F - coefficient);
                fragment.getBinding().expirationDate.setAlpha(1.0F - coefficient);

                // The confirmation fades twice as fast as the expiration views and is fully hidden
                // from progress 0.5 on; at 0.25 its alpha is 0.5.
                float confirmationAlpha = (coefficient < 0.5F) ? 1.0F - (coefficient * 2) : 0.0F;
                fragment.getBinding().confirmationContainer.setAlpha(confirmationAlpha);
            }

            final CardView container = fragment.getBinding().useContainer;

            // shrink bottom margin of card view
            final int currentBottomMargin = (int) ((targetContainerBottomMargin - startContainerBottomMargin) * coefficient) + startContainerBottomMargin;
            // Only the bottom margin changes; the other three are read back from the same params
            // object, so they stay as they were.
            containerLayoutParams.setMargins(containerLayoutParams.getMarginStart(), containerLayoutParams.topMargin, containerLayoutParams.getMarginEnd(), currentBottomMargin);
            container.setLayoutParams(containerLayoutParams);

            // shrink bottom padding of card view
            final int targetContainerPaddingBottom = 0;
            // The start padding is read from the view on each frame, so the current padding is
            // reduced by the progress fraction again on every update: 20 at progress 0.25 becomes
            // 15, and the next frame starts from 15.
            final int startContainerPaddingBottom = container.getPaddingBottom();
            final int currentContainerPaddingBottom = (int) ((targetContainerPaddingBottom - startContainerPaddingBottom) * coefficient) + startContainerPaddingBottom;
            container.setPadding(
                    container.getPaddingLeft(),
                    container.getPaddingTop(),
                    container.getPaddingRight(),
                    currentContainerPaddingBottom
            );

            // shrink bottom padding of coupon container
            final int targetCouponContainerPaddingBottom = 0;
            final View couponContainer = fragment.getBinding().couponContainer;
            // Same read-back pattern as the card padding, applied to the coupon container's bottom
            // padding.
            final int startCouponContainerPaddingBottom = couponContainer.getPaddingBottom();
            final int currentCouponContainerPaddingBottom = (int) ((targetCouponContainerPaddingBottom - startCouponContainerPaddingBottom) * coefficient) + startCouponContainerPaddingBottom;
            couponContainer.setPadding(
                    couponContainer.getPaddingLeft(),
                    couponContainer.getPaddingTop(),
                    couponContainer.getPaddingRight(),
                    currentCouponContainerPaddingBottom
            );

            // shrink corner radius
            final float targetCornerRadius = 0.0F;
            final float startCornerRadius = container.getRadius();
            // The radius change is truncated to int before the float start is added, and the start
            // is again the card's current radius.
            final float currentRadius = (int) ((targetCornerRadius - startCornerRadius) * coefficient) + startCornerRadius;
            container.setRadius(currentRadius);
        }
    }
}
