/*
 * Runs the legal screen's loading flow. reloadData sets status to Loading, then fetches data
 * through LegalUseCase in viewModelScope. status carries Loading, Success or Error for the whole
 * screen. showCacheError separately carries an error when cached data could still be shown but the
 * Cacheable also holds an exception. The error is reset to null at the start of each load, so an
 * old error does not outlive a new request.
 */
package li.yapp.sdk.features.legal.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.legal.domain.entity.LegalData
import li.yapp.sdk.features.legal.domain.usecase.LegalUseCase

internal class LegalViewModel(private val legalUseCase: LegalUseCase) : ViewModel() {
    sealed class Status {
        /** 初期状態 */
        object Initial : Status()

        /** Loading状態 */
        object Loading : Status()

        /** 成功 */
        class Success(val data: LegalData) : Status()

        /** 失敗 */
        class Error(val errorType: ErrorType) : Status()
    }

    /**
     * Starts as Loading, not Initial, so collectors see a loading state before reloadData is first
     * called.
     */
    private val _status = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = _status

    /**
     * Backed by a StateFlow, so late collectors get the latest error, and emitting the same value
     * again is conflated.
     */
    private val _showCacheError: MutableSharedFlow<ErrorType?> = MutableStateFlow(null)
    val showCacheError: SharedFlow<ErrorType?> = _showCacheError.asSharedFlow()

    //
    // 取得データ
    //

    /** データを再読み込みする */
    fun reloadData(url: String) {
        _status.value = Status.Loading
        // APIを叩いて最新データを取得
        viewModelScope.launch {
            // エラーメッセージをリセット
            _showCacheError.emit(null)
            legalUseCase.getLegalData(articleUrl = url)
                .onSuccess { response ->
                    // すぐにキャッシュ済みのデータを表示
                    _status.value = Status.Success(response.get())
                    // エラーが発生した場合
                    val error = response.exception?.let { ErrorType.fromNetWorkError(it) }
                    // Cached data and a network failure together give Success plus a cache error,
                    // not Error.
                    if (error != null) {
                        _showCacheError.emit(error)
                    }
                }.onFailure { error ->
                    error.message
                    // Reached only when no data at all could be obtained.
                    _status.value = Status.Error(ErrorType.fromNetWorkError(error))
                }
        }
    }

    companion object
}
