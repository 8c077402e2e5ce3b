/*
 * Loads one photo detail entry for an id and detail id pair and publishes it as UI state.
 * reloadData sets status to Loading, clears showCacheError, then calls YLPhotoUseCase on the IO
 * dispatcher and emits Success or Error. If the data comes back together with an exception, the
 * data still goes to status and the mapped error goes to showCacheError.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel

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
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

internal class YLPhotoDetailViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted("id") private val id: String,
    @Assisted("detailId") private val detailId: String,
): ViewModel() {
    companion object {
        private val TAG = javaClass.simpleName
    }

    @AssistedFactory
    interface Factory {
        /**
         * Both arguments are Strings, so the "id" and "detailId" qualifiers are what let Dagger
         * match each one to its constructor parameter.
         */
        fun create(
            @Assisted("id") id: String,
            @Assisted("detailId") detailId: String,
        ): YLPhotoDetailViewModel
    }

    sealed class Status{
        data object Initial: Status()
        data object Loading: Status()
        class Success(val data: YLPhotoDetailInfo): Status()
        class Error(val errorType: ErrorType): Status()
    }

    private val mutableStatus: MutableStateFlow<Status> = MutableStateFlow(Status.Initial)
    val status: StateFlow<Status> = mutableStatus.asStateFlow()

    /**
     * Backed by a StateFlow, so a new collector gets the latest value at once, and emitting a
     * value equal to the current one, such as null after null, notifies no one.
     */
    private val mutableShowCacheError: MutableSharedFlow<ErrorType?> = MutableStateFlow(null)
    val showCacheError: SharedFlow<ErrorType?> = mutableShowCacheError.asSharedFlow()

    private var scope: CoroutineScope? = null
    /**
     * Created on first use on Main.immediate; SupervisorJob keeps one failed launch from
     * cancelling the others.
     */
    private fun getScope() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    override fun onCleared() {
        super.onCleared()
        // Goes through getScope, so if no scope exists one is created here only to be cancelled.
        getScope().cancel()
        scope = null
    }

    /**
     * Each call launches a new coroutine without cancelling earlier ones, so overlapping calls
     * publish in the order they finish.
     */
    fun reloadData(){
        getScope().launch {
            mutableStatus.emit(Status.Loading)
            mutableShowCacheError.emit(null)
            withContext(Dispatchers.IO){
                val data = useCase.requestPhotoDetailInfo(id, detailId)

                data.onSuccess {
                    mutableStatus.emit(Status.Success(it.get()))
                    // The result carries both a value and an optional exception; if there is no
                    // exception, null is emitted and the cache error stays cleared.
                    val errorType = it.exception?.let {
                        ErrorType.fromNetWorkError(
                            throwable = it
                        )
                    }
                    mutableShowCacheError.emit(errorType)
                }.onFailure {
                    mutableStatus.emit(Status.Error(
                        ErrorType.fromNetWorkError(
                            throwable = it
                        )
                    ))
                }
            }
        }
    }
}
