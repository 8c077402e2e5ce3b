/*
 * Backs the dialog for one notification. Its texts and view visibilities are read straight from
 * the NotificationItem. The two buttons move state from Show to Cancel or Redirect, and the host
 * acts on the change. Factory exists because the view model takes the item as a constructor
 * argument.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel

import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.features.notification.domain.entity.NotificationItem

/**
 * プッシュ通知のダイアログ。閉じるボタンで Cancel、詳細ボタンで Redirect に変わる
 */
class YLNotificationDialogViewModel(val notificationItem: NotificationItem) : ViewModel() {
    enum class State {
        Show,
        Cancel,
        Redirect
    }

    /**
     * Starts at Show; nothing here moves it back after Cancel or Redirect.
     */
    private val _state = MutableLiveData(State.Show)
    val state: LiveData<State> = _state

    val title: String
        get() = notificationItem.title

    val body: String
        get() = notificationItem.body

    /**
     * An empty title hides the title view with GONE, so it takes no space; an empty image URL
     * hides the image the same way.
     */
    val titleVisibility: Int
        get() = if (notificationItem.title.isEmpty()) View.GONE else View.VISIBLE

    val imageVisibility: Int
        get() = if (notificationItem.imageUrl.isEmpty()) View.GONE else View.VISIBLE

    /** 詳細ボタンはリンクを開ける通知にだけ出す */
    val detailButtonVisibility: Int
        get() = if (notificationItem.link.canLoadUrl()) View.VISIBLE else View.GONE

    fun onClickCloseButton() {
        _state.value = State.Cancel
    }

    fun onClickDetailButton() {
        _state.value = State.Redirect
    }

    class Factory(private val notificationItem: NotificationItem) : ViewModelProvider.Factory {
        /**
         * Returns this view model whatever modelClass asks for, hence the unchecked cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            YLNotificationDialogViewModel(notificationItem) as T
    }
}
