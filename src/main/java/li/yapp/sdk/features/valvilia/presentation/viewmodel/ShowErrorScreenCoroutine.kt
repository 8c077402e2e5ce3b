/*
 * Maps an exception to an ErrorType and asks the callback to show the error screen; a null
 * exception gives UnknownError.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import li.yapp.sdk.core.presentation.view.model.ErrorType

fun ShowErrorScreenCoroutine(
    exception: Throwable?,
    model: YLValviLiaDetailViewModel
) {
    val errorType =
        exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
    model.callback.showErrorScreen(errorType)
}
