/*
 * Drives a coupon cell's expand transition frame by frame. Each animator update moves the cell
 * view's margins and the title and description paddings and text sizes between start and end
 * values that are fixed when the listener is built. Once the animated value passes 0.8, the
 * listener asks the coupon fragment to open the detail screen for the cell. The margin parameters
 * object is mutated in place and reapplied each frame. A shared boolean reference acts as a
 * one-shot latch, so the detail is requested only once while it stays cleared.
 */
package app.coupon.ui;

import android.animation.ValueAnimator;
import android.util.Pair;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import kotlin.jvm.internal.Ref;

import li.yapp.sdk.R;
import li.yapp.sdk.features.coupon.domain.YLCouponCell;
import li.yapp.sdk.features.coupon.presentation.view.YLCouponFragment;

public final class CouponTransitionAnimator implements ValueAnimator.AnimatorUpdateListener {
    /**
     * Latch that is read and cleared on the frame that launches the detail; because it is a Ref
     * object, the code that built this listener sees the cleared flag and can set it again.
     */
    public final Ref.BooleanRef transitionState;
    public final View view;
    /**
     * Mutated in place on every frame and then handed back to view through setLayoutParams.
     */
    public final ViewGroup.MarginLayoutParams layoutParams;
    public final int startPaddingStart;
    public final int endPaddingStart;
    public final int startPaddingEnd;
    public final int endPaddingEnd;
    public final int startMarginBottom;
    public final int startImagePadding;
    public final int endImagePadding;
    public final TextView titleView;
    public final int startTitleTextSize;
    public final int endTitleTextSize;
    public final int startDescPadding;
    public final int endDescPadding;
    public final int startDescPaddingTop;
    public final int endDescPaddingTop;
    public final int startDescPaddingEnd;
    public final int endDescPaddingEnd;
    public final int startDescPaddingBottom;
    public final int endDescPaddingBottom;
    public final TextView descriptionView;
    public final float startDescTextSize;
    public final float endDescTextSize;
    public final YLCouponFragment fragment;
    public final YLCouponCell cell;

    public CouponTransitionAnimator(
            ViewGroup.MarginLayoutParams layoutParams,
            int startPaddingStart,
            int endPaddingStart,
            int startPaddingEnd,
            int endPaddingEnd,
            int startMarginBottom,
            View view,
            int startImagePadding,
            int endImagePadding,
            TextView titleView,
            int startTitleTextSize,
            int endTitleTextSize,
            int startDescPadding,
            int endDescPadding,
            int startDescPaddingTop,
            int endDescPaddingTop,
            int startDescPaddingEnd,
            int endDescPaddingEnd,
            int startDescPaddingBottom,
            int endDescPaddingBottom,
            TextView descriptionView,
            float startDescTextSize,
            float endDescTextSize,
            Ref.BooleanRef transitionState,
            YLCouponFragment fragment,
            YLCouponCell cell
    ) {
        this.layoutParams = layoutParams;
        this.startPaddingStart = startPaddingStart;
        this.endPaddingStart = endPaddingStart;
        this.startPaddingEnd = startPaddingEnd;
        this.endPaddingEnd = endPaddingEnd;
        this.startMarginBottom = startMarginBottom;
        this.view = view;
        this.startImagePadding = startImagePadding;
        this.endImagePadding = endImagePadding;
        this.titleView = titleView;
        this.startTitleTextSize = startTitleTextSize;
        this.endTitleTextSize = endTitleTextSize;
        this.startDescPadding = startDescPadding;
        this.endDescPadding = endDescPadding;
        this.startDescPaddingTop = startDescPaddingTop;
        this.endDescPaddingTop = endDescPaddingTop;
        this.startDescPaddingEnd = startDescPaddingEnd;
        this.endDescPaddingEnd = endDescPaddingEnd;
        this.startDescPaddingBottom = startDescPaddingBottom;
        this.endDescPaddingBottom = endDescPaddingBottom;
        this.descriptionView = descriptionView;
        this.startDescTextSize = startDescTextSize;
        this.endDescTextSize = endDescTextSize;
        this.transitionState = transitionState;
        this.fragment = fragment;
        this.cell = cell;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        final Object animatedValue = animation.getAnimatedValue();
        // Updates whose value is not a Float are ignored entirely, including the detail launch.
        final Float value = (animatedValue instanceof Float) ? (Float) animatedValue : null;
        if (value != null) {
            // animated value used directly as the coefficient
            final float coefficient = value;

            // The start margin grows by one hundredth of endPaddingStart per unit of animated
            // value, truncated to int: with endPaddingStart 40 and a value of 50 the offset is
            // (int)(0.4 * 50) = 20, added to startPaddingStart.
            final int currentMarginStart = (int) ((endPaddingStart * 0.01F) * coefficient) + startPaddingStart;
            layoutParams.setMarginStart(currentMarginStart);

            // Uses the same endPaddingStart-based offset as the start margin but adds it to
            // startPaddingEnd, so both horizontal margins move by the same number of pixels.
            final int currentMarginEnd = (int) ((endPaddingStart * 0.01F) * coefficient) + startPaddingEnd;
            layoutParams.setMarginEnd(currentMarginEnd);

            // The bottom margin offset is twice the animated value times one hundredth of
            // startMarginBottom, added to endPaddingEnd: startMarginBottom 30 and a value of 50
            // give (int)(0.3 * 50 * 2) = 30.
            final int currentMarginBottom = (int) ((startMarginBottom * 0.01F) * coefficient * 2) + endPaddingEnd;
            layoutParams.bottomMargin = currentMarginBottom;

            // Reapplying the params makes the margin changes take effect, because changing fields
            // on the params object alone does not request a new layout.
            view.setLayoutParams(layoutParams);

            // animate title view padding
            final int currentImagePadding = (int) ((endImagePadding - startImagePadding) * coefficient + startImagePadding);
            // The same interpolated value is used for all four sides of the title view.
            titleView.setPadding(currentImagePadding, currentImagePadding, currentImagePadding, currentImagePadding);

            // animate title text size
            final float currentTitleTextSize = (endTitleTextSize - startTitleTextSize) * coefficient + startTitleTextSize;
            // Sizes are treated as raw pixels, and the int start and end sizes are interpolated as
            // floats without truncation.
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentTitleTextSize);

            // animate description padding
            final int currentDescriptionPaddingStart = (int) ((endDescPadding - startDescPadding) * coefficient + startDescPadding);
            final int currentDescriptionPaddingTop = (int) ((endDescPaddingTop - startDescPaddingTop) * coefficient + startDescPaddingTop);
            final int currentDescriptionPaddingEnd = (int) ((endDescPaddingEnd - startDescPaddingEnd) * coefficient + startDescPaddingEnd);
            final int currentDescriptionPaddingBottom = (int) ((endDescPaddingBottom - startDescPaddingBottom) * coefficient + startDescPaddingBottom);
            descriptionView.setPadding(
                    currentDescriptionPaddingStart,
                    currentDescriptionPaddingTop,
                    currentDescriptionPaddingEnd,
                    currentDescriptionPaddingBottom
            );

            // animate description text size
            final float currentDescriptionTextSize = ((endDescTextSize - startDescTextSize) * coefficient) + startDescTextSize;
            descriptionView.setTextSize(TypedValue.COMPLEX_UNIT_PX, currentDescriptionTextSize);

            // request to launch the coupon detail
            if (coefficient > 0.8F) {
                if (transitionState.element) {
                    // Views are looked up inside the animated cell at launch time and paired with
                    // name strings from resources; showCouponDetail receives the cell together
                    // with these four pairs.
                    final View image = this.view.findViewById(R.id.image);
                    final View imageContainer = this.view.findViewById(R.id.image_title_container);
                    final View title = this.view.findViewById(R.id.title);
                    fragment.showCouponDetail(
                            cell,
                            new Pair(this.view, fragment.getString(R.string.element_coupon_container)),
                            new Pair(image, fragment.getString(R.string.element_coupon_image)),
                            new Pair(imageContainer, fragment.getString(R.string.element_coupon_image_no_image)),
                            new Pair(title, fragment.getString(R.string.element_coupon_title))
                    );
                    // Cleared after the call so that later frames past 0.8 do not request the
                    // detail again.
                    transitionState.element = false;
                }
            }
        }
    }
}
