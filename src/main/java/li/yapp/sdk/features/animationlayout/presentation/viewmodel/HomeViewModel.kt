/*
 * Loads the animation layout JSON for a function id, animation id and sku through
 * AnimationLayoutUseCase and exposes progress as a State flow. fetchLayoutJSON sets Loading and
 * launches on a scope that is created lazily on the main dispatcher. A success becomes Loaded. A
 * failure keeps the previously loaded JSON when there was one and reports the error on
 * reloadSnackBarError instead of switching to Error. onCleared cancels that scope and drops it.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel

import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase

internal class HomeViewModel @AssistedInject constructor(
    @Assisted("function_id") private val functionId: String,
    @Assisted("animation_id") private val animationId: String,
    @Assisted("sku") private val sku: String,
    private val useCase: AnimationLayoutUseCase
) : ViewModel() {
    /**
     * Initial until the first fetch. Error appears only when a fetch fails with no earlier Loaded
     * data.
     */
    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Error(val errorType: ErrorType) : State()
        data class Loaded(val homeJSON: YLHomeJSON) : State()
    }

    @AssistedFactory
    interface Factory {
        fun create(
            @Assisted("function_id")
            functionId: String,
            @Assisted("animation_id")
            animationId: String,
            @Assisted("sku")
            sku: String
        ): HomeViewModel
    }

    private var _scope: CoroutineScope? = null

    // Created on first use and dropped again in onCleared
    val scope: CoroutineScope
        get() {
            var scope = _scope
            if (scope == null) {
                // SupervisorJob keeps one failed launch from cancelling the scope. Main.immediate
                // skips a redispatch when the caller is already on the main thread.
                scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
                _scope = scope
            }
            return scope
        }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state.asStateFlow()

    // SnackBarで出すためのエラータイプです。
    private val _reloadSnackBarError = MutableSharedFlow<ErrorType>()
    /**
     * Has no replay or buffer: emit suspends until current collectors take the value, and a value
     * emitted while nobody collects is lost.
     */
    val reloadSnackBarError = _reloadSnackBarError.asSharedFlow()

    fun fetchLayoutJSON() {
        // Captured before state becomes Loading, since that overwrite discards the previous Loaded
        // value.
        val lastJSON: YLHomeJSON? = (_state.value as? State.Loaded)?.homeJSON
        _state.value = State.Loading
        scope.launch {
            useCase.fetchSettingsJSON(functionId, animationId, sku)
                .onSuccess { cacheable ->
                    _state.value = State.Loaded(cacheable.get())
                    // The result's data is shown even when it carries an exception; that exception
                    // is also reported through the snackbar flow.
                    cacheable.exception?.let {
                        _reloadSnackBarError.emit(ErrorType.fromNetWorkError(it))
                    }
                }
                .onFailure { error ->
                    error.message
                    val errorType = ErrorType.fromNetWorkError(error)
                    // On a failed reload, the earlier JSON is restored so the screen keeps content
                    // and only a snackbar error is shown. A failed first load ends in State.Error.
                    if (lastJSON != null) {
                        _state.value = State.Loaded(lastJSON)
                        _reloadSnackBarError.emit(errorType)
                    } else {
                        _state.value = State.Error(errorType)
                    }
                }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reading scope here creates one if none exists before cancelling it. Clearing _scope lets
        // any later use build a fresh scope.
        scope.cancel()
        _scope = null
    }

    companion object
}
