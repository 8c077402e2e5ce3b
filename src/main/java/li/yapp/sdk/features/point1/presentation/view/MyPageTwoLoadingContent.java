package li.yapp.sdk.features.point1.presentation.view;

import fl.o_2;

import li.yapp.sdk.core.presentation.view.YLMainActivity;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenKt;
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType;

import n1.j_2;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

/**
 * Compose lambda taking the composer and a change mask that picks the loading layout for the
 * MyPage screen.
 */
public final class MyPageTwoLoadingContent extends Lambda implements Function2 {
    public final YLMypageFragment.YLMypageTwoViewFragment fragment;

    public MyPageTwoLoadingContent(YLMypageFragment.YLMypageTwoViewFragment yLMypageTwoViewFragment) {
        super(2);
        this.fragment = yLMypageTwoViewFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        j_2 composer = (j_2) o1;
        int i = ((Number) o2).intValue();
        // Loading screen keeps room for the navigation bar only inside the main activity
        if ((i & 11) != 2 || !composer.t()) {
            // Outside the main activity there is no navigation bar, so the full-screen variant is
            // drawn.
            if (this.fragment.getActivity() instanceof YLMainActivity) {
                // Each branch opens its own group with a distinct key so switching branches
                // replaces rather than reuses content.
                composer.e(739143727);
                LoadingScreenKt.LoadingScreen(LoadingScreenType.ScreenWithNavigationBar, composer, 6);
                composer.F();
            } else {
                composer.e(739143844);
                LoadingScreenKt.LoadingScreen(LoadingScreenType.FullScreen, composer, 6);
                composer.F();
            }
            return o_2.a;
        }
        composer.v();
        return o_2.a;
    }
}
