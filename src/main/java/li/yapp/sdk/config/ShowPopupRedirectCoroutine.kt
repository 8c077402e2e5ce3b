/*
 * Parses the string into a Uri and shows the fragment as a popup screen with it through YLRouter.
 */
package li.yapp.sdk.config

import android.net.Uri
import androidx.fragment.app.FragmentManager
import li.yapp.sdk.core.presentation.view.YLBaseFragment

internal suspend fun showPopupRedirect(fragmentManager: FragmentManager, mainData: String, fragment: YLBaseFragment) {
    val uri = Uri.parse(mainData)
    YLRouter.showScreenAsPopup(fragmentManager, uri, fragment)
}
