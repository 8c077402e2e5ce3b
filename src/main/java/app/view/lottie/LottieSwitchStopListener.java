/*
 * Marks the switch view's on animation as ready, via markOnAnimationReady, as soon as a Lottie
 * composition has loaded. The composition is not examined.
 */
package app.view.lottie;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import com.airbnb.lottie.LottieOnCompositionLoadedListener;
import com.airbnb.lottie.LottieComposition;

public final class LottieSwitchStopListener implements LottieOnCompositionLoadedListener {
    @NotNull
    public final YLLottieSwitchView switchView;

    public LottieSwitchStopListener(@NotNull YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void onCompositionLoaded(@Nullable LottieComposition it) {
        this.switchView.markOnAnimationReady();
    }
}
