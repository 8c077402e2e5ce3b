/*
 * Drives a bio card screen. reloadData fetches data for tabbarLink through the use case off the
 * main thread, then on Main points each returned cell's callback back at this model and publishes
 * the cells and brightness through state flows. Taps, search entries, history clicks and keyboard
 * requests come back from the cells through the four callback interfaces and are forwarded to the
 * host's CallBack. onResume starts listening for saved-favorites events and reloads on each one;
 * onPause stops that, and onCleared cancels the shared scope.
 */
package li.yapp.sdk.features.freelayout

import kotlinx.coroutines.SupervisorJob
import android.app.Application
import android.net.Uri
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.presentation.ActivationManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioData
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.model.gson.YLLink

class YLBioViewModel(
    application: Application,
    private val useCase: YLBioUseCase,
    activationManager: ActivationManager
) : AndroidViewModel(application),
    YLBioNormalCell.YLBioNormalViewModelCallback,
    YLBioDividedCell.YLBioDividedViewModelCallback,
    YLBioSearchBarCell.YLBioSearchBarViewModelCallback,
    YLBioCarouselCell.YLBioCarouselViewModelCallback
{
    // Created on first access by the scope getter and set back to null in onCleared, so any later
    // access builds a fresh scope.
    private var scopeInstance: CoroutineScope? = null
    // Assigned only in onResume, so onPause must not run before the first onResume or the lateinit
    // access throws.
    private lateinit var savedFavoritesScope: CoroutineScope
    private val scope : CoroutineScope
        get() {
            // SupervisorJob keeps one failing child from cancelling the others; Main.immediate
            // runs a launch at once when the caller is already on the main thread.
            return scopeInstance ?: CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate).also {
                scopeInstance = it
            }
        }

    // Implemented by the host. Every call site uses a safe call, so with no callback set the
    // events are dropped.
    interface CallBack {
        fun showErrorSnackbar(errorType: ErrorType)
        fun showErrorScreen(errorType: ErrorType)
        fun redirect(link: YLLink)
        fun sendScreen(title: String, id: String)
        fun historyItemClick()
        fun hideSoftwareKeyboard(searchView: View)
        fun showLoadingDialog()
        fun hideLoadingDialog()
    }
    var callBack: CallBack? = null
    var tabbarLink: YLLink? = null
    // Set after a search entry that saves a keyword, passed to the use case on the next reload,
    // and cleared only when a reload succeeds.
    private var searchPending = false

    /**
     * BIOカードに表示されるセル一覧
     */
    val cells: MutableStateFlow<List<YLBioCell>?> = MutableStateFlow(null)
    // Updated together with cells on each successful reload and null until the first one.
    val brightness: MutableStateFlow<Int?> = MutableStateFlow(null)

    var title: String = ""
    var id: String = ""

    /**
     * BIOデータをリロードします
     */
    fun reloadData() : Job{
        // Returns the Job so callers can join or cancel it; when tabbarLink is null the coroutine
        // finishes without doing anything.
        return scope.launch(Dispatchers.Default) {
            tabbarLink?.let { link: YLLink ->
                if (cells.value == null) {
                    // The loading dialog is shown only while no cells have been published yet, so
                    // later reloads refresh without it.
                    withContext(Dispatchers.Main) {
                        callBack?.showLoadingDialog()
                    }
                }
                val result: Result<Cacheable<YLBioData>> = useCase.reloadData(link, searchPending, this@YLBioViewModel)
                result.onSuccess { ylBioCacheable ->
                    val ylBioData = ylBioCacheable.get()
                    withContext(Dispatchers.Main) {
                        // State is changed on Main, the same thread that delivers the CallBack
                        // calls.
                        searchPending = false
                        title = ylBioData.title
                        id = ylBioData.id
                        callBack?.sendScreen(title, id)
                        // Callbacks are attached before the cells are published, so any cell the
                        // UI binds already reports back here; cells of other types get no
                        // callback.
                        ylBioData.cells.forEach { ylBioCell ->
                            when (ylBioCell) {
                                is YLBioNormalCell -> ylBioCell.callback = this@YLBioViewModel
                                is YLBioDividedCell -> ylBioCell.callback = this@YLBioViewModel
                                is YLBioSearchBarCell -> ylBioCell.callback = this@YLBioViewModel
                                is YLBioCarouselCell -> ylBioCell.callback = this@YLBioViewModel
                            }
                        }
                        cells.value = ylBioData.cells
                        brightness.value = ylBioData.brightness
                        // Cached data still updates the screen, but a snackbar reports the
                        // failure. With no stored exception, UnknownError is shown.
                        if (ylBioCacheable.isCache) {
                            // キャッシュデータを返す場合はエラー通知を表示します
                            val errorType = ylBioCacheable.exception?.let {
                                ErrorType.fromNetWorkError(it)
                            } ?: ErrorType.UnknownError
                            callBack?.showErrorSnackbar(errorType)
                        }
                    }
                }.onFailure { throwable ->
                    withContext(Dispatchers.Main) {
                        if (cells.value != null) {
                            // 正常取得済のデータがある場合はエラー通知を表示します
                            callBack?.showErrorSnackbar(ErrorType.fromNetWorkError(throwable))
                        } else {
                            // 正常取得済のデータがない場合はエラー画面を表示します
                            callBack?.showErrorScreen(ErrorType.fromNetWorkError(throwable))
                        }
                    }
                }
                // Runs after both success and failure, so the dialog is always hidden once the
                // fetch ends.
                withContext(Dispatchers.Main) {
                    callBack?.hideLoadingDialog()
                }
            }
        }
    }

    // セルからのリダイレクト要求
    override fun redirect(link: YLLink) {
        callBack?.redirect(link)
    }

    // 検索アイテムからのリダイレクト。キーワードを履歴に保存する。
    override fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String) {
        callBack?.redirect(link)
        // The redirect above always happens. The keyword is saved only when searchText is not
        // blank and defaultHref carries a non-blank url query parameter.
        val uri = Uri.parse(defaultHref)
        val redirectUrl = uri.getQueryParameter("url")
        if (!searchText.isBlank() && redirectUrl?.isNotBlank() == true) {
            // The save is not awaited; searchPending is set right away, even before the save
            // finishes.
            scope.launch {
                useCase.historySave(redirectUrl, searchText)
            }
            searchPending = true
        }
    }

    // 検索後に検索履歴アイテムから遷移
    override fun historyItemClick() {
        callBack?.historyItemClick()
    }

    override fun hideSoftwareKeyboard(searchView: View) {
        callBack?.hideSoftwareKeyboard(searchView)
    }

    // お気に入り一覧が変更された際の処理
    fun onResume() {
        // Each resume creates a new scope and overwrites the old reference, so the matching
        // onPause is needed to stop the previous collector.
        savedFavoritesScope = CoroutineScope(Dispatchers.Default)
        savedFavoritesScope.launch {
            // Each event launches its own reload on the shared scope, so a burst of events can
            // start overlapping reloads.
            EventSingleton.savedFavorites.events.collect {
                //お気に入り更新処理を追加
                reloadData()
            }
        }
    }

    // お気に入り一覧監視の終了
    fun onPause() {
        savedFavoritesScope.cancel()
    }

    override fun onCleared() {
        super.onCleared()
        // Cancels any reloads and history saves still running.
        this.scope.cancel()
        this.scopeInstance = null
    }

    class Factory(
        private val application: Application,
        private val useCase: YLBioUseCase,
        private val activationManager: ActivationManager
    ) : ViewModelProvider.Factory {
        /**
         * Always builds a YLBioViewModel, whatever modelClass asks for.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T = YLBioViewModel(application, useCase, activationManager) as T
    }

    companion object {
        private const val TAG = "YLBioViewModel"
    }
}
