/*
 * Drives the main bottom tab bar. draw turns navigation items into route items, each backed by a
 * YLRootFragment or YLMoreFragment holding the item's entry, and renders a Compose tab bar from
 * them. selectTab puts the chosen tab's fragment into the activity's content container.
 * currentTabIndex is Compose state passed to StateFullTabBar, so a selection made here also moves
 * the bar's highlight. The bar is shown, and reports a height, only when there is more than one
 * item.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.View
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.composable.StateFullTabBar
import li.yapp.sdk.core.presentation.view.model.TabIconBluePrint
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint
import li.yapp.sdk.model.YLRouteitem

internal class YLTabBar(private val activity: FragmentActivity) {
    private val navigationItems = arrayListOf<NavigationItem>()
    /**
     * Rebuilt by draw only when the navigation list changes; positions match tab indexes.
     */
    @JvmField
    val routeItems = arrayListOf<YLRouteitem>()

    /**
     * -1 means no tab is selected.
     */
    private val currentTabIndex = mutableIntStateOf(-1)

    /**
     * An index at or past the end clears the selection and leaves fragments untouched; for
     * example, with 3 items, index 3 sets -1. The current index is ignored unless skipCheck is
     * set.
     */
    fun selectTab(tabIndex: Int, skipCheck: Boolean) {
        if (tabIndex >= routeItems.size) {
            currentTabIndex.value = -1
        } else {
            if (!skipCheck) {
                if (tabIndex == currentTabIndex.value) {
                    return
                }
            }
            currentTabIndex.value = tabIndex
            val routeItem = routeItems[tabIndex]

            // The route item makes its fragment once (with an empty Bundle) and hands back that same
            // fragment on each later selection, which adds it again.
            val fragment = routeItem.getFragment(Bundle()) as YLFragment?
            if (fragment != null) {
                // The route title is set on the fragment each time it is shown.
                fragment.setNavigationTitle(routeItem.title)
                // The fragment in content_fragment is removed and the whole back stack popped, so
                // the new tab starts without screens left over from the previous tab.
                activity.supportFragmentManager.run {
                    findFragmentById(R.id.content_fragment)?.let {
                        // コンテントをコミットする前にアニメーションなしでコンテントを削除する
                        beginTransaction().remove(it).setTransition(FragmentTransaction.TRANSIT_NONE).commit()
                    }
                    // バックスタックを削除
                    popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                }

                // コンテンツをアニメーションなしでコミットする
                activity.supportFragmentManager.run {
                    beginTransaction().replace(R.id.content, fragment).setTransition(FragmentTransaction.TRANSIT_NONE).commit()
                }
            }
        }
    }

    fun draw(navigationItems: List<NavigationItem>, designSetting: ApplicationDesignSettings.TabBar) {
        val view = activity.findViewById<View>(R.id.tabbar) as ComposeView

        val animationType = designSetting.animationStyle

        // convert navigationItems into route items
        val hasChanges = this.navigationItems != navigationItems
        var needPendingTransactions = false
        if (hasChanges) {
            // Only the replacement of an earlier non-empty list forces a reselect of tab 0; the
            // first draw relies on the empty-content check below.
            needPendingTransactions = this.navigationItems.isNotEmpty()

            this.navigationItems.run {
                clear()
                addAll(navigationItems)
            }
            routeItems.clear()
            navigationItems.forEach { navigationItem ->
                val title = navigationItem.title ?: ""
                val iconUrl = navigationItem.iconUrl ?: ""
                val filterType = navigationItem.filterType

                val navItemClass = when (navigationItem.type) {
                    NavigationItem.Type.Normal -> YLRootFragment::class.java
                    NavigationItem.Type.More -> YLMoreFragment::class.java
                }
                val entry = navigationItem.entry

                var routeItem = YLRouteitem().apply {
                    this.title = title
                    this.iconUrl = iconUrl
                    this.icon = 0
                    this.filterType = filterType
                    this.clss = navItemClass
                    this.entry = entry
                }
                routeItems.add(routeItem)
            }
        }

        // Blueprints are rebuilt on every draw, so colour and text settings apply even when the
        // items are unchanged.
        val tabItems = routeItems.mapIndexed { index, item ->
            TabItemBluePrint(
                index,
                item.title ?: "",
                TabIconBluePrint(index, item.iconUrl ?: "", item.icon, item.filterType),
                selectedColor = Color(designSetting.selectedIconColor),
                unselectedColor = Color(designSetting.iconColor),
                isTextHidden = designSetting.isHiddenText,
                isTextBold = designSetting.isBoldText
            )
        }

        val hasMoreNavigation = navigationItems.any {
            it.type == NavigationItem.Type.More
        }
        // Pending transactions run first so the lookup sees committed content. For example, the
        // first draw finds none and selects tab 0, while a redraw with the same items keeps the
        // current tab.
        activity.supportFragmentManager.executePendingTransactions()
        if (activity.supportFragmentManager.findFragmentById(R.id.content) == null || needPendingTransactions) {
            selectTab(0, true)
        }
        view.setContent {
            StateFullTabBar(tabs = tabItems,
                backgroundColor = Color(designSetting.backgroundColor),
                animationType = animationType,
                selectedIndex = currentTabIndex,
                onSelectTab = TabSelectionHandler(hasMoreNavigation, this@YLTabBar)
            )
        }

        // update tabBar visibility
        (activity as? YLMainActivity)?.run {
            // A single item hides the bar.
            val visibility = if (routeItems.size > 1) View.VISIBLE else View.GONE
            setTabBarVisibility(visibility)
        }
    }

    fun getTabBarHeight(): Int {
        // Returns 0 whenever the bar is hidden.
        return if (routeItems.size > 1) activity.resources.getDimensionPixelSize(R.dimen.tabbar_height) else 0
    }
}
