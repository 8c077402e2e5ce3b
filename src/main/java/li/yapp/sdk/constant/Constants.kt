/*
 * Compile-time constants shared across the SDK: delays, cache directory names, playback volumes,
 * cache size limits, asset file names, a time zone id, and the string keys for appearance
 * settings. Code elsewhere reads them as Constants.X. The key strings are looked up in the map
 * that ApplicationDesignSettingsRepository builds, so changing a value changes which setting is
 * matched.
 */
package li.yapp.sdk.constant

class Constants {

    companion object {

        /**
         * Delays in milliseconds, typed as Long.
         */
        const val DELAY_MILLIS_500: Long = 500
        const val DELAY_MILLIS_1000: Long = 1000
        const val DELAY_MILLIS_1500: Long = 1500

        // SharedMedia directories
        const val DIRECTORY_SHARED_IMAGES = "images"
        const val DIRECTORY_SHARED_VIDEOS = "videos"

        /**
         * Plain directory names with no path separators, one for each kind of cache.
         */
        const val CACHE_DIR_VIDEO_ROOT = "video"
        const val CACHE_DIR_VIDEO = "video_cache"
        const val CACHE_DIR_AR_VIDEO = "ar_video_cache"
        const val CACHE_DIR_POINT_CARD_VIDEO = "point_card_video_cache"
        const val CACHE_DIR_AUTH_VIDEO = "login_video_cache"
        const val CACHE_DIR_MUSIC = "music_cache"
        const val CACHE_DIR_API_REQUEST = "request_cache"
        const val CACHE_DIR_TMP = "tmp"

        const val VOLUME_VIDEO = 0.0f
        const val VOLUME_AR_VIDEO = 1.0f
        const val VOLUME_POINT_CARD_VIDEO = 0.0f
        const val VOLUME_AUTH_VIDEO = 0.0f
        const val VOLUME_MUSIC = 1.0f

        /**
         * The .toLong() binds only to the last literal, so 1024 * 1024 stays Int and the product
         * is widened to Long: 1,073,741,824 bytes (1 GiB). The next line gives 104,857,600 bytes
         * (100 MiB).
         */
        const val MAX_SIZE_VIDEO_CACHE_DIR = 1024 * 1024 * 1024.toLong()
        const val MAX_SIZE_VIDEO_CACHE_FILE = 100 * 1024 * 1024.toLong()

        const val LOTTIE_HEART_ON = "lottie_heart_on.json"
        const val LOTTIE_HEART_OFF = "lottie_heart_off.json"

        /**
         * An IANA time zone id, accepted by java.util.TimeZone and java.time.ZoneId.
         */
        const val TIME_ZONE_ID_JAPAN = "Asia/Tokyo"

        const val DEBUG_CHECKBOX_KEY = "debug_use_request_cache_only"

        // カラースキーム
        // tableview
        const val IMAGE_KEY_BACKGROUND = "tableview-background"
        const val COLOR_KEY_TABLEVIEW_BACKGROUND = "tableview-background-color"

        // navigationbar
        const val COLOR_KEY_NAVIGATION_BAR_TITLE = "navigationbar-title-color"
        /**
         * This key and COLOR_KEY_NAVIGATION_BAR_IMAGE_BACKGROUND are read as image URIs through
         * getUriOrEmpty, not as colours.
         */
        const val COLOR_KEY_NAVIGATION_BAR_IMAGE_TITLE = "navigationbar-title"
        const val COLOR_KEY_NAVIGATION_BAR_BACKGROUND = "navigationbar-background-color"
        const val COLOR_KEY_NAVIGATION_BAR_IMAGE_BACKGROUND = "navigationbar-background"
        const val COLOR_KEY_NAVIGATION_BAR_ITEM_TITLE = "navigationbar-back-item-title-color"
        const val COLOR_KEY_NAVIGATION_BAR_TITLE_SHADOW = "navigationbar-title-shadow-color"

        // tabbar
        const val COLOR_KEY_TABBAR_TEXT = "tabbar-title-color"
        const val COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE = "tabbar-selected-item-title-color"
        const val COLOR_KEY_TABBAR_TINT = "tabbar-tint-color"

        // list
        const val COLOR_KEY_LIST_TITLE = "tableviewcell-text-color"
        const val COLOR_KEY_LIST_ACCESSORY = "tableviewcell-accessorytext-color"
        const val COLOR_KEY_LIST_BODY = "tableviewcell-detailtext-color"
        const val COLOR_KEY_LIST_BORDER = "tableviewcell-border-color"
        const val COLOR_KEY_LIST_BACKGROUND = "tableviewcell-background-color"
        /**
         * The value is parsed as a float, falls back to 0 when missing or not numeric, and is then
         * passed through getDp.
         */
        const val DIMEN_KEY_LIST_BORDER_HEIGHT = "tableviewcell-margin"

        // statusbar
        const val STYLE_KEY_STATUS_BAR = "statusbar-style"

        // fullscreen
        const val COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_ICON = "full-screen-display-icon-color"
        const val COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_BACKGROUND = "full-screen-display-button-background"

        // popup
        const val COLOR_KEY_POPUP_CLOSE_BUTTON_BACKGROUND = "popup-display-button-background"
        const val COLOR_KEY_POPUP_CLOSE_BUTTON_ICON = "popup-display-icon-color"

        // tabbar
        const val BOOLEAN_KEY_TABBAR_TEXT_HIDDEN = "tabbar-not-show-tabbar-text"
        const val ANIMATION_TYPE_KEY_TABBAR = "tabbar-animation-style-on-tapped"
        const val BOOLEAN_KEY_TABBAR_TEXT_BOLD = "tabbar-title-bold"
    }

    object ApiName {
        const val POINT_CARD2 = "pointcard2"
    }
}
