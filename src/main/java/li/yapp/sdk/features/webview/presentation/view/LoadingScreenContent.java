/*
 * Compose content that draws the loading screen for a custom detail fragment. It picks the layout
 * from the activity hosting the fragment: inside YLMainActivity it uses the variant that keeps the
 * navigation bar, and anywhere else it uses the full-screen variant.
 */
package li.yapp.sdk.features.webview.presentation.view;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;

public final class LoadingScreenContent extends Lambda implements Function2 {
    public final YLCustomDetailFragment $fragment;

    public LoadingScreenContent(final YLCustomDetailFragment yLCustomDetailFragment) {
        super(2);
        this.$fragment = yLCustomDetailFragment;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // Skip recomposition when the inputs are unchanged and the composer allows skipping
        if ((((Number) changedArg).intValue() & 0xB) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else if (this.$fragment.getActivity() instanceof YLMainActivity) {
            // Each branch opens its own replaceable group key, so Compose keeps the two layouts'
            // slot state apart if the branch taken changes.
            composer.startReplaceableGroup(132791610);
            LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar.INSTANCE, composer, 6);
            composer.endReplaceableGroup();
        } else {
            composer.startReplaceableGroup(132791727);
            LoadingScreenKt.LoadingScreen(LoadingScreenType.FullScreen.INSTANCE, composer, 6);
            composer.endReplaceableGroup();
        }
        return Unit.INSTANCE;
    }
}
