/*
 * Compose lambda that draws the loading screen for YLMypageTwoViewFragment. It receives the
 * Composer and the changed-flags int. It skips recomposition when nothing changed and the composer
 * allows skipping; otherwise it draws one of two LoadingScreen variants, depending on the
 * fragment's current activity.
 */
package li.yapp.sdk.features.point1.presentation.view;


import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;

import androidx.compose.runtime.Composer;
import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class MyPageTwoLoadingContent extends Lambda implements Function2 {
    public final YLMypageFragment.YLMypageTwoViewFragment fragment;

    public MyPageTwoLoadingContent(YLMypageFragment.YLMypageTwoViewFragment yLMypageTwoViewFragment) {
        super(2);
        this.fragment = yLMypageTwoViewFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // The if below skips only when i & 11 equals 2 and the composer is skipping. For example,
        // i = 2 with skipping on jumps to skipToGroupEnd, while i = 3 draws again.
        int i = ((Number) o2).intValue();
        // Loading screen keeps room for the navigation bar only inside the main activity
        if ((i & 11) != 2 || !composer.getSkipping()) {
            if (this.fragment.getActivity() instanceof YLMainActivity) {
                // Each branch uses its own replaceable-group key, so Compose treats a switch
                // between the two screen types as different content rather than reusing slots.
                composer.startReplaceableGroup(739143727);
                LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar.INSTANCE, composer, 6);
                composer.endReplaceableGroup();
            } else {
                composer.startReplaceableGroup(739143844);
                LoadingScreenKt.LoadingScreen(LoadingScreenType.FullScreen.INSTANCE, composer, 6);
                composer.endReplaceableGroup();
            }
            // Both paths return Unit.INSTANCE because the caller expects a Function2 result, even
            // though the lambda's value is unused.
            return Unit.INSTANCE;
        }
        composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
