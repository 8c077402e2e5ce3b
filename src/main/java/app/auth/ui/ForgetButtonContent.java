/*
 * Composable content that draws the small forget text button on the auth screen. The label comes
 * from the constructor, and a click reaches the view model through a ForgetClickReference. Unlike
 * the login and send buttons, this reads no state from the view model, so nothing the handlers set
 * changes how it looks.
 */
package app.auth.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.view.composable.BasicTextButtonKt;
import li.yapp.sdk.features.auth.presentation.viewmodel.YLAuthViewModel;

public final class ForgetButtonContent extends Lambda implements Function2 {
    public final String buttonText;
    public final YLAuthViewModel viewModel;

    public ForgetButtonContent(String str, YLAuthViewModel yLAuthViewModel) {
        super(2);
        this.buttonText = str;
        this.viewModel = yLAuthViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Nothing changed since the last composition: skip this group
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A new ForgetClickReference is built on every recomposition, but each one is bound to
            // the same view model, so clicks always reach that one instance.
            BasicTextButtonKt.SmallTextButton_QG9pRTs(
                    androidx.compose.foundation.layout.g_2.h(androidx.compose.foundation.layout.i_2.f(Modifier.Companion), 0.0f, 16, 0.0f, 0.0f, 13),
                    this.buttonText,
                    new g2.s_2(g2.s_2.g),
                    false, null, null, null,
                    null, 0.0f, 0L,
                    h3.p_2.A,
                    new ForgetClickReference(this.viewModel), composer, 390, 6, 1016);
        }
        return Unit.INSTANCE;
    }
}
