/*
 * Composes ErrorScreen for one error type and wires its reload action to RestartAppAction on the
 * activity. It is called like a function inside setContent.
 */
package li.yapp.sdk.core.presentation.view

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType

internal class ErrorScreenContent(
    private val errorType: ErrorType?,
    private val activity: YLMainActivity
) {
    @Composable
    operator fun invoke() {
        // A null errorType composes nothing, so a null emission leaves the hosting view empty.
        if (errorType != null) {
            ErrorScreen(
                modifier = Modifier,
                errorType = errorType,
                errorAction = ErrorActionType.fromErrorType(
                    errorType = errorType,
                    onReload = RestartAppAction(
                        activity
                    )
                )
            )
        }
    }
}
