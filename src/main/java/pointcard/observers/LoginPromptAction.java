/*
 * Zero-argument action that opens login on the point card fragment, using the authentication info
 * of a not-logged-in screen.
 */
package pointcard.observers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment;
import li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel;

public final class LoginPromptAction extends Lambda implements Function0 {
    public final YLPointCardFragment fragment;
    public final YLPointCardViewModel.Screen screen;

    public LoginPromptAction(YLPointCardFragment yLPointCardFragment, YLPointCardViewModel.Screen screen) {
        super(0);
        this.fragment = yLPointCardFragment;
        this.screen = screen;
    }

    @Override
    public final Object invoke() {
        // The screen is cast to NotLoggedIn at call time, so invoking this with any other kind of
        // screen throws ClassCastException.
        PointCardLayout.AuthenticationInfo authInfo = ((YLPointCardViewModel.Screen.NotLoggedIn) this.screen).getAuthInfo();
        this.fragment.showLogin(authInfo);
        return Unit.INSTANCE;
    }
}
