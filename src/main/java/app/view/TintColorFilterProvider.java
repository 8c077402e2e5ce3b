/*
 * Lottie value callback that, for every frame asked, returns a new PorterDuff filter drawing the
 * stored color with SRC_ATOP, which paints that color only where the layer already has pixels.
 */
package app.view;

import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.SimpleLottieValueCallback;

public final class TintColorFilterProvider implements SimpleLottieValueCallback<ColorFilter> {
    public final int color;

    public TintColorFilterProvider(int color) {
        this.color = color;
    }

    @Override
    public final PorterDuffColorFilter getValue(LottieFrameInfo<ColorFilter> frameInfo) {
        return new PorterDuffColorFilter(this.color, PorterDuff.Mode.SRC_ATOP);
    }
}
