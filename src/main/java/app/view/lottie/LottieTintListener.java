/*
 * Tints the layers matched by the stored key path after a Lottie composition loads. It registers a
 * COLOR_FILTER value callback whose PorterDuffColorFilterProvider paints the stored color.
 */
package app.view.lottie;

import com.airbnb.lottie.LottieAnimationView;

import com.airbnb.lottie.model.KeyPath;

import li.yapp.sdk.core.presentation.view.customview.LottieLikeView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.LottieProperty;

public final class LottieTintListener implements LottieOnCompositionLoadedListener {
    @NotNull
    public final LottieAnimationView view;
    @NotNull
    public final KeyPath tintKeyPath;
    public final int color;

    public LottieTintListener(@NotNull LottieAnimationView view, @NotNull KeyPath tintKeyPath, int color) {
        this.view = view;
        this.tintKeyPath = tintKeyPath;
        this.color = color;
    }

    @Override
    public final void onCompositionLoaded(@Nullable LottieComposition it) {
        LottieAnimationView lottieAnimationView = this.view;
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = lottieAnimationView;
        KeyPath tintKeyPath = this.tintKeyPath;
        int color = this.color;
        // The composition argument is ignored, and every load registers a fresh provider for the
        // same key path and color.
        target.addValueCallback(tintKeyPath, LottieProperty.COLOR_FILTER, new PorterDuffColorFilterProvider(color));
    }
}
