package li.yapp.sdk.support

import androidx.preference.PreferenceManager

import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry

/**
 * Items of the More menu: the configured entries, and in the preview app its settings. The only
 * setting is the screenshot ban that BaseApplication applies to each new activity.
 */
object YLPreviewMore {
    /**
     * These titles are also the keys that onItemClick matches on; changing a title changes what a
     * click does.
     */
    private const val TITLE_BAN_SCREENSHOT_ON = "スクリーンショット禁止: ON"
    private const val TITLE_BAN_SCREENSHOT_OFF = "スクリーンショット禁止: OFF"

    fun createRootItem(title: String, icon: String?, clss: Class<*>, linkUrl: YLEntry?): YLRouteitem {
        return YLRouteitem().apply {
            this.title = title
            this.iconUrl = icon
            this.clss = clss
            this.entry = linkUrl
        }
    }

    /**
     * Adds the preview settings after the configured entries; a non-preview app adds none. The
     * items have no class, so a click comes back to onItemClick.
     */
    fun settingItems(application: BaseApplication, items: MutableList<YLRouteitem>) {
        if (!application.isPreview) {
            return
        }
        items.add(YLRouteitem().apply {
            // The title shows the current setting and is computed on every call, so a rebuilt list
            // shows the new state.
            title = if (isBanScreenshot(application)) TITLE_BAN_SCREENSHOT_ON else TITLE_BAN_SCREENSHOT_OFF
        })
    }

    fun onItemClick(application: BaseApplication, title: String?) {
        when (title) {
            // Either title toggles the setting: the stored value is flipped, whichever label was
            // shown.
            TITLE_BAN_SCREENSHOT_ON, TITLE_BAN_SCREENSHOT_OFF -> {
                // Takes effect for activities created from now on.
                PreferenceManager.getDefaultSharedPreferences(application).edit()
                    .putBoolean(application.getString(R.string.preference_key_ban_screenshot), !isBanScreenshot(application))
                    .apply()
            }
        }
    }

    /**
     * An unset preference reads as false, meaning screenshots are allowed.
     */
    private fun isBanScreenshot(application: BaseApplication): Boolean {
        return PreferenceManager.getDefaultSharedPreferences(application)
            .getBoolean(application.getString(R.string.preference_key_ban_screenshot), false)
    }
}
