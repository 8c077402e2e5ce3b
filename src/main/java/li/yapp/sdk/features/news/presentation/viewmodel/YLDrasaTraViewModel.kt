/*
 * Drives the news search screen through LiveData. Setting url loads its history, and search()
 * fetches results from url with a keyword query parameter and puts them in cells. Clicks and
 * swipes on rows go through the use case and then out to the screen's Callback. action, resultData
 * and deleteHistory report the history load, the search and the delete separately. Each step is
 * keyed by url, so search, history saves and swipes do nothing until url is set.
 */
package li.yapp.sdk.features.news.presentation.viewmodel

import android.net.Uri
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell
import li.yapp.sdk.features.news.domain.usecase.YLDrasaTraUseCase
import li.yapp.sdk.model.gson.YLLink

/**
 * News search: shows the history of opened results until a keyword is searched, then the results.
 * Opening a result stores it in the history of this search URL.
 */
@HiltViewModel
class YLDrasaTraViewModel @Inject constructor(
    application: BaseApplication,
    val useCase: YLDrasaTraUseCase
) : AndroidViewModel(application), YLDrasaTraCell.Callback {

    /**
     * Implemented by the screen. Every call goes through callback?., so events that happen while
     * no screen is attached are dropped.
     */
    interface Callback {
        fun onCancelClick()
        fun onResultCountClick()
        fun redirect(link: YLLink)
        fun hideSoftwareKeyboard()
    }

    enum class Action {
        Loading,
        Done,
        Failed
    }

    /**
     * Null until a screen attaches.
     */
    var callback: Callback? = null

    /**
     * The search URL; setting it shows its history.
     */
    var url: String? = null
        set(value) {
            field = value
            reloadHistory()
        }

    val cells = MutableLiveData<List<YLDrasaTraCell>?>()
    val searchText = MutableLiveData("")
    val resultCount = MutableLiveData("")

    /** State of the history load (set by ReloadSearchHistory). */
    val action = MutableLiveData<Action>()
    /**
     * Read-only view of action for observers.
     */
    val historyData: LiveData<Action> get() = action
    val resultData = MutableLiveData<Action>()
    val deleteHistory = MutableLiveData<Action>()

    fun reloadHistory() {
        // Without a url there is no history to load.
        val url = url ?: return
        viewModelScope.launch {
            ReloadSearchHistory(this@YLDrasaTraViewModel, url).reload()
        }
    }

    /**
     * Searches the keyword (an empty keyword shows the history again).
     */
    fun search(keyword: String) {
        val url = url ?: return
        searchText.value = keyword
        // A blank keyword (empty or only whitespace) ends the search without calling the use case:
        // results are marked Done, the count is cleared and the history is loaded again.
        if (keyword.isBlank()) {
            resultData.value = Action.Done
            resultCount.value = ""
            reloadHistory()
            return
        }
        callback?.hideSoftwareKeyboard()
        resultData.value = Action.Loading
        // Uri.Builder adds keyword as an encoded query parameter after any the url already has;
        // for example, the keyword "tokyo" adds keyword=tokyo.
        val query = Uri.parse(url).buildUpon().appendQueryParameter(QUERY_KEYWORD, keyword).build().toString()
        viewModelScope.launch {
            useCase.reloadData(query, this@YLDrasaTraViewModel)
                .onSuccess { list ->
                    cells.value = list
                    // The count is the number of rows as text; an empty result shows "0".
                    resultCount.value = list.size.toString()
                    resultData.value = Action.Done
                }
                .onFailure {
                    // On failure cells keep their previous rows, and only resultData changes, to
                    // Failed.
                    Log.w(TAG, "search -> ${it.message}")
                    resultData.value = Action.Failed
                }
        }
    }

    fun onCancelClick() {
        callback?.onCancelClick()
    }

    fun onResultCountClick() {
        callback?.onResultCountClick()
    }

    override fun onCellClick(cell: YLDrasaTraCell) {
        // A row without a link does nothing.
        val link = cell.link ?: return
        val url = url
        // Only a search result is saved to the history, and the redirect happens after saveHistory
        // returns. History rows, and any click made while url is null, redirect at once.
        if (cell.cellType == YLDrasaTraCell.CellType.SEARCH_RESULT && url != null) {
            viewModelScope.launch {
                useCase.saveHistory(url, cell.title, cell.imageUrl, link)
                callback?.redirect(link)
            }
        } else {
            callback?.redirect(link)
        }
    }

    /**
     * A swiped history row is deleted and the history reloaded.
     */
    fun onHistoryCellSwiped(position: Int) {
        val url = url ?: return
        // A position outside the list, or a list that has not loaded yet, is ignored.
        val cell = cells.value?.getOrNull(position) ?: return
        // Only history rows can be deleted; swiping a result row changes nothing.
        if (cell.cellType != YLDrasaTraCell.CellType.HISTORY) return
        viewModelScope.launch {
            useCase.deleteHistory(url, cell.title)
                .onSuccess {
                    deleteHistory.value = Action.Done
                    // The history is reloaded only after a successful delete; on failure the list
                    // stays as it is.
                    ReloadSearchHistory(this@YLDrasaTraViewModel, url).reload()
                }
                .onFailure { deleteHistory.value = Action.Failed }
        }
    }

    companion object {
        const val TAG = "YLDrasaTraViewModel"
        private const val QUERY_KEYWORD = "keyword"
    }
}
