/*
 * Builds snackbars for an activity, lifting them above the tab bar in YLMainActivity and limiting
 * cache and load-error warnings. Each builder here ends in makeSnackbar. makeCacheWarningSnackbar
 * keeps BaseApplication.warningTarget as shared state: building a warning records its target, and
 * dismissing it or tapping its action resets it to NONE, so while a tab-bar warning is up later
 * requests get null. Callers show the returned snackbar themselves.
 */
package li.yapp.sdk.core.presentation.extension

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.ErrorType
import androidx.core.view.OneShotPreDrawListener
import androidx.core.view.WindowInsetsCompat

/**
 * Resolves the string and delegates; defaults to the no-data message for LENGTH_LONG.
 */
fun Activity.makeSnackbar(view: View, messageId: Int = R.string.no_data_found, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    val snackBarMessage = getString(messageId)
    return makeSnackbar(view,snackBarMessage, duration)
}

fun Activity.makeSnackbar(view: View, message: String, duration: Int = Snackbar.LENGTH_LONG): Snackbar {
    val snackbar = Snackbar.make(view, message, duration)

    // The offset applies only in YLMainActivity with its tab bar shown, and only when the anchor's
    // bottom equals the content root's bottom.
    if (this is YLMainActivity && isTabBarShown()) {
        val rootView = androidContentView
        if (view.bottom == rootView.bottom) {
            val tabBarHeightPixel = resources.getDimension(R.dimen.tabbar_height).toInt()
            // Falls back to 0 when the root has no insets yet.
            val bottomInsetPixel = rootView.rootWindowInsets?.let { WindowInsetsCompat.toWindowInsetsCompat(it).getInsets(WindowInsetsCompat.Type.systemBars()).bottom } ?: 0
            val snackbarView = snackbar.view

            // 描画の直前にタブバーの高さの分だけ位置を調整する
            OneShotPreDrawListener.add(snackbarView) {
                val lp = snackbarView.layoutParams as? ViewGroup.MarginLayoutParams
                if (lp != null) {
                    // Add to the item's existing margin values.
                    lp.bottomMargin = tabBarHeightPixel - bottomInsetPixel + lp.bottomMargin
                    snackbarView.layoutParams = lp
                } else {
                    // MarginLayoutParams でない場合は padding で調整する
                    snackbarView.setPadding(
                        snackbarView.paddingLeft,
                        snackbarView.paddingTop,
                        snackbarView.paddingRight,
                        snackbarView.paddingBottom
                            + tabBarHeightPixel - bottomInsetPixel
                    )
                }
            }
        }
    }

    return snackbar
}

/**
 * 警告用の snackbar を返却する
 * YLMainActivity の場合、表示中の警告の対象 (warningTarget) によっては null を返却する
 */
fun makeCacheWarningSnackbar(
    activity: Activity,
    application: BaseApplication,
    view: View,
    messageId: Int,
    actionTextId: Int?,
    duration: Int,
    target: SnackbarWarningTarget,
    listener: View.OnClickListener?
): Snackbar? {
    // Outside YLMainActivity no warning state is read or written; the action is attached only when
    // both text and listener are given.
    if (activity !is YLMainActivity) {
        return activity.makeSnackbar(view, messageId, duration).also {
            if (actionTextId != null && listener != null) {
                it.setAction(actionTextId, listener)
            }
        }
    }

    // Action tap and dismissal both reset warningTarget to NONE so a later warning can appear.
    fun makeSnackbarForMainActivity(): Snackbar = activity.makeSnackbar(view, messageId, duration).also {
        if (actionTextId != null && listener != null) {
            it.setAction(actionTextId, View.OnClickListener { v ->
                application.warningTarget = SnackbarWarningTarget.NONE
                listener.onClick(v)
            })
        }
        it.addCallback(object : Snackbar.Callback() {
            override fun onDismissed(
                transientBottomBar: Snackbar?,
                @BaseTransientBottomBar.BaseCallback.DismissEvent event: Int
            ) {
                application.warningTarget = SnackbarWarningTarget.NONE
                super.onDismissed(transientBottomBar, event)
            }
        })
    }
    // Each helper returns null when warningTarget already holds the value it checks, otherwise
    // records the requested target and builds the snackbar.
    fun tabBar() = when (application.warningTarget) {
        SnackbarWarningTarget.TAB_BAR -> null
        else -> {
            application.warningTarget = target
            makeSnackbarForMainActivity()
        }
    }
    fun parentFragment() = when (application.warningTarget) {
        SnackbarWarningTarget.PARENT_FRAGMENT -> null
        else -> {
            application.warningTarget = target
            makeSnackbarForMainActivity()
        }
    }
    fun childFragment() = when (application.warningTarget) {
        SnackbarWarningTarget.PARENT_FRAGMENT -> null
        else -> {
            application.warningTarget = target
            makeSnackbarForMainActivity()
        }
    }

    // Example: with NONE recorded and target TAB_BAR, a snackbar is built and TAB_BAR recorded; a
    // second call before dismissal returns null here.
    if (application.warningTarget == SnackbarWarningTarget.TAB_BAR) return null

    return when (target) {
        SnackbarWarningTarget.PARENT_FRAGMENT -> parentFragment()
        SnackbarWarningTarget.CHILD_FRAGMENT -> childFragment()
        SnackbarWarningTarget.TAB_BAR -> tabBar()
        // NONE builds nothing and leaves the state unchanged.
        SnackbarWarningTarget.NONE -> null
    }
}

/**
 * Attaches one action; it bypasses the warning state, so it never returns null.
 */
fun Activity.makeActionSnackbar(
    view: View,
    messageId: Int,
    actionTextId: Int,
    duration: Int = Snackbar.LENGTH_LONG,
    listener: View.OnClickListener
): Snackbar {
    val snackbar = makeSnackbar(view,messageId,duration)
    snackbar.setAction(actionTextId,listener)
    return snackbar
}

/**
 * Joins messageId's text and the network or generic error text with no separator.
 */
fun Activity.makeErrorMessageSnackbar(parentView: View, errorType: ErrorType, messageId: Int = R.string.no_data_found): Snackbar {
    val errorMessageId = when (errorType) {
        ErrorType.NetworkError -> R.string.offline_error_message
        else -> R.string.unknown_error_message
    }
    val sb = StringBuilder()
            .append(getString(messageId))
            .append(getString(errorMessageId)).toString()
    return makeSnackbar(parentView, sb)
}

/**
 * Both branches use TAB_BAR, so null comes back while a tab-bar warning is up; offline errors stay
 * until dismissed and offer reload, others last LENGTH_LONG with no action.
 */
fun Activity.makeLoadDataErrorSnackbar(
    parentView: View,
    errorType: ErrorType,
    reloadListener: View.OnClickListener
): Snackbar? = when (errorType) {
    ErrorType.NetworkError -> makeCacheWarningSnackbar(
        activity = this,
        application = (application as BaseApplication),
        view = parentView,
        messageId = R.string.snackbar_load_data_offline_warning_message,
        actionTextId = R.string.common_text_reload,
        duration = Snackbar.LENGTH_INDEFINITE,
        target = SnackbarWarningTarget.TAB_BAR,
        listener = reloadListener
    )
    else -> makeCacheWarningSnackbar( // 未知のエラーの場合
        activity = this,
        application = (application as BaseApplication),
        view = parentView,
        messageId = R.string.snackbar_load_data_unknown_error_message,
        actionTextId = null,
        duration = Snackbar.LENGTH_LONG,
        target = SnackbarWarningTarget.TAB_BAR,
        listener = null
    )
}

/**
 * Ignores warningTarget and defaults to LENGTH_INDEFINITE.
 */
fun Activity.makeRequestErrorSnackbar(
    view: View,
    duration: Int = Snackbar.LENGTH_INDEFINITE,
    listener: View.OnClickListener
): Snackbar {
    return makeActionSnackbar(
        view,
        R.string.no_data_found,
        R.string.common_text_reload,
        duration,
        listener
    )
}
