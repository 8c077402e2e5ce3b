/*
 * Loads the favorite layout through FavoriteUseCase and exposes it as a UiState flow, keeping the
 * last good layout on screen when a reload fails. reloadData moves the state to Loading, fetches
 * on a lazily created main-thread scope, then sets Success or Error. Network problems that still
 * leave a layout to show go to reloadSnackBarError. onCleared cancels that scope.
 */
package li.yapp.sdk.features.favorite.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

class FavoriteViewModel(
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val useCase: FavoriteUseCase
) : ViewModel() {
    sealed class UiState {
        data object Initial : UiState()
        data class Success(val data: YLFavoriteJSON) : UiState()
        data object Loading : UiState()
        data class Error(val errorType: ErrorType) : UiState()
    }

    private val _uiState = MutableStateFlow<UiState>(UiState.Initial)
    val uiState = _uiState as StateFlow<UiState>

    /**
     * Emits the list title color from the design settings, skipping null settings.
     */
    val emptyMessageColor = applicationDesignSettingsUseCase
        .observe()
        .filterNotNull()
        .map { it.list.titleColor }

    /**
     * With no replay, an error emitted while nothing collects is dropped.
     */
    private val _reloadSnackBarError = MutableSharedFlow<ErrorType>()
    val reloadSnackBarError = _reloadSnackBarError.asSharedFlow()

    /**
     * Created on the first reloadData call, reused by later calls, and cancelled and cleared in
     * onCleared.
     */
    private var scope : CoroutineScope? = null

    companion object {}

    override fun onCleared() {
        super.onCleared()
        scope?.cancel()
        scope = null
    }

    fun reloadData(url: String) {
        // Skips a reload while the state is still Loading, so a second call does not start another
        // fetch.
        if (uiState.value is UiState.Loading) return
        // Captured before Loading replaces it, so a failed reload can restore the previous layout.
        val cache = (uiState.value as? UiState.Success)?.data
        _uiState.value = UiState.Loading
        // SupervisorJob keeps one failed launch from cancelling the scope, and Main.immediate runs
        // the state updates on the main thread.
        val coroutineScope = scope ?: kotlinx.coroutines.CoroutineScope(
            kotlinx.coroutines.SupervisorJob() + Dispatchers.Main.immediate
        ).also {
            scope = it
        }
        coroutineScope.launch {
            val result = useCase.getFavoriteLayout(url)
            result.onSuccess { cacheableJson ->
                _uiState.value = UiState.Success(cacheableJson.get())
                // A result can carry data together with an exception; the layout is still shown
                // and the error goes to the snackbar.
                cacheableJson.exception?.let { exception ->
                    _reloadSnackBarError.emit(ErrorType.fromNetWorkError(exception))
                }
            }
            result.onFailure { throwable ->
                val errorType = ErrorType.fromNetWorkError(throwable)
                // For example, a refresh that fails after an earlier success returns to Success
                // with the old layout and a snackbar, while a first load that fails shows Error.
                if(cache != null) {
                    _uiState.value = UiState.Success(cache)
                    _reloadSnackBarError.emit(errorType)
                } else {
                    _uiState.value = UiState.Error(errorType)
                }
            }
        }
    }
}
