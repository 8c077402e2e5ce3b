/*
 * Loads PR detail data through the use case and exposes it as a Status state flow that moves from
 * Loading to Success or Error. It also passes cell events (redirects, keyboard, history, likes) on
 * to the host Callback. reloadData has to run before anything else does real work, because
 * switchLike and onLikeAnimationEnd act only once the status is Success. All work is launched on a
 * lazily built main-thread supervisor scope, which onCleared cancels and drops. Once data has been
 * shown, a failed reload leaves it in place and raises a cache warning instead of an error.
 */
package li.yapp.sdk.features.news.presentation.viewmodel

import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.features.news.domain.entity.YLPrDetailData
import li.yapp.sdk.features.news.domain.usecase.YLPrDetailUseCase
import li.yapp.sdk.model.gson.YLLink

internal class YLPrDetailViewModel(private val useCase: YLPrDetailUseCase)
    : ViewModel(),
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioPrDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback,
    YLBioLikeCell.YLBioLikeViewModelCallback {
    /**
     * Host hook; every forwarded event is silently dropped while this is null.
     */
    var callback: Callback? = null

    /**
     * Last link given to reloadData; switchLike reads its href to build the like request.
     */
    private var currentLink: YLLink? = null
    private var entryLinks: List<YLLink>? = null

    /**
     * Backing field for scope; it is null before first use and again after onCleared.
     */
    private var coroutineScope: CoroutineScope? = null

    // Created lazily and recreated after onCleared has released it
    private val scope: CoroutineScope
        get() = coroutineScope ?: kotlinx.coroutines.CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
            coroutineScope = it
        }

    /**
     * Starts as Loading until the first reload finishes.
     */
    private val mutableStatus = MutableStateFlow<Status>(Status.Loading)
    val status: StateFlow<Status> = mutableStatus.asStateFlow()

    fun reloadData(link: YLLink, entryLinks: List<YLLink>?) {
        Log.d(TAG, "reloadData -> link=$link, entryLinks=$entryLinks")
        currentLink = link
        this.entryLinks = entryLinks
        scope.launch {
            // A refresh after a successful load keeps the Success state, so the page is not
            // blanked back to Loading.
            if (mutableStatus.value !is Status.Success) {
                mutableStatus.value = Status.Loading
            }
            val result = useCase.reloadData(link, this@YLPrDetailViewModel)
            result.onSuccess {
                it.get().let { data ->
                    Log.d(TAG, "reloadData -> $data")
                    // Tracking is sent only when entry links are given: exactly one sends the
                    // plain event, and two or more send the variant that also carries link.title
                    // as the tab name.
                    if (!entryLinks.isNullOrEmpty()) {
                        if (entryLinks.count() == 1) {
                            callback?.sendScreenTrackingForPrMaster(data.title, data.id)
                        } else {
                            callback?.sendScreenTrackingForPrMasterWithContentName(data.title, data.id, link.title)
                        }
                    }
                    mutableStatus.value = Status.Success(data)
                    // Cached data is still published as Success, and the warning follows it.
                    if (it.isCache) {
                        // A cached result that carries no exception is reported as UnknownError.
                        val errorType = it.exception?.let { t -> ErrorType.fromNetWorkError(t) } ?: ErrorType.UnknownError
                        callback?.showCacheWarning(errorType)
                    }
                }
            }
            result.exceptionOrNull()?.let {
                Log.w(TAG, "reloadData -> ${it.message}")
                val errorType = ErrorType.fromNetWorkError(it)
                // A failure after data was shown keeps the old data and only warns; otherwise the
                // status becomes Error.
                if (mutableStatus.value is Status.Success) {
                    callback?.showCacheWarning(errorType)
                } else {
                    mutableStatus.value = Status.Error(errorType)
                }
            }
        }
    }

    override fun redirect(link: YLLink) {
        Log.d(TAG, "redirect -> $link")
        callback?.redirect(link)
    }

    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        Log.d(TAG, "redirectFromSearchEntry -> $link")
        callback?.redirect(link)

        // The keyword is the url query parameter of defaultHref, so "search?url=shoes" gives
        // "shoes".
        val keyword = Uri.parse(defaultHref).getQueryParameter("url")
        // History is saved only when both the typed text and the keyword are non-blank, while the
        // redirect above happens in every case.
        if (!searchText.isBlank() && !keyword.isNullOrBlank()) {
            scope.launch {
                useCase.historySave(keyword, searchText)
            }
        }
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        Log.d(TAG, "hideSoftwareKeyboard -> $searchView")
        callback?.hideSoftwareKeyboard(searchView)
    }

    override fun historyItemClick() {
        Log.d(TAG, "historyItemClick")
        callback?.historyItemClick()
    }

    /**
     * Does nothing when the cell has no like or the status is not Success; otherwise both like
     * flags are flipped at once, before the request starts.
     */
    override fun switchLike(cell: YLBioLikeCell) {
        val like = cell.like ?: return
        val data = (status.value as? Status.Success)?.detailData ?: return
        val title = data.title
        val id = data.id
        like.isLiked = !like.isLiked
        like.toggled = !like.toggled
        scope.launch {
            val href = currentLink?.href ?: return@launch
            // objectName (the page id) is the last "/"-separated segment of href up to its "?";
            // objectId (the variant) is the text after the last "=".
            val objectName = href.split("/").lastOrNull()
                ?.split("?")
                ?.first() ?: return@launch
            // For example, href "pr/abc?id=7" gives objectName "abc" and objectId "7"; an href
            // with no "=" gives the whole href as objectId.
            val objectId = href.split("=").lastOrNull() ?: return@launch
            val currentCount = cell.getCurrentCount()
            val result = useCase.setLike(objectName, objectId, like.isLiked)
            result.onSuccess {
                // The event reports the new like state and the count read before the request;
                // nothing is sent when the request fails.
                callback?.sendLikeEvent(like.isLiked, id, title, currentCount)
            }
        }
    }

    override fun onLikeAnimationEnd(cell: YLBioLikeCell) {
        val data = (status.value as? Status.Success)?.detailData ?: return
        // indexOf gives -1 when the cell is not in the loaded list, and that value is passed on
        // unchanged.
        val index = data.cells.indexOf(cell)
        callback?.notifyItemChanged(index)
    }

    override fun onCleared() {
        super.onCleared()
        // Reading scope here builds a new one if none exists; nulling the field lets a later
        // launch create a fresh scope.
        scope.cancel()
        coroutineScope = null
    }

    interface Callback {
        fun redirect(link: YLLink)
        fun hideSoftwareKeyboard(searchView: View)
        fun historyItemClick()
        fun showCacheWarning(errorType: ErrorType)
        fun sendScreenTrackingForPrMaster(title: String, id: String)
        fun sendScreenTrackingForPrMasterWithContentName(contentName: String, id: String, tabName: String)
        fun sendLikeEvent(isLike: Boolean, id: String, title: String, count: String)
        fun notifyItemChanged(index: Int)
    }

    /**
     * Returns a YLPrDetailViewModel for any requested modelClass; the unchecked cast holds only
     * when T is that class.
     */
    internal class Factory(private val useCase: YLPrDetailUseCase) : ViewModelProvider.NewInstanceFactory() {

        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, "create -> $modelClass")
            return YLPrDetailViewModel(useCase) as T
        }
    }

    /**
     * Error is set only when a load fails before any Success has been shown.
     */
    sealed class Status {
        data object Loading : Status()
        data class Success(val detailData: YLPrDetailData) : Status()
        data class Error(val errorType: ErrorType) : Status()
    }

    companion object {
        private val TAG = YLPrDetailViewModel::class.java.simpleName
    }

}
