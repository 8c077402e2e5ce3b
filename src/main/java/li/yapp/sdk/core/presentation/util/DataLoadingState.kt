/*
 * UI state for loading data: initial, in progress, loaded with a value, or failed with the
 * throwable's message by default.
 */
package li.yapp.sdk.core.presentation.util

sealed class DataLoadingState<out T> {

    object Initial : DataLoadingState<Nothing>()
    data class Loading<T>(val progress: Int = 0) : DataLoadingState<T>()
    data class Loaded<T>(val data: T) : DataLoadingState<T>()
    data class Error<T>(val throwable: Throwable, val message: String? = throwable.localizedMessage) : DataLoadingState<T>()
}
