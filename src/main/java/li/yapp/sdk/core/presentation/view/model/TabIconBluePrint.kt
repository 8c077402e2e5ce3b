/*
 * Holds a tab icon's source URL and display options.
 */
package li.yapp.sdk.core.presentation.view.model

import li.yapp.sdk.model.gson.YLContent
import java.util.regex.Pattern

data class TabIconBluePrint(
    val index: Int,
    val url: String,
    val icon: Int = 0,
    val filterType: YLContent.Filter = YLContent.Filter.COLOR,
) {
    /**
     * Only a trailing .png changes, so "tab.png" becomes "tab-selected.png" and other URLs stay
     * unchanged.
     */
    val selectedIconUrl: String = Pattern.compile("\\.png$").matcher(url).replaceFirst("-selected.png")
}
