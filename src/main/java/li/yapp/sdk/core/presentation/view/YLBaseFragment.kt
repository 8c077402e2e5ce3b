package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentManager
import com.google.android.material.snackbar.Snackbar
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.makeCacheWarningSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * Base of the feature screens that the router opens. The router hands each screen the entry and
 * the link it was opened from, as JSON in the arguments "entry" and "link"; this class reads them
 * back as [tabbarEntry] and [tabbarLink].
 */
open class YLBaseFragment : YLFragment() {

    /** The arguments, or an empty bundle when the screen was created without any. */
    val args: Bundle
        get() = arguments ?: Bundle()

    /** The entry of the tab bar or feed that opened this screen. */
    @JvmField
    var tabbarEntry: YLTabbarJSON.Entry? = null

    /**
     * Filled on first read of tabbarLink and cached after that.
     */
    private var _tabbarLink: YLLink? = null

    /** The link this screen shows; its href is the address the screen loads its data from. */
    var tabbarLink: YLLink
        get() = _tabbarLink ?: (readLink() ?: YLLink()).also { _tabbarLink = it }
        set(value) {
            _tabbarLink = value
        }

    private var loadingDialog: YLLoadingDialogFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val gson = YLGsonUtil.gson()
        args.getString(BUNDLE_KEY_ENTRY)?.let {
            // Parsed before the title step, because the title falls back to this entry.
            tabbarEntry = gson.fromJson(it, YLTabbarJSON.Entry::class.java)
        }
        // The title of the entry is the default title of the screen.
        if (navigationTitle.isNullOrEmpty()) {
            args.getString(BUNDLE_KEY_NAVIGATION_TITLE)?.takeIf { it.isNotEmpty() }?.let { navigationTitle = it }
                ?: tabbarEntry?.title?.let { navigationTitle = it }
        }
    }

    /**
     * The "link" argument wins over the entry's first link. Read before onCreate, the entry is
     * still null, so only the argument counts.
     */
    private fun readLink(): YLLink? {
        val gson = YLGsonUtil.gson()
        args.getString(BUNDLE_KEY_LINK)?.let {
            return gson.fromJson(it, YLLink::class.java)
        }
        return tabbarEntry?.link?.firstOrNull()
    }

    /** Loads the screen's data again (retry buttons, pull to refresh, a tab selected again). */
    open fun reloadData() {}

    /** Whether this screen is a page of a scroll menu rather than a screen of its own. */
    fun isScrollMenuChild(): Boolean = args.getBoolean(BUNDLE_IS_IN_SCROLL_MENU, false)

    open fun showProgressDialog() {
        // Only one dialog at a time; a fragment that is not added shows none.
        if (loadingDialog != null || !isAdded) return
        loadingDialog = YLLoadingDialogFragment.newInstance().also {
            it.show(parentFragmentManager, TAG_LOADING_DIALOG)
        }
    }

    open fun hideProgressDialog() {
        // Allows state loss, so hiding still works after the state is saved.
        loadingDialog?.dismissAllowingStateLoss()
        loadingDialog = null
    }

    /**
     * Tells that the screen's data could not be loaded. A network error gets a snackbar that stays
     * and offers to load again through [retryAction]; any other error a short message.
     */
    fun showReloadDataErrorSnackbar(
        errorType: ErrorType = ErrorType.UnknownError,
        retryAction: () -> Unit = { reloadData() },
    ) {
        // Without an activity or a view the warning is dropped silently.
        val activity = activity ?: return
        val parentView = view ?: return
        activity.makeLoadDataErrorSnackbar(parentView, errorType) { retryAction() }?.show()
    }

    /**
     * Warns that the screen could not load fresh data because the device is offline; the target
     * tells which screen warns, so the same warning is not shown twice.
     */
    fun showNetworkWarningSnackbar(target: SnackbarWarningTarget) {
        val activity = activity ?: return
        val parentView = view ?: return
        val application = activity.application as? BaseApplication ?: return
        makeCacheWarningSnackbar(
            activity = activity,
            application = application,
            view = parentView,
            messageId = R.string.snackbar_load_data_offline_warning_message,
            actionTextId = R.string.common_text_reload,
            duration = Snackbar.LENGTH_INDEFINITE,
            target = target,
            listener = { reloadData() }
        )?.show()
    }

    /**
     * Opens the screen a link button of this screen points to, titled with the button's title.
     */
    fun onLinkButtonClickListener(view: View?, href: String, title: String) {
        val entry = YLCommonEntry.makeFakeEntry(href, "application/json").apply { this.title = title }
        YLRedirectConfig.from(this).entry(entry).redirect()
    }

    /**
     * Leaves this screen: pops it off the back stack of its container, or closes the activity
     * when it is the first screen there.
     */
    open fun onPopBackStackWithHook() {
        // A fragment that is not added has no parent manager, so nothing happens.
        val manager: FragmentManager = if (isAdded) parentFragmentManager else return
        if (manager.backStackEntryCount > 0) {
            manager.popBackStack()
        } else {
            // With no entry left, the activity's back handling takes over, which can close it.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }
    }

    companion object {
        const val BUNDLE_KEY_ENTRY = "entry"
        const val BUNDLE_KEY_LINK = "link"
        const val BUNDLE_KEY_NAVIGATION_TITLE = "NAVIGATION_TITLE"
        const val BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU"
        private const val TAG_LOADING_DIALOG = "YLBaseFragment.loading"
    }
}
