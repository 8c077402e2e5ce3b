/*
 * Turns the observed notification history into display cells, filters them by tags taken from the
 * tab URL, and passes user actions on to a screen-side Callback. History items go through
 * convertToNotificationCell and then the tag filter, and reach the screen as LiveData collected on
 * defaultDispatcher. Each emitted cell is copied with this view model as its callback, so cell
 * actions come back through the overridden methods. reloadData fetches the layout for tabUrl on
 * defaultDispatcher and reports back on mainDispatcher. setTabUrl sets both tabUrl and
 * selectedTags; until it runs the URL is empty and no filter applies.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.di.DefaultDispatcher
import li.yapp.sdk.di.MainDispatcher
import li.yapp.sdk.features.notification.domain.entity.NotificationItem
import li.yapp.sdk.features.notification.domain.entity.NotificationScreenId
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryScreenLayoutUseCase
import li.yapp.sdk.features.notification.domain.usecase.NotificationHistoryUseCase
import li.yapp.sdk.features.notification.domain.usecase.ReadNotificationUseCase
import li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell
import li.yapp.sdk.model.gson.YLLink

@HiltViewModel
class YLNotificationViewModel @Inject constructor(
    private val useCase: NotificationHistoryScreenLayoutUseCase,
    notificationHistoryUseCase: NotificationHistoryUseCase,
    private val readNotificationUseCase: ReadNotificationUseCase,
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val application: Application,
    @MainDispatcher
    private val mainDispatcher: CoroutineDispatcher,
    @DefaultDispatcher
    private val defaultDispatcher: CoroutineDispatcher,
) : ViewModel(), YLNotificationCell.YLNotificationViewModelCallback {

    interface Callback {
        fun redirect(ylLink: YLLink)
        fun showErrorScreen(errorType: ErrorType)
        fun showCacheWarning(errorType: ErrorType)
        fun showNetworkWarning()
        fun changeLoadingVisibility(visibility: Boolean)
        fun sendScreen(id: NotificationScreenId, title: String?)
        fun sendEventForNotificationDetail(summary: String?, execute_at: Date)
        fun sendEventForNotificationOpen(summary: String?, execute_at: Date)
    }

    /**
     * Every use goes through a safe call, so events raised while no callback is set are silently
     * dropped.
     */
    var callback: Callback? = null
    private var tabUrl = ""
    /**
     * Read when the history flow emits, not observed itself, so changing it only affects the next
     * emission.
     */
    private var selectedTags: List<String> = listOf()

    private val cellFlow = notificationHistoryUseCase.observe().map { items ->
        items.map { item ->
            convertToNotificationCell(item)
        }
    }

    /**
     * With selectedTags ["news"], an item tagged ["news","sale"] is kept and one tagged ["sale"]
     * is dropped. An empty selection keeps every cell.
     */
    private val filteredCellFlow = cellFlow.map { cells ->
        if (selectedTags.isEmpty()) {
            cells
        } else {
            cells.filter {
                it.item.tags.any { tag ->
                    tag in selectedTags
                }
            }
        }
    }

    /**
     * The online check runs on every emission, so each history update while offline asks for
     * another network warning. The cells still pass through unchanged apart from the callback.
     */
    val cells: LiveData<List<YLNotificationCell>> =
        filteredCellFlow.asLiveData(defaultDispatcher).map { items ->
            if (!YLNetworkUtil.isOnline(context = application)) {
                viewModelScope.launch {
                    callback?.showNetworkWarning()
                }
            }
            items.map {
                it.copy(
                    callback = this
                )
            }
        }

    /**
     * mapNotNull skips emissions where the settings or their list title colour are null, so
     * observers only ever see a real colour.
     */
    val emptyMessageColor = applicationDesignSettingsUseCase.observe()
        .mapNotNull {
            it?.list?.titleColor
        }

    /**
     * Each part is hidden with GONE when its string is empty and shown otherwise.
     */
    private fun convertToNotificationCell(item: NotificationItem) = YLNotificationCell(
        item = item,
        titleVisibility = if (item.title.isEmpty()) View.GONE else View.VISIBLE,
        bodyVisibility = if (item.body.isEmpty()) View.GONE else View.VISIBLE,
        imageVisibility = if (item.imageUrl.isEmpty()) View.GONE else View.VISIBLE
    )

    override fun redirect(link: YLLink) {
        callback?.redirect(link)
    }

    /**
     * The loading indicator is hidden on both the success and failure paths. A cached layout still
     * reports the screen, and it adds a cache warning that falls back to UnknownError when no
     * exception was kept with the cache.
     */
    fun reloadData() {
        callback?.changeLoadingVisibility(true)
        viewModelScope.launch {
            withContext(defaultDispatcher) {
                useCase.fetchLayout(tabUrl).onSuccess { cacheable ->
                    val layout = cacheable.get()
                    withContext(mainDispatcher) {
                        callback?.sendScreen(layout.screenId, layout.tabName)
                        if (cacheable.isCache) {
                            callback?.showCacheWarning(
                                cacheable.exception?.let {
                                    ErrorType.fromNetWorkError(it)
                                } ?: ErrorType.UnknownError
                            )
                        }
                        callback?.changeLoadingVisibility(false)
                    }
                }.onFailure {
                    Log.e(TAG, it.message.orEmpty())
                    withContext(mainDispatcher) {
                        callback?.changeLoadingVisibility(false)
                        callback?.showErrorScreen(ErrorType.fromNetWorkError(it))
                    }
                }
            }
        }
    }

    override fun sendEventForNotificationDetail(summary: String?, date: Date) {
        callback?.sendEventForNotificationDetail(summary, date)
    }

    /**
     * Only an item not yet read produces the open event; already-read items and a failed read
     * check return early. The event is sent on the main dispatcher before the item is marked read.
     * The item body is passed as the summary.
     */
    override fun sendEventForNotificationOpen(item: NotificationItem, date: Date) {
        viewModelScope.launch(defaultDispatcher) {
            readNotificationUseCase.isReadItem(item).onFailure {
                Log.e(TAG, it.message.orEmpty())
                return@launch
            }.onSuccess { isRead ->
                if (isRead) {
                    return@launch
                }
                withContext(mainDispatcher) {
                    callback?.sendEventForNotificationOpen(item.body, date)
                }
                readNotificationUseCase.setReadItem(item).onSuccess {
                    Log.d(TAG, "success update isNewNotification")
                }
            }
        }
    }

    fun setTabUrl(href: String) {
        this.tabUrl = href

        // Collect the values of the tags[] query parameters in the tab URL
        val regex = Regex("""(tags\[]+)=([^&]*)""")
        this.selectedTags = regex.findAll(href)
            .mapNotNull {
                val key = it.groupValues.getOrNull(1)
                val value = it.groupValues.getOrNull(2)
                if (key.isNullOrEmpty() || value.isNullOrEmpty()) {
                    null
                } else {
                    value
                }
            }
            .toList()
    }

    /**
     * Starts the view intent from the application's current activity; if the application or the
     * activity is null, nothing happens.
     */
    override fun startActivityWithActionView(uri: Uri) {
        val intent = Intent(Intent.ACTION_VIEW, uri)
        BaseApplication.application?.currentActivity()?.startActivity(intent)
    }

    companion object {
        const val TAG = "YLNotificationViewModel"
    }

}
