/*
 * Composable body, in Compose's compiled function form, that draws the error screen over the full
 * available size for the error type and action type it was built with. It takes a Composer and a
 * changed-flags integer and returns Unit.
 */
package app.ui;

import kotlin.Unit;

import li.yapp.sdk.core.presentation.view.composable.ErrorScreenKt;
import li.yapp.sdk.core.presentation.view.model.ErrorActionType;
import li.yapp.sdk.core.presentation.view.model.ErrorType;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class ErrorScreenContent extends Lambda implements Function2 {

    public final ErrorType errorType;

    public final ErrorActionType actionType;

    public ErrorScreenContent(ErrorType errorType, ErrorActionType errorActionType) {
        super(2);
        this.errorType = errorType;
        this.actionType = errorActionType;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        // Skip when no argument changed and the composer allows skipping.
        if ((((Number) o2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Flag 6 is passed as the changed mask for the call; the modifier fills both width and
            // height at fraction 1.0.
            ErrorScreenKt.ErrorScreen(androidx.compose.foundation.layout.SizeKt.fillMaxSize(androidx.compose.ui.Modifier.Companion, 1.0f), this.errorType, this.actionType, composer, 6);
        }
        return Unit.INSTANCE;
    }
}
