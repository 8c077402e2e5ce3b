/*
 * Composable content for the login button. It collects the view model's login text and background
 * colors as Compose state, so changes made by IdChangedHandler and PasswordChangedHandler redraw
 * the button. Clicks go to a LoginClickFunction bound to the same model. The loginEnabled flag
 * those handlers set is not read here.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;
import androidx.compose.ui.Modifier;

import app.analytics.StateCollectorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

public final class LoginButtonContent extends Lambda implements Function2 {
    public final YLAuthViewModel viewModel;
    public final String buttonText;

    public LoginButtonContent(String str, YLAuthViewModel yLAuthViewModel) {
        super(2);
        this.viewModel = yLAuthViewModel;
        this.buttonText = str;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            YLAuthViewModel viewModel = this.viewModel;
            // Collecting both states at this point subscribes the composable to each one, so a
            // later setValue on either triggers recomposition.
            State collectAsState = StateCollectorKt.collectAsState(viewModel.getLoginButtonTextColor(), composer);
            State collectAsState2 = StateCollectorKt.collectAsState(viewModel.getLoginButtonColor(), composer);
            Modifier fillMaxWidth = androidx.compose.foundation.layout.i_2.f(Modifier.Companion);
            Integer num = (Integer) collectAsState.getValue();
            Integer num2 = (Integer) collectAsState2.getValue();
            // Each color int is wrapped only when present, and a null color, such as a design
            // without a button color, is passed as null.
            BasicTextButtonKt.LargeTextButton_QG9pRTs(
                    fillMaxWidth,
                    this.buttonText,
                    num != null ? new g2.s_2(g2.u_2.b(num.intValue())) : null,
                    false, null, null,
                    num2 != null ? new g2.s_2(g2.u_2.b(num2.intValue())) : null,
                    null, 0.0f, 0L, null, new LoginClickFunction(viewModel), composer, 6, 0, 1976);
        }
        return Unit.INSTANCE;
    }
}
