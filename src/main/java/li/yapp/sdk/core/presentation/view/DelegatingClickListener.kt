/*
 * Routes one shared click listener to one of three receivers, chosen by classSelector. 0 selects a
 * tab on a YLRootFragment, 1 forwards to SearchSortItem.onClick, and any other value dismisses a
 * YLShopListDialog. The held instance must have the type its selector expects, or the cast throws
 * ClassCastException.
 */
package li.yapp.sdk.core.presentation.view

import android.view.View
import android.widget.Button
import li.yapp.sdk.features.valvilia.presentation.view.item.SearchSortItem
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog

// Shared click listener; classSelector picks which handler the instance receives.
class DelegatingClickListener(
    val classSelector: Int,
    val instance: Any
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (classSelector) {
            0 -> {
                var instance = this.instance as YLRootFragment
                instance.run {
                    // The clicked view must be a Button whose tag's string form parses as an Int.
                    // For example, a tag of "2" selects tab 2 with checks not skipped.
                    selectTab(tabIndex = (view as Button).tag.toString().toInt(), skipCheck = false)
                }
            }
            1 -> {
                var instance = this.instance as SearchSortItem
                instance.run {
                    onClick()
                }
            }
            else -> {
                var instance = this.instance as YLShopListDialog
                view.toString()
                instance.run {
                    dismiss()
                }
            }
        }
    }
}
