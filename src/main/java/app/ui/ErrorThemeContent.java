/*
 * Composable body that wraps the error screen in the app theme. It creates an ErrorScreenContent
 * with the same error type and action type, and passes it to YappliTheme as the theme's content.
 * The skip check matches the one in ErrorScreenContent.
 */
package app.ui;

import kotlin.Unit;

import li.yapp.sdk.core.presentation.view.composable.theme.YappliThemeKt;
import li.yapp.sdk.core.presentation.view.model.ErrorActionType;
import li.yapp.sdk.core.presentation.view.model.ErrorType;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ErrorThemeContent extends Lambda implements Function2 {

    public final ErrorType errorType;

    public final ErrorActionType actionType;

    public ErrorThemeContent(ErrorType errorType, ErrorActionType errorActionType) {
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
            // composableLambda stores the inner body in the composer under a fixed key, so
            // recomposition can reuse it instead of treating it as new content.
            YappliThemeKt.YappliTheme(null, (Function2) ComposableLambdaKt.composableLambda(composer, 615547516, true, new ErrorScreenContent(errorType, actionType)), composer, 48, 1);
        }
        return Unit.INSTANCE;
    }
}
