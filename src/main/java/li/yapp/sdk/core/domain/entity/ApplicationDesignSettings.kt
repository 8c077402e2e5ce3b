/*
 * Gathers the colors, images and styles that theme each area of the app into one immutable value,
 * with a nested data class per area so equality and copy work field by field. The companion's
 * shared default is a fixed light theme: white backgrounds, black titles, gray accents and empty
 * image Uris.
 */
package li.yapp.sdk.core.domain.entity

import android.graphics.Color
import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp

/**
 * アプリ全体のデザイン設定 (タブバーの category "appearance?..." から作る)
 */
data class ApplicationDesignSettings(
    val navigationBar: NavigationBar,
    val background: Background,
    val list: List,
    val tabBar: TabBar,
    val statusBar: StatusBar,
    val popupWindow: PopupWindow,
    val fullScreenWindow: FullScreenWindow,
) {
    /**
     * All color fields here and below are packed ARGB Ints, as the android.graphics.Color
     * constants used in the default show.
     */
    data class NavigationBar(
        val backgroundImage: Uri,
        val titleImage: Uri,
        val backgroundColor: Int,
        val titleColor: Int,
        val backButtonColor: Int,
    )

    /**
     * The default sets the image to Uri.EMPTY, so an empty Uri stands for having no background
     * image.
     */
    data class Background(
        val backgroundImageUri: Uri,
        val backgroundColor: Int,
    )

    /**
     * This nested List shadows kotlin.collections.List inside ApplicationDesignSettings, so a
     * collection type in this class must be written fully qualified.
     */
    data class List(
        val titleColor: Int,
        val accessoryColor: Int,
        val bodyTextColor: Int,
        val backgroundColor: Int,
        val dividerColor: Int,
        val dividerHeightPx: Dp,
        val cell: Any? = null,
    ) {
        /** 子を持つ項目の矢印の色 */
        val accessoryArrowIconColor: Int
            get() = accessoryColor

        /** 選択中の項目のチェックの色 */
        val accessoryCheckIconColor: Int
            get() = accessoryColor
    }

    data class TabBar(
        val backgroundColor: Int,
        val iconColor: Int,
        val selectedIconColor: Int,
        val animationStyle: TabBarAnimationType,
        val isHiddenText: Boolean,
        val isBoldText: Boolean,
    )

    data class StatusBar(
        val style: StatusBarStyleType,
        val backgroundColor: Int,
    )

    data class PopupWindow(
        val closeButton: CloseButton,
    )

    data class FullScreenWindow(
        val closeButton: CloseButton,
    )

    /**
     * PopupWindow and FullScreenWindow both use this type, and both default to a white background
     * with a black icon.
     */
    data class CloseButton(
        val backgroundColor: Int,
        val iconColor: Int,
    )

    companion object {
        /** サーバーの設定がないときの値 */
        @get:JvmName("defaultSettings")
        val default = ApplicationDesignSettings(
            navigationBar = NavigationBar(
                backgroundImage = Uri.EMPTY,
                titleImage = Uri.EMPTY,
                backgroundColor = Color.WHITE,
                titleColor = Color.BLACK,
                backButtonColor = Color.BLACK,
            ),
            background = Background(
                backgroundImageUri = Uri.EMPTY,
                backgroundColor = Color.WHITE,
            ),
            list = List(
                titleColor = Color.BLACK,
                accessoryColor = Color.GRAY,
                bodyTextColor = Color.DKGRAY,
                backgroundColor = Color.WHITE,
                dividerColor = Color.LTGRAY,
                dividerHeightPx = Dp(1f),
            ),
            tabBar = TabBar(
                backgroundColor = Color.WHITE,
                iconColor = Color.GRAY,
                selectedIconColor = Color.BLACK,
                animationStyle = TabBarAnimationType.NONE,
                isHiddenText = false,
                isBoldText = false,
            ),
            statusBar = StatusBar(
                style = StatusBarStyleType.LIGHT,
                backgroundColor = Color.WHITE,
            ),
            popupWindow = PopupWindow(CloseButton(Color.WHITE, Color.BLACK)),
            fullScreenWindow = FullScreenWindow(CloseButton(Color.WHITE, Color.BLACK)),
        )

        /**
         * Returns the very same shared instance as default, so Java and Kotlin callers get one
         * object.
         */
        fun getDefault(): ApplicationDesignSettings = default
    }
}
