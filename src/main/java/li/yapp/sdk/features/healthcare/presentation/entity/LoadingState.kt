/*
 * Loading states: Initial and Loading carry nothing, Loaded holds the ViewData to show, and Error
 * holds an error type.
 */
package li.yapp.sdk.features.healthcare.presentation.entity

import li.yapp.sdk.features.healthcare.presentation.viewmodel.ViewData

sealed class LoadingState {
    data object Initial : LoadingState()
    data object Loading : LoadingState()
    data class Loaded(val viewData: ViewData) : LoadingState()
    data class Error(val healthCareErrorType: HealthCareErrorType) : LoadingState()
}
