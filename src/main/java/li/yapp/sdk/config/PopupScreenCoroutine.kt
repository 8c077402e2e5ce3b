/*
 * Shows the given fragment as a popup screen through YLRouter, passing the URI along unchanged.
 */
package li.yapp.sdk.config

import android.net.Uri
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

internal suspend fun showPopupScreen(fragmentManager: FragmentManager, mainData: Uri, popupScreen: Fragment) {
    YLRouter.showScreenAsPopup(fragmentManager, mainData, popupScreen)
}
