/*
 * Keeps a function id and a book id given at creation and passes them to the use case to fetch one
 * book's detail JSON, returned as a Result that wraps a Cacheable.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON
import li.yapp.sdk.features.ebook.domain.usecase.BookDetailUseCase

internal class BookDetailViewModel @AssistedInject constructor(
    @Assisted("functionId") private val functionId: String,
    @Assisted("bookId") private val bookId: String,
    private val useCase: BookDetailUseCase,
) : ViewModel() {

    /**
     * Both ids are Strings, so their assisted names keep them apart; the use case is injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("functionId") functionId: String,
            @Assisted("bookId") bookId: String,
        ): BookDetailViewModel
    }

    /**
     * The view model keeps no state, so each call goes back to the use case.
     */
    suspend fun fetchBookDetailJSON(): Result<Cacheable<YLBookDetailJSON>> {
        return useCase.fetchBookDetailJSON(functionId, bookId)
    }
}
