/*
 * Runs a barcode-history screen: reloadData loads histories through the use case on the IO
 * dispatcher and publishes them as LiveData cells and two visibility flags. Each cell gets this
 * view model as its callback, so a tapped cell's finishActivity is passed on to the screen's
 * CallBack, as is onBackButtonClick. The screen must set callBack itself, and while it is null
 * both events are dropped.
 */
package li.yapp.sdk.features.barcode.presentation.viewmodel

import android.view.View

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell
import li.yapp.sdk.features.barcode.domain.usecase.YLBarcodeReaderHistoryUseCase

import kotlinx.coroutines.Dispatchers

internal class YLBarcodeReaderHistoryViewModel(
    private val useCase: YLBarcodeReaderHistoryUseCase
) : ViewModel(), YLBarcodeReaderHistoryCell.CallBack {

    companion object {
        private val TAG = "YLBarcodeReaderHistoryViewModel"
    }

    /**
     * The screen that owns this view model implements this to receive the events the view model
     * does not handle itself.
     */
    interface CallBack {
        /**
         * バーコードの情報からActivityを開く
         * @param url バーコードの値
         */
        fun finishActivity(url: String)

        /**
         * 画面を閉じる
         */
        fun popBackStack()
    }
    //----------------------------------------------------------------------------------------------
    // variable properties
    //----------------------------------------------------------------------------------------------
    var cells = MutableLiveData<List<YLBarcodeReaderHistoryCell>>()
    var callBack: CallBack? = null
    var historyListVisibility = MutableLiveData<Int>()
    var emptyMessageVisibility = MutableLiveData<Int>()

    //----------------------------------------------------------------------------------------------
    // initializer
    //----------------------------------------------------------------------------------------------
    init {
        // Both views start hidden, so neither the list nor the empty message shows before the
        // first load finishes.
        historyListVisibility.value = View.GONE
        emptyMessageVisibility.value = View.GONE
    }

    //----------------------------------------------------------------------------------------------
    // event handler
    //----------------------------------------------------------------------------------------------
    override fun finishActivity(url: String) {
        callBack?.finishActivity(url)
    }

    //----------------------------------------------------------------------------------------------
    // public method
    //----------------------------------------------------------------------------------------------

    fun onBackButtonClick() {
        callBack?.popBackStack()
    }

    fun reloadData(completion: String) {
        // Dispatchers.IO is the dispatcher used for the load, so results are published with postValue rather
        // than setting value directly.
        viewModelScope.launch(Dispatchers.IO) {
            // A failed load is caught and nothing is posted, so the previous state stays, which at
            // first means both views are hidden.
            runCatching {
                useCase.loadHistories(completion)
            }.onSuccess { histories ->
                emptyMessageVisibility.postValue(if (histories.isEmpty()) View.VISIBLE else View.GONE)
                // After each load the two flags are opposite: no histories shows only the empty
                // message, and any other count shows only the list.
                historyListVisibility.postValue(if (histories.isEmpty()) View.GONE else View.VISIBLE)
                // A history whose result is null becomes a cell with an empty string.
                cells.postValue(histories.map { YLBarcodeReaderHistoryCell(this@YLBarcodeReaderHistoryViewModel, it.result.orEmpty()) })
            }
        }
    }
}
