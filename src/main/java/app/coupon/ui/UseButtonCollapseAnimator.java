/*
 * Turns an integer animator running from startMarginBottom to endMarginBottom into a progress
 * fraction. It uses that fraction to move the use button's bottom margin and to fade out the
 * confirmation and the button in the first half. In the second half it fades in the countdown and
 * slides it down into place.
 */
package app.coupon.ui;

import android.animation.ValueAnimator;
import android.util.TypedValue;
import android.view.ViewGroup;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Listener that animates the bottom margin of the use button, fades out the confirmation
 * and the button and fades in the countdown.
 */
public final class UseButtonCollapseAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final int startMarginBottom;
    public final int endMarginBottom;
    public final ViewGroup.MarginLayoutParams useButtonLayoutParams;
    public final YLCouponDetailFragment fragment;

    public UseButtonCollapseAnimator(
            int startMarginBottom,
            int endMarginBottom,
            ViewGroup.MarginLayoutParams useButtonLayoutParams,
            YLCouponDetailFragment fragment
    ) {
        this.startMarginBottom = startMarginBottom;
        this.endMarginBottom = endMarginBottom;
        this.useButtonLayoutParams = useButtonLayoutParams;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();
        final Integer value = (animatedValue instanceof Integer) ? (Integer) animatedValue : null;
        if (value != null) {
            // Progress fraction: a start of 0, an end of 40 and a value of 10 give 0.25.
            final float coefficient = (value - startMarginBottom) / (float) (endMarginBottom - startMarginBottom);

            // animate bottom margin of button
            final int currentMarginBottom = (int) ((endMarginBottom - startMarginBottom) * coefficient) + startMarginBottom;
            // Only the bottom margin is replaced; the start, top and end margins are kept from the
            // same params object.
            useButtonLayoutParams.setMargins(
                    useButtonLayoutParams.getMarginStart(),
                    useButtonLayoutParams.topMargin,
                    useButtonLayoutParams.getMarginEnd(),
                    currentMarginBottom);
            fragment.getBinding().useButton.setLayoutParams(useButtonLayoutParams);

            // fade out confirmation and button (opacity: 1 -> 0)
            float confirmationTextAlpha = (coefficient < 0.5F) ? 1.0F - (2.0F * coefficient) : 0.0F;
            fragment.getBinding().confirmationContainer.setAlpha(confirmationTextAlpha);
            fragment.getBinding().useButton.setAlpha(confirmationTextAlpha);

            // fade in countdown (opacity: 0 -> 1)
            float countdownAlpha = (coefficient < 0.5F) ? 0.0F : 2.0F * (coefficient - 0.5F);
            // The countdown starts 10 dp above its place, converted to pixels with the screen
            // density. From progress 0.5 this offset is scaled down to 0 at progress 1; for
            // example, -30 px at 0.75 becomes -15. The compound multiply casts the result back to
            // int.
            int countdownTopMargin = -(int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10.0F, fragment.getResources().getDisplayMetrics());
            if (!(coefficient < 0.5F)) {
                countdownTopMargin *= (1.0F - (2.0F * (coefficient - 0.5F)));
            }
            fragment.getBinding().countdownContainer.setAlpha(countdownAlpha);
            final ViewGroup.LayoutParams countdownLayoutParams = fragment.getBinding().countdownContainer.getLayoutParams();
            // The top margin is only set when the countdown's params support margins.
            final ViewGroup.MarginLayoutParams marginLayoutParams = (countdownLayoutParams instanceof ViewGroup.MarginLayoutParams) ? (ViewGroup.MarginLayoutParams) countdownLayoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.topMargin = countdownTopMargin;
                fragment.getBinding().countdownContainer.setLayoutParams(marginLayoutParams);
            }
        }
    }
}
