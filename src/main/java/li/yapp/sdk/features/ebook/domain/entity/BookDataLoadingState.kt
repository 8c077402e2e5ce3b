/*
 * Sealed state for loading book data: in progress, done with data and an optional cache error, or
 * failed.
 */
package li.yapp.sdk.features.ebook.domain.entity

import li.yapp.sdk.core.presentation.view.model.ErrorType

/**
 * データの読み込み状態
 */
sealed class BookDataLoadingState<out T> {
    data class Loading<T>(
        val progress: Int = 0
    ): BookDataLoadingState<T>()

    data class Loaded<T>(
        val data: T,
        val cacheErrorType: ErrorType? = null
    ): BookDataLoadingState<T>()

    /**
     * The message defaults to the throwable's localized message, which may be null.
     */
    data class Error<T>(
        val throwable: Throwable,
        val message: String? = throwable.localizedMessage
    ): BookDataLoadingState<T>()
}
