/*
 * Loads video data for one request URL through the use case and publishes the outcome to the UI as
 * flows. Each reloadData call emits Loading, clears the cache error, then emits Success or Error
 * on the status flow. A success whose result still carries an exception also reports that error on
 * cacheErrorType. The coroutine scope is created on the first load and cancelled in onCleared.
 */
package li.yapp.sdk.features.video.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.domain.usecase.YLVideoUseCase

class YLVideoViewModel(
    private val useCase: YLVideoUseCase,
    private val requestUrl: String
) : ViewModel() {

    companion object {
        private const val TAG = "YLVideoFragment"
    }

    sealed class Status {
        data object Initial : Status()
        data object Loading : Status()
        data class Success(val data: YLVideoData) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    interface Factory {
        fun create(requestUrl: String): YLVideoViewModel
    }

    /**
     * Null until the first reloadData; onCleared resets it so a later reload builds a fresh scope.
     */
    private var scope: CoroutineScope? = null

    private val _status = MutableStateFlow<Status>(Status.Initial)
    val status: Flow<Status> = _status.asStateFlow()

    private val _cacheErrorType = MutableSharedFlow<ErrorType?>()
    val cacheErrorType: SharedFlow<ErrorType?> = _cacheErrorType.asSharedFlow()

    var youtubePlayType: YLVideoData.YoutubePlayType = YLVideoData.YoutubePlayType.YOUTUBE_APP
        private set

    override fun onCleared() {
        super.onCleared()
        scope?.cancel()
        scope = null
    }

    fun reloadData() {
        if (scope == null) {
            // SupervisorJob keeps one failed load from cancelling other loads started on the same
            // scope.
            scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
        }

        scope?.launch {
            _status.emit(Status.Loading)
            _cacheErrorType.emit(null)
            useCase.requestList(requestUrl)
                .onSuccess {
                    val data = it.get()
                    _status.emit(Status.Success(data))
                    // A success with an attached exception keeps status as Success but reports the
                    // error here; otherwise null is emitted.
                    _cacheErrorType.emit(it.exception?.let { exception -> ErrorType.fromNetWorkError(exception) })
                    youtubePlayType = data.youtubePlayType
                }
                .onFailure {
                    _status.emit(Status.Error(ErrorType.fromNetWorkError(it)))
                }
        }
    }
}
