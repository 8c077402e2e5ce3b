/*
 * Loads the photo data for one id and exposes it as a status flow plus a separate error flow.
 * reloadData marks status as Loading, clears showCacheError, asks YLPhotoUseCase for the data on
 * the IO dispatcher, and then publishes Success or Error. A successful result that also carries an
 * exception keeps its data in status and sends the mapped error through showCacheError.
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
import li.yapp.sdk.features.photo.domain.entity.YLPhotoInfo
import li.yapp.sdk.features.photo.domain.usecase.YLPhotoUseCase

internal class YLPhotoViewModel @AssistedInject constructor(
    private val useCase: YLPhotoUseCase,
    @Assisted private val id: String,
): ViewModel() {
    companion object {
        private val TAG = javaClass.simpleName
    }

    @AssistedFactory
    interface Factory {
        /**
         * A single String argument needs no qualifier, unlike the two-argument detail factory.
         */
        fun create(
            id: String,
        ): YLPhotoViewModel
    }

    /**
     * Stays Initial until the first reloadData call.
     */
    sealed class Status{
        data object Initial: Status()
        data object Loading: Status()
        class Success(val data: YLPhotoInfo): Status()
        class Error(val errorType: ErrorType): Status()
    }

    private val mutableStatus: MutableStateFlow<Status> = MutableStateFlow(Status.Initial)
    val status: StateFlow<Status> = mutableStatus.asStateFlow()

    /**
     * As a StateFlow it replays its latest value to new collectors and ignores an emit equal to
     * the current value.
     */
    private val mutableShowCacheError: MutableSharedFlow<ErrorType?> = MutableStateFlow(null)
    val showCacheError: SharedFlow<ErrorType?> = mutableShowCacheError.asSharedFlow()

    private var scope: CoroutineScope? = null
    /**
     * Lazily created on Main.immediate; onCleared cancels it and drops the reference.
     */
    private fun getScope() = scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also { scope = it }

    override fun onCleared() {
        super.onCleared()
        getScope().cancel()
        scope = null
    }

    fun reloadData(){
        // Every call starts a separate coroutine, and earlier calls keep running.
        getScope().launch {
            mutableStatus.emit(Status.Loading)
            mutableShowCacheError.emit(null)
            withContext(Dispatchers.IO){
                val data = useCase.requestPhotoInfo(id)

                data.onSuccess {
                    mutableStatus.emit(Status.Success(it.get()))
                    val errorType = it.exception?.let {
                        ErrorType.fromNetWorkError(
                            throwable = it
                        )
                    }
                    errorType?.let {
                        mutableShowCacheError.emit(it)
                    }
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
