package app.view.lottie;

import li.yapp.sdk.core.presentation.view.customview.YLLottieSwitchView;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import y9.i0_2;
import y9.i_2;

/**
 * Lottie callback that marks the switch's off animation as ready.
 */
public final class LottieSwitchStartListener implements i0_2 {
    @NotNull
    public final YLLottieSwitchView switchView;

    public LottieSwitchStartListener(@NotNull YLLottieSwitchView switchView) {
        this.switchView = switchView;
    }

    @Override
    public final void a(@Nullable i_2 it) {
        YLLottieSwitchView.markOffAnimationReady(this.switchView);
    }
}
