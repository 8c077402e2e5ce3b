package app.view.lottie;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.model.KeyPath;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y9.i0_2;
import y9.i_2;
import y9.j0_2;

/**
 * Border variant of the tint listener that uses a SrcAtopColorFilterProvider instead of
 * BorderFilterCallback.
 */
public final class LottieBorderFilterListener implements i0_2 {
    @NotNull
    public final LottieAnimationView view;
    @NotNull
    public final KeyPath borderKeyPath;
    public final int color;

    public LottieBorderFilterListener(@NotNull LottieAnimationView view, @NotNull KeyPath borderKeyPath, int color) {
        this.view = view;
        this.borderKeyPath = borderKeyPath;
        this.color = color;
    }

    @Override
    public final void a(@Nullable i_2 it) {
        LottieAnimationView lottieAnimationView = this.view;
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = lottieAnimationView;
        KeyPath borderKeyPath = this.borderKeyPath;
        int color = this.color;
        target.d(borderKeyPath, j0_2.K, new SrcAtopColorFilterProvider(color));
    }
}
