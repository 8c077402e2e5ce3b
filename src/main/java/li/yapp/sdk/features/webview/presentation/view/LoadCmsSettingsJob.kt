/*
 * Fetches the settings JSON through the fragment's view model and applies the result to the
 * fragment. On success it stores the feed and its first link, installs the WebView client, and
 * then asks YLRouter to redirect to that link. A successful redirect closes a full-screen or base
 * activity, an unsupported one loads the URL in the given WebView with extra headers, and an error
 * shows a snackbar. On failure, unless handleFakeCustom takes the link, it hides loading and shows
 * an error view with reload and back actions.
 */
package li.yapp.sdk.features.webview.presentation.view

import androidx.fragment.app.FragmentActivity

import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.webview.presentation.customview.YLSwipeRefreshWebView

class LoadCmsSettingsJob(
    private val fragment: YLCustomDetailFragment,
    private val activity: FragmentActivity,
    private val view: YLSwipeRefreshWebView,
) {
    suspend fun run() {
        val json = fragment.customDetailViewModel.fetchSettingsJSON()
        json.onSuccess {
            fragment.feed = it.feed
            fragment.tabbarLink = it.feed.link[0]
            fragment.setWebViewClient(fragment.webFormAutoCompleteRepository)
            // Only an instance of exactly this class, not a subclass, gets its swipe layout
            // enabled from swipeEnabled.
            if (fragment::class == YLCustomDetailFragment::class) {
                fragment.binding?.swipeLayout?.isEnabled = fragment.swipeEnabled
            }
            when (val result = YLRouter.redirectToUrl(fragment, fragment.tabbarLink.href, force = false)) {
                is Router.RedirectResult.Success -> {
                    val currentActivity = fragment.activity
                    if (currentActivity is FullScreenFragmentActivity || currentActivity is YLFragmentBaseActivity) {
                        currentActivity?.finish()
                    }
                }
                is Router.RedirectResult.Unsupported -> {
                    fragment.loadUrl(
                        activity,
                        view,
                        fragment.tabbarLink.href,
                        fragment.getExtraHeaders(activity, fragment.tabbarLink.href),
                    )
                    fragment.isAutoReloading = fragment.feed?.getParsedCategory(activity)?.isAutoReloading ?: false
                }
                is Router.RedirectResult.Error -> {
                    fragment.context?.let { context ->
                        fragment.requireActivity()
                            .makeSnackbar(fragment.requireView(), result.errorMessage.get(context)).show()
                    }
                }
            }
            // This runs after every redirect outcome, so reloadOnResume, which BackPressedCallback
            // checks, follows the feed category's canGoBack and defaults to false.
            fragment.reloadOnResume = fragment.feed?.getParsedCategory(activity)?.canGoBack ?: false
        }
        json.onFailure {
            // Here tabbarLink still holds whatever was set before, because the success branch did
            // not run.
            if (!fragment.handleFakeCustom(activity, view, fragment.tabbarLink.href)) {
                fragment.hideLoading()
                // The error view needs a fragment view, so nothing is shown when that view is
                // null.
                if (fragment.view != null) {
                    val errorType = ErrorType.fromNetWorkError(it)
                    fragment.showErrorView(
                        errorType,
                        ErrorActionType.fromErrorType(
                            errorType,
                            HideErrorAndReloadAction(fragment),
                            GoBackOnFailureAction(fragment),
                        ),
                    )
                }
            }
        }
    }
}
