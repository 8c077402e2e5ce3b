/*
 * Applies a color tint to the layers matched by the key path once a Lottie composition is loaded.
 * It does this with a COLOR_FILTER value callback whose SrcAtopColorFilterProvider uses the stored
 * color.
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

public final class LottieStringTintListener implements LottieOnCompositionLoadedListener {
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
    public final void onCompositionLoaded(@Nullable LottieComposition it) {
        LottieAnimationView lottieAnimationView = this.view;
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = lottieAnimationView;
        KeyPath tintKeyPath = this.tintKeyPath;
        int color = this.color;
        // The composition passed in is not read. A new provider is registered on every load, and
        // the key path and color come from construction.
        target.addValueCallback(tintKeyPath, LottieProperty.COLOR_FILTER, new SrcAtopColorFilterProvider(color));
    }
}
