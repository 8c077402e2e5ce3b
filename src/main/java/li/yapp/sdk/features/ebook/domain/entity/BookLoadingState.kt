/*
 * Models book loading progress, completion or failure.
 */
package li.yapp.sdk.features.ebook.domain.entity

sealed class BookLoadingState {
    data class Loading(val progress: Int) : BookLoadingState()

    data object Loaded : BookLoadingState()

    /**
     * Defaults message to throwable.localizedMessage, which may be null.
     */
    data class Error(val throwable: Throwable, val message: String? = throwable.localizedMessage) : BookLoadingState()
}
