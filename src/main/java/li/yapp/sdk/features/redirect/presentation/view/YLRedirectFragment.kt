/*
 * Shows an empty full-size container while a view model resolves the tab link's href into a
 * redirect location. The location is then opened as a fake entry that skips the backstack, so this
 * screen is replaced. The fragment registers itself as the view model's callback in onCreate and
 * clears that reference in onDestroy. A reload failure shows an error view whose actions retry or
 * navigate back.
 */
package li.yapp.sdk.features.redirect.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.lifecycle.ViewModelProvider
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.redirect.data.YLRedirectRemoteDataSource
import li.yapp.sdk.features.redirect.data.YLRedirectRepository
import li.yapp.sdk.features.redirect.presentation.viewmodel.YLRedirectViewModel
import li.yapp.sdk.model.api.YLRetrofitModule

internal class YLRedirectFragment : YLBaseFragment(), YLRedirectViewModel.Callback {

    /**
     * This is false when the arguments are missing or lack the key. The value is forwarded in the
     * redirect bundle.
     */
    private val isInScrollMenu by lazy { arguments?.getBoolean(BUNDLE_IS_IN_SCROLL_MENU, false) ?: false }

    /**
     * This is null if there is no activity on first access. Every use goes through a safe call, so
     * in that case reloads and callback registration are skipped without error.
     */
    private val viewModel by lazy {
        activity?.application?.let {
            val service = YLRetrofitModule.createYLService(it, false)
            YLRedirectRepository(YLRedirectRemoteDataSource(service))
        }?.let {
            ViewModelProvider(this, YLRedirectViewModel.Factory(it)).get(YLRedirectViewModel::class.java)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? = FrameLayout(requireContext()).apply {
        layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is registered before the first reload, so a result from that reload has a
        // receiver.
        viewModel?.callback = this
        reloadData()
    }

    override fun onDestroy() {
        super.onDestroy()
        viewModel?.callback = null
    }

    override fun redirect(location: String) {
        // The bundle marks the target as reached by redirect, and carries this fragment's
        // userVisibleHint and scroll-menu flag.
        val bundle = Bundle().apply {
            putBoolean(BUNDLE_KEY_IS_FROM_REDIRECT, true)
            putBoolean(BUNDLE_KEY_USER_VISIBLE_HINT, userVisibleHint)
            putBoolean(BUNDLE_IS_IN_SCROLL_MENU, isInScrollMenu)
        }
        val result = YLRedirectConfig
                .from(this)
                .fakeEntry(location)
                .bundle(bundle)
                .skipBackstack()
                .build()
                .redirect()

        if (result is Router.RedirectResult.Error) {
            // On error, a snackbar appears only while both the view and the activity still exist;
            // otherwise the message is dropped.
            val view = view ?: return
            val activity = activity ?: return
            activity.makeSnackbar(view, result.errorMessage.get(activity)).show()
        }
    }

    override fun reloadData() {
        super.reloadData()
        // The tab link's href is handed to the view model as the URL to resolve.
        viewModel?.reloadData(tabbarLink.href)
    }

    override fun showReloadDataError(errorType: ErrorType) {
        // The first action hides the error view and retries the reload. The second triggers back
        // navigation through the activity's dispatcher.
        showErrorView(errorType, ErrorActionType.fromErrorType(
            errorType,
            { hideErrorView(); reloadData() },
            { activity?.onBackPressedDispatcher?.onBackPressed() }
        ))
    }

    companion object {
        internal const val BUNDLE_KEY_IS_FROM_REDIRECT = "BUNDLE_KEY_IS_FROM_REDIRECT"
        internal const val BUNDLE_KEY_USER_VISIBLE_HINT = "BUNDLE_KEY_USER_VISIBLE_HINT"
    }
}
