/*
 * Backs a scroll-menu screen by holding its load state in a StateFlow and reporting non-fatal load
 * errors through a separate SharedFlow. reloadData fetches data through the use case on a lazily
 * created coroutine scope and publishes Loading, Loaded or Error. Pager and tab callbacks only
 * change the selected index of a Loaded state. In loop mode the stored index is shifted into a
 * large multiple of the item count, and selectedItemIndex reduces it back to a real item position.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase

class ScrollMenuFragmentViewModel(
    application: Application,
    private val getScrollMenuDataUseCase: GetScrollMenuDataUseCase
) : AndroidViewModel(application) {
    private var coroutineScope : CoroutineScope? = null

    private val _uiState = MutableStateFlow<UiState>(UiState.Loading)
    val uiState : StateFlow<UiState> = _uiState

    private val _showCacheError = MutableSharedFlow<ErrorType>()
    val showCacheError = _showCacheError.asSharedFlow()

    // ループ表示時は選択indexをアイテム数で割った余りに変換
    val selectedItemIndex : Flow<Int?> = uiState.map { value ->
        if(value is UiState.Loaded){
            if(value.data.settings.enableLoop){
                // With 4 items, a stored index of 1073741821 maps to 1. maxOf keeps an empty item
                // list from causing division by zero.
                value.selectedIndex % maxOf(value.data.items.size, 1)
            }else{
                value.selectedIndex
            }
        }else{
            null
        }
    }

    fun getCoroutineScope() : CoroutineScope {
        // Created on first use and reused afterwards. SupervisorJob keeps one failed launch from
        // cancelling the others.
        return coroutineScope ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            coroutineScope = it
        }
    }

    fun getLoadedData() = (uiState.value as? UiState.Loaded)?.data

    fun getSettingSwipeEnabled() = getLoadedData()?.settings?.enableSwipe ?: false

    override fun onCleared() {
        super.onCleared()
        // If no scope exists yet, a fresh one is created here and cancelled straight away.
        getCoroutineScope().cancel()
        coroutineScope = null
    }

    /**
     * Does nothing until data has loaded. onTabSelected below behaves the same way.
     */
    fun onPagerSelected(index : Int){
        val status = uiState.value
        if(status is UiState.Loaded){
            _uiState.value = status.copy(selectedIndex = index)
        }
    }

    fun onTabSelected(index : Int){
        val status = uiState.value
        if(status is UiState.Loaded){
            _uiState.value = status.copy(selectedIndex = index)
        }
    }

    fun reloadData(url : String){
        getCoroutineScope().launch(Dispatchers.Default){
            // The old state and the reduced index are captured before Loading may be emitted, so
            // the selection survives a reload.
            val oldState = uiState.value as? UiState.Loaded
            val selectedItemIndex = selectedItemIndex.first() ?: 0

            // Loading is shown only on a first load. A reload keeps the current content on screen.
            if(uiState.value is UiState.Loaded == false){
                _uiState.emit(UiState.Loading)
            }

            val result = getScrollMenuDataUseCase.invoke(url)
            if(result.isSuccess){
                val callback = result.getOrThrow()
                val data = callback.get()
                // 変更があった際のみ内容を更新
                if(data != oldState?.data) {
                    var itemIndex = selectedItemIndex
                    // ループ表示時は選択indexを中央付近のループindexに変換
                    if (data.settings.enableLoop) {
                        val loop = selectedItemIndex
                        // The base is rounded down to a multiple of the item count, so the modulo
                        // still recovers the item. With 4 items: 1073741823 / 4 * 4 = 1073741820,
                        // and index 1 becomes 1073741821.
                        val baseLine = 1073741823 / maxOf(data.items.size, 1) * maxOf(data.items.size, 1)
                        itemIndex = loop + baseLine
                    }

                    _uiState.emit(UiState.Loaded(data, itemIndex))
                }else{
                    // When the data is unchanged, the existing, possibly already shifted, index is
                    // kept.
                    _uiState.emit(UiState.Loaded(data, oldState!!.selectedIndex))
                }

                // Cached data is still shown, but the user is told the fresh fetch failed.
                if(callback.isCache){
                    val e = callback.exception
                    // エラーを通知
                    _showCacheError.emit(e?.let { ErrorType.fromNetWorkError(e) } ?: ErrorType.UnknownError)
                }
            }else{
                val e = result.exceptionOrNull() ?: return@launch
                // A failure becomes a full Error state only when nothing has loaded yet.
                if(oldState == null){
                    _uiState.emit(UiState.Error(ErrorType.fromNetWorkError(e)))
                }else{
                    // 現在表示中の内容を維持
                    _uiState.emit(UiState.Loaded(oldState.data, oldState.selectedIndex))
                    // エラーを通知
                    _showCacheError.emit(ErrorType.fromNetWorkError(e))

                }
            }
        }
    }

    /**
     * Loaded pairs the data with the pager index, which can be a shifted loop index.
     */
    sealed class UiState{
        data object Loading : UiState()
        data class Error(val errorType: ErrorType) : UiState()
        data class Loaded(
            val data : ScrollMenuData,
            val selectedIndex: Int
        ) : UiState()
    }

    companion object

}
