/*
 * Loads a book's pages from a URL through the use case and exposes the outcome as a State flow
 * that moves from Prepared to Loading, then to Loaded or Error. On success it sends screen
 * tracking with the data's title and id. When the result came from cache, it emits a one-off error
 * on a separate shared flow before it publishes Loaded. The work runs in viewModelScope, so it
 * stops when the view model is cleared.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.PdfJsData
import li.yapp.sdk.features.ebook.domain.usecase.PdfJsReaderUseCase

internal class PdfJsReaderViewModel(
    application: Application,
    private val useCase: PdfJsReaderUseCase,
) : AndroidViewModel(application) {

    private val mutableState = MutableStateFlow<State>(State.Prepared)
    val state: StateFlow<State> = mutableState
    /**
     * With no replay and no buffer, a value emitted while nothing collects is dropped, and an emit
     * waits until current collectors take it.
     */
    private val mutableShowCacheError = MutableSharedFlow<ErrorType>()
    val showCacheError = mutableShowCacheError.asSharedFlow()

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so the last call to
     * finish sets the final state.
     */
    fun loadData(url: String) {
        viewModelScope.launch {
            mutableState.value = State.Loading
            useCase.requestBookPages(url)
                .onFailure {
                    mutableState.value = State.Error(ErrorType.fromNetWorkError(it))
                    // Leaves the coroutine at once; onSuccess would not run for a failed Result in
                    // any case.
                    return@launch
                }
                .onSuccess { cacheable ->
                    val data = cacheable.get()
                    AnalyticsManager.sendScreenTrackingForBookReader(
                        getApplication(),
                        data.title,
                        data.id,
                    )
                    // Cached data is still shown: the stored exception becomes the error type, and
                    // UnknownError is used when none was kept.
                    if (cacheable.isCache) {
                        mutableShowCacheError.emit(
                            cacheable.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                        )
                    }
                    mutableState.value = State.Loaded(data)
                }
        }
    }

    sealed class State {
        data object Prepared : State()
        data object Loading : State()
        data class Loaded(val data: PdfJsData) : State()
        data class Error(val errorType: ErrorType) : State()
    }
}
