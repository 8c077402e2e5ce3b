/*
 * Pre-draw listener that rounds all four corners of the image by a fraction of its shorter side.
 * The fraction comes from one view tag and the last applied radius is cached in another, so
 * corners are reset and the view redrawn only when the computed radius changes; returning true
 * lets every draw continue.
 */
package app.view;

import android.view.ViewTreeObserver;

import com.joooonho.SelectableRoundedImageView;

import li.yapp.sdk.R;

import kotlin.jvm.internal.Intrinsics;

/** Keeps the image's corner radius at a fixed fraction of its shorter side, in dp. */
public final class RoundedImageCornerListener implements ViewTreeObserver.OnPreDrawListener {
    public final SelectableRoundedImageView view;

    public RoundedImageCornerListener(SelectableRoundedImageView selectableRoundedImageView) {
        this.view = selectableRoundedImageView;
    }

    @Override
    public final boolean onPreDraw() {
        float percent;
        Float percentTag;
        SelectableRoundedImageView selectableRoundedImageView = this.view;
        Intrinsics.checkNotNullParameter(selectableRoundedImageView, "$this_setCornerRadiusPercent");
        Object tag = selectableRoundedImageView.getTag(R.id.selectableRoundedImageViewCornerRadiusPercent);
        if (tag instanceof Float) {
            percentTag = (Float) tag;
        } else {
            percentTag = null;
        }
        float currentRadius = 0.0f;
        if (percentTag != null) {
            percent = percentTag.floatValue();
        } else {
            percent = 0.0f;
        }
        // Pixels are divided by density because setCornerRadiiDP takes dp: 300 by 200 px, percent
        // 0.1 and density 2 give 20 px, so 10 dp.
        float radius = (((float) Math.min(selectableRoundedImageView.getWidth(), selectableRoundedImageView.getHeight())) * percent) / selectableRoundedImageView.getContext().getResources().getDisplayMetrics().density;
        Object radiusTag = selectableRoundedImageView.getTag(R.id.selectableRoundedImageViewCornerRadius);
        boolean isFloat = radiusTag instanceof Float;
        Object radiusValue = radiusTag;
        if (!isFloat) {
            radiusValue = null;
        }
        Float storedRadius = (Float) radiusValue;
        // A missing or non-Float cache counts as 0, so a computed radius of 0 is never applied.
        if (storedRadius != null) {
            currentRadius = storedRadius.floatValue();
        }
        if (currentRadius != radius) {
            selectableRoundedImageView.setCornerRadiiDP(radius, radius, radius, radius);
            // Caching the applied value keeps later frames of the same size from resetting the
            // corners.
            selectableRoundedImageView.setTag(R.id.selectableRoundedImageViewCornerRadius, Float.valueOf(radius));
            selectableRoundedImageView.invalidate();
        }
        return true;
    }
}
