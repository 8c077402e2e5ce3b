/*
 * Supplies Lottie with a color filter that paints the stored color in PorterDuff SRC_ATOP mode,
 * ignoring the frame info.
 */
package app.view.lottie;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import org.jetbrains.annotations.NotNull;

public final class PorterDuffColorFilterProvider implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;

    public PorterDuffColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    @NotNull
    public final PorterDuffColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        int stable = LottieLikeView.$stable;
        // A new filter is allocated on every call. SRC_ATOP keeps each pixel's own alpha and takes
        // the filter's color, so with an opaque color a half-transparent pixel becomes
        // half-transparent in that color.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
        return porterDuffColorFilter;
    }
}
