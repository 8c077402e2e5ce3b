/*
 * Handles a click by branching on kind, with target cast to the type that kind implies. Kind 0
 * reads the NavigationItem's first entry link: a link that counts as a web view link opens full
 * screen in a tab web view with a slide transition, and anything else is redirected into
 * YLFragmentBaseActivity. Any other kind moves focus to the month field of an
 * InputDateComponentItem.
 */
package app.click

import android.content.Context
import android.view.View
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.extension.activity
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.FullScreenFragmentActivity
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem
import li.yapp.sdk.features.webview.presentation.view.TabWebViewFragment

/**
 * target must match kind, otherwise the cast in onClick throws ClassCastException.
 */
class ClickHandler(val kind: Int, val target: Any) : View.OnClickListener {
    override fun onClick(v: View) {
        when (this.kind) {
            // item: NavigationItem
            0 -> {
                val navigationItem = target as NavigationItem
                // A null entry, a null link list or an empty one gives null, which takes the
                // redirect path.
                val link = navigationItem.entry?.link?.firstOrNull()
                if (link == null || !YLAPIUtil.isWebViewLink(v.context, link.href)) {
                    val activity: Context = v.context
                    // The whole entry is redirected, with a NO_NAVIGATION_BAR value of "1".
                    YLRedirectConfig.Companion.from(activity).entry(navigationItem.entry).putBundle("NO_NAVIGATION_BAR", "1").activityClass(
                        YLFragmentBaseActivity::class.java)
                        .redirect()
                } else {
                    val newInstance = TabWebViewFragment.Companion.newInstance(link.href)
                    val activity2 = v.context.activity
                    // If no activity is found from the view's context, the click does nothing.
                    if (activity2 != null) {
                        FullScreenFragmentActivity.start(
                            activity2,
                            newInstance,
                            FullScreenFragmentActivity.TransitionAnimation.Slide())
                    }
                }
            }
            // item: InputDateComponentItem
            else -> {
                target as InputDateComponentItem
                // If focusedBinding or its editMonth is null, no focus request is made.
                target.focusedBinding?.editMonth?.requestFocus()
            }
        }
    }
}
