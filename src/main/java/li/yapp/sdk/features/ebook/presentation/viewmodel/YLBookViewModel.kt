/*
 * Loads a book series from a URL and either publishes it as a Status or, when the series holds
 * exactly one book, hands navigation straight to the callback. Coroutines run on a scope that is
 * built lazily on the main dispatcher and cancelled in onCleared. The callback is held only
 * through a SoftReference, so navigation and tracking are skipped once it is gone or unset.
 * selectBook reads the Success status to pick a cell, so it does nothing until reloadData has
 * published a list.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import java.lang.ref.SoftReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase
import li.yapp.sdk.model.gson.YLLink

internal class YLBookViewModel(
    private val useCase: YLBookUseCase,
) : ViewModel() {

    companion object {
        private const val TAG = "YLBookViewModel"
    }

    /**
     * reloadData passes skipThis as true on its single-book path, and selectBook passes false.
     */
    internal interface Callback {
        fun moveBookDetail(link: YLLink, title: String, skipThis: Boolean)
        fun sendScreenTracking(title: String?, id: String?)
    }
    sealed class Status {
        data object Initial: Status()
        data object Loading: Status()
        data class Success(val data: YLBookSeriesData): Status()
        data class Error(val errorType: ErrorType): Status()
    }

    /**
     * getScope creates this on first use, and onCleared drops it.
     */
    private var scope: CoroutineScope? = null
    private var callbackReference: SoftReference<Callback>? = null

    var navigationTitle: String = ""

    val _status = MutableStateFlow<Status>(Status.Initial)
    val status = _status.asStateFlow()
    /**
     * Being a StateFlow, this gives new collectors the latest value at once; null means there is
     * no cache error, and emitting an equal value does not notify again.
     */
    private val mutableShowCacheError = MutableStateFlow<ErrorType?>(null)
    val showCacheError = mutableShowCacheError.asSharedFlow()

    /**
     * SupervisorJob stops one failed load from cancelling the others, and Main.immediate starts a
     * launch at once when the caller is already on the main thread.
     */
    private fun getScope(): CoroutineScope {
        return scope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            scope = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels pending loads; clearing the field lets a later getScope build a fresh scope.
        getScope().cancel()
        scope = null
    }

    /**
     * Null when no callback is set or when the garbage collector has cleared the soft reference.
     */
    val callback get() = callbackReference?.get()

    fun setCallback(callback: Callback?) {
        // Passing null stores a reference to null, which acts the same as having no callback.
        callbackReference = SoftReference(callback)
    }

    /**
     * Loading is set synchronously, before the coroutine starts; the cache error is then reset so
     * an earlier one is not shown again.
     */
    fun reloadData(url: String) {
        _status.value = Status.Loading
        getScope().launch {
            mutableShowCacheError.emit(null)
            val result = useCase.fetchBookSeries(url)
            when {
                result.isFailure -> {
                    result.exceptionOrNull()?.let {
                        Log.w(TAG, it.message.orEmpty())
                        _status.value = Status.Error(ErrorType.fromNetWorkError(it))
                    }
                }
                result.isSuccess -> {
                    result.getOrThrow().let { cacheable ->
                        val data = cacheable.get()
                        Log.d(TAG, data.toString())
                        // A series with a single book opens that book's detail directly.
                        if (data.cells.size == 1) {
                            // In this branch status stays Loading, and nothing happens when no
                            // callback is set or the cell has no link.
                            callback?.let { callback ->
                                val link = data.cells[0].link ?: return@let
                                // A non-empty navigationTitle wins, then the series title, then an
                                // empty string; for example, navigationTitle "" with series title
                                // "Vol" gives "Vol".
                                val title = navigationTitle.takeIf { it.isNotEmpty() } ?: data.title ?: ""
                                callback.moveBookDetail(link, title, true)
                            }
                        } else {
                            _status.value = Status.Success(data)
                            // A null exception emits null, which clears any earlier cache error.
                            mutableShowCacheError.emit(cacheable.exception?.let { ErrorType.fromNetWorkError(it) })
                        }
                        // Tracking is sent after either branch.
                        callback?.sendScreenTracking(data.title ?: "", data.feedId)
                    }
                }
            }
        }
    }

    fun selectBook(position: Int) {
        val data = (status.value as? Status.Success)?.data ?: return

        // Positions at or beyond the cell count are ignored; for example, with 3 cells, position 3
        // returns here.
        if (position >= data.cells.size) return
        callback?.let { callback ->
            val link = data.cells[position].link ?: return@let
            val title = navigationTitle.takeIf { it.isNotEmpty() } ?: data.title ?: ""
            callback.moveBookDetail(link, title, false)
        }
    }
}
