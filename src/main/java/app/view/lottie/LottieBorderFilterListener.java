/*
 * Once a Lottie composition has loaded, tints the layers matched by the stored key path. It does
 * this by registering a COLOR_FILTER value callback whose SrcAtopColorFilterProvider paints the
 * stored color.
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

public final class LottieBorderFilterListener implements LottieOnCompositionLoadedListener {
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
    public final void onCompositionLoaded(@Nullable LottieComposition it) {
        LottieAnimationView lottieAnimationView = this.view;
        int stable = LottieLikeView.$stable;
        LottieAnimationView target = lottieAnimationView;
        KeyPath borderKeyPath = this.borderKeyPath;
        int color = this.color;
        // The loaded composition argument is not used. Each call registers a new provider instance
        // with the key path, so every load of the view repeats the registration.
        target.addValueCallback(borderKeyPath, LottieProperty.COLOR_FILTER, new SrcAtopColorFilterProvider(color));
    }
}
