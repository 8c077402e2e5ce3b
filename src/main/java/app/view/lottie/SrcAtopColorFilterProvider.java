/*
 * Gives Lottie a color filter that draws the stored color in PorterDuff SRC_ATOP mode; the frame
 * info passed in is not used.
 */
package app.view.lottie;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

import org.jetbrains.annotations.NotNull;

public final class SrcAtopColorFilterProvider implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;

    public SrcAtopColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    @NotNull
    public final PorterDuffColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        int stable = LottieLikeView.$stable;
        // Each call allocates a fresh filter. Because SRC_ATOP keeps the destination alpha, fully
        // transparent pixels stay transparent, while opaque ones take on the stored color.
        PorterDuffColorFilter porterDuffColorFilter = new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
        return porterDuffColorFilter;
    }
}
