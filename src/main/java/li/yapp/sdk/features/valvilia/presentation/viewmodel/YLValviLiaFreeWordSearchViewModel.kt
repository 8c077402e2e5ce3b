/*
 * Backs a free-word search screen in which typed text filters a list of up to 30 stored history
 * keywords, and view events become Action values that the screen observes. setup must run first,
 * because it stores the search parameters that every search needs and loads the histories. A
 * search trims the keyword, saves it if non-empty, emits Action.Search and passes the new
 * parameters to the list view model.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.content.res.Resources
import android.util.Log
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.features.valvilia.data.YLValviLiaFreeWordSearchRepository
import li.yapp.sdk.features.valvilia.domain.entity.SearchParam

internal class YLValviLiaFreeWordSearchViewModel(
    private val resources: Resources,
    private val repository: YLValviLiaFreeWordSearchRepository
) : ViewModel() {

    sealed class Action {

        data class Search(val searchParam: SearchParam) : Action()

        object CloseSoftKeyboard : Action()

        object RequestSearchTextFocus : Action()

        object Cancel : Action()

    }

    companion object {

        private val TAG = YLValviLiaFreeWordSearchViewModel::class.simpleName

    }

    /**
     * Null until setup runs; any search started before then throws IllegalStateException.
     */
    private var searchParam: SearchParam? = null

    private val actionLiveData = MutableLiveData<Action>()

    val action: LiveData<Action> get() = actionLiveData

    /**
     * Overriding setValue makes every assignment, including those from the view, re-filter the
     * history list straight away.
     */
    val searchText = object : MutableLiveData<String>("") {

        override fun setValue(value: String?) {
            super.setValue(value)

            filterHistory(value ?: "")

        }

    }

    /**
     * Example: text "ab" gives VISIBLE and the end padding from the dimension resource, while
     * empty text gives INVISIBLE and padding 0.
     */
    val deleteIconVisibility: LiveData<Int> = searchText.map { if (it.isNotEmpty()) View.VISIBLE else View.INVISIBLE }

    val searchTextEditPaddingEnd: LiveData<Int> = deleteIconVisibility.map {
        when (it) {
            View.VISIBLE -> resources.getDimensionPixelSize(R.dimen.ec_connect_free_word_edit_end_padding)
            else         -> 0
        }
    }

    private val allHistories = ArrayList<String>()

    private val historiesLiveData = MutableLiveData<List<String>>()

    val histories: LiveData<List<String>> get() = historiesLiveData

    private val emptyMessageVisibleLiveData = MutableLiveData<Boolean>(false)

    val emptyMessageVisible: LiveData<Boolean> get() = emptyMessageVisibleLiveData

    /**
     * Set once a search starts, so the return transition no longer restores the earlier text.
     */
    private var searchStarted = false

    /**
     * Matching is a case-sensitive substring test, and an empty keyword shows all histories in
     * their stored order.
     */
    private fun filterHistory(keyword: String) {
        val filtered = if (keyword.isEmpty()) {
            allHistories
        } else {
            allHistories.filter { it.contains(keyword) }
        }

        historiesLiveData.value = filtered
    }

    fun onBackgroundClick() {
        actionLiveData.value = Action.CloseSoftKeyboard
    }

    fun onCancelClick() {
        actionLiveData.value = Action.Cancel
    }

    /**
     * Returns true only for the IME search action, marking the event as consumed; all other
     * actions return false.
     */
    fun onEditorAction(actionId: Int): Boolean =
        when (actionId) {
            EditorInfo.IME_ACTION_SEARCH -> {
                val keyword = searchText.value ?: ""

                val param = searchParam ?: throw IllegalStateException()

                viewModelScope.launch { startSearch(keyword, param) }

                true
            }

            else                         -> false
        }

    fun onEndEnterTransitionAnimation() {
        actionLiveData.value = Action.RequestSearchTextFocus
    }

    fun onHistoryItemClick(history: String) {
        val param = searchParam ?: throw IllegalStateException()

        viewModelScope.launch { startSearch(history, param) }
    }

    fun onHistoryListScrollStateChanged(newState: Int) {
        when (newState) {
            // Only the start of a drag hides the keyboard; idle and settling states are ignored.
            RecyclerView.SCROLL_STATE_DRAGGING -> actionLiveData.value = Action.CloseSoftKeyboard
        }
    }

    fun onStartReturnTransitionAnimation() {
        // If no search ran, leaving the screen resets the text to the original free word and drops
        // unsubmitted edits.
        if (!searchStarted) {
            searchText.value = searchParam?.freeWord ?: ""
        }

        actionLiveData.value = Action.CloseSoftKeyboard
    }

    fun onTextDeleteClick() {
        searchText.value = ""
    }

    fun setup(currentSearchParam: SearchParam) {
        Log.d(TAG, "search text live data -> ${searchText}")
        searchParam = currentSearchParam

        // Setting the text filters the history that is loaded so far, which may still be empty;
        // the load below filters again once the entries arrive.
        searchText.value = currentSearchParam.freeWord ?: ""

        viewModelScope.launch {
            allHistories.clear()
            allHistories.addAll(repository.findLatestHistoriesOf(30).mapNotNull { it.keyword })

            historiesLiveData.value = allHistories
            // The empty message reflects the whole history, not the filtered result.
            emptyMessageVisibleLiveData.value = allHistories.isEmpty()

            // Reapplies the current text so that the list matches whatever was typed while the
            // load ran.
            filterHistory(searchText.value ?: "")
        }
    }

    private suspend fun startSearch(keyword: String, searchParam: SearchParam) {
        val trimmedKeyword = keyword.trim()

        // Blank keywords are not saved; for example, "  shoes " is saved and searched as "shoes".
        if (trimmedKeyword.isNotEmpty()) {
            repository.saveHistory(trimmedKeyword)
        }

        // Writing the trimmed text back also re-filters the history list.
        searchText.value = trimmedKeyword

        searchStarted = true

        // An empty keyword turns the free word into null rather than an empty string.
        val newSearchParam = searchParam.copy(
            freeWord = if (trimmedKeyword.isNotEmpty()) trimmedKeyword else null
        )

        actionLiveData.value = Action.Search(
            searchParam = newSearchParam
        )

        // Called on the class itself, not an instance, to share the new parameters with the list
        // screen.
        YLValviLiaListViewModel.updateSearchParam(newSearchParam)
    }

}
