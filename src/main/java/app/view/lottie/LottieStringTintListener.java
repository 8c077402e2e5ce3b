package app.view.lottie;

import colorfilter.ColorFilterCallback;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.model.KeyPath;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y9.i0_2;
import y9.i_2;
import y9.j0_2;

/**
 * Same as LottieTintListener, except that the filter value comes from ColorFilterCallback.
 */
public final class LottieStringTintListener implements i0_2 {
    @NotNull
    public final LottieAnimationView view;
    @NotNull
    public final KeyPath tintKeyPath;

    public LottieStringTintListener(@NotNull LottieAnimationView view, @NotNull KeyPath tintKeyPath, int color) {
        this.view = view;
        this.tintKeyPath = tintKeyPath;
        this.color = color;
    }

    public final int color;

    @Override
    public final void a(@Nullable i_2 it) {
        LottieAnimationView lottieAnimationView = this.view;
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = lottieAnimationView;
        KeyPath tintKeyPath = this.tintKeyPath;
        int color = this.color;
        target.d(tintKeyPath, j0_2.K, new ColorFilterCallback(color));
    }
}
