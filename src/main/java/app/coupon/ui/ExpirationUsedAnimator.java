/*
 * Slides and fades in the used-expiration label and date as an integer animator runs. Each frame
 * adds the animated value as an offset to both views' captured top margins. It sets their opacity
 * from how far the value has moved from startTopMargin toward zero.
 */
package app.coupon.ui;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Listener to animate the used expiration date of the coupon.
 */
public final class ExpirationUsedAnimator implements ValueAnimator.AnimatorUpdateListener {
    public final float startTopMargin;
    public final ViewGroup.MarginLayoutParams labelLayoutParams;
    public final int labelStartTopMargin;
    public final ViewGroup.MarginLayoutParams dateLayoutParams;
    public final int dateStartTopMargin;
    public final YLCouponDetailFragment fragment;

    public ExpirationUsedAnimator(
            float startTopMargin,
            ViewGroup.MarginLayoutParams labelLayoutParams,
            int labelStartTopMargin,
            ViewGroup.MarginLayoutParams dateLayoutParams,
            int dateStartTopMargin,
            YLCouponDetailFragment fragment
    ) {
        this.startTopMargin = startTopMargin;
        this.labelLayoutParams = labelLayoutParams;
        this.labelStartTopMargin = labelStartTopMargin;
        this.dateLayoutParams = dateLayoutParams;
        this.dateStartTopMargin = dateStartTopMargin;
        this.fragment = fragment;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();
        final Integer value = (animatedValue instanceof Integer) ? (Integer) animatedValue : null;
        if (value != null) {
            // Opacity rises from 0 to 1: with startTopMargin 20, a value of 20 gives 0, a value of
            // 10 gives 0.5 and a value of 0 gives 1.
            final float coefficient = (value - (int) startTopMargin) / -startTopMargin;

            // move label and date by the animated offset
            labelLayoutParams.topMargin = labelStartTopMargin + value;
            dateLayoutParams.topMargin = dateStartTopMargin + value;

            // apply the margins and animate opacity
            fragment.getBinding().expirationUsedLabel.setLayoutParams(labelLayoutParams);
            fragment.getBinding().expirationUsedLabel.setAlpha(coefficient);
            fragment.getBinding().expirationUsedDate.setLayoutParams(dateLayoutParams);
            fragment.getBinding().expirationUsedDate.setAlpha(coefficient);
        }
    }
}
