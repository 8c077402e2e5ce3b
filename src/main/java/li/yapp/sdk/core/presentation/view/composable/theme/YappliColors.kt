/*
 * Converts the list colors in the design settings, which are stored as ARGB ints, into Compose
 * colors, and keeps a loading-screen background supplied by the caller.
 */
package li.yapp.sdk.core.presentation.view.composable.theme

import androidx.compose.ui.graphics.Color
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings

class YappliColors(
    applicationDesignSettings: ApplicationDesignSettings,
    val loadingScreenBackground: Color
) {
    val listCellBackground: Color = Color(applicationDesignSettings.list.backgroundColor)
    val listCellIcon: Color = Color(applicationDesignSettings.list.bodyTextColor)
    val listDividerColor: Color = Color(applicationDesignSettings.list.dividerColor)
}
