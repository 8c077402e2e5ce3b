/*
 * Composable content for the send button. It collects the view model's send-enabled flag, text
 * color and background color as Compose state, so changes made by EmailChangedHandler recompose
 * the button. Colors stored as ints are wrapped before they reach the button, and a click goes to
 * onSendClick through a SendClickReference.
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

public final class SendButtonContent extends Lambda implements Function2 {
    public final YLAuthViewModel viewModel;
    public final String buttonText;

    public SendButtonContent(String str, YLAuthViewModel yLAuthViewModel) {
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
            State collectAsState = StateCollectorKt.collectAsState(viewModel.getSendEnabled(), composer);
            State collectAsState2 = StateCollectorKt.collectAsState(viewModel.getSendButtonTextColor(), composer);
            State collectAsState3 = StateCollectorKt.collectAsState(viewModel.getSendButtonColor(), composer);
            Modifier padding = androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.i_2.f(Modifier.Companion), 0.0f, 16, 0.0f, 0.0f, 13);
            Boolean bool = (Boolean) collectAsState.getValue();
            // A missing flag value counts as false, so the button renders disabled until a value
            // is set.
            boolean booleanValue = bool != null ? bool.booleanValue() : false;
            Integer num = (Integer) collectAsState2.getValue();
            Integer num2 = (Integer) collectAsState3.getValue();
            // Unlike the login button, the collected enabled flag is passed to the button, so an
            // empty email disables clicks as well as changing the colors.
            BasicTextButtonKt.LargeTextButton_QG9pRTs(
                    padding,
                    this.buttonText,
                    num != null ? new g2.s_2(g2.u_2.b(num.intValue())) : null,
                    booleanValue, null, null,
                    num2 != null ? new g2.s_2(g2.u_2.b(num2.intValue())) : null,
                    null, 0.0f, 0L, null, new SendClickReference(viewModel), composer, 6, 0,
                    1968);
        }
        return Unit.INSTANCE;
    }
}
