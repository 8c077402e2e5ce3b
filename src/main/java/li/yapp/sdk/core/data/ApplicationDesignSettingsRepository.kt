/*
 * Turns the appearance entries of the tab bar settings feed into an ApplicationDesignSettings
 * object and shares it as a state flow. Each feed emission is reduced to a key-to-value map, taken
 * from categories whose scheme URI fragment holds "!/appearance?". The map is then converted
 * section by section, falling back to ApplicationDesignSettings.getDefault() for any missing or
 * unparseable value. The same map is also kept in applicationDesignConfigForCompatibility for
 * callers that read raw keys. get waits for the first result, observe streams every result, and
 * getOrNull reads the current value without waiting.
 */
package li.yapp.sdk.core.data

import android.graphics.Color
import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import li.yapp.sdk.constant.Constants
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.domain.entity.StatusBarStyleType
import li.yapp.sdk.core.domain.entity.TabBarAnimationType
import li.yapp.sdk.core.domain.util.getDp
import li.yapp.sdk.di.ApplicationCoroutineScope

/**
 * アプリデザイン設定情報を取得するrepository
 */
class ApplicationDesignSettingsRepository(
    tabBarSettingsRepository: TabBarSettingsRepository,
    @ApplicationCoroutineScope private val coroutineScope: CoroutineScope
) {

    /**
     * 旧デザインスキーム設定参照をサポートするデータ。
     */
    var applicationDesignConfigForCompatibility: Map<String, String> = HashMap()
        private set

    /**
     * アプリデザイン設定情報を取得する
     *
     * @return デザイン設定のState
     */
    private val designSettingsState by lazy {
        // The flow is built lazily, on the first use of get, getOrNull or observe. The map step
        // runs only while the upstream is collected. WhileSubscribed(5000) starts it with the
        // first subscriber and stops it five seconds after the last one leaves, keeping the last
        // value. The initial value is null.
        tabBarSettingsRepository
            .observe()
            .map { tabBarFeed ->
                val designSchemeMap = HashMap<String, String>()
                // Keeps only categories whose scheme, parsed as a URI, has a fragment containing
                // "!/appearance?". A scheme with no fragment is dropped by the null-safe check.
                val designTaxonomies = tabBarFeed.category.filter { taxonomy ->
                    taxonomy.scheme.run(android.net.Uri::parse).fragment?.contains("!/appearance?") == true
                }
                for(taxonomy in designTaxonomies) {
                    // substring(13) removes the first 13 characters, the length of
                    // "!/appearance?". So a fragment "!/appearance?tabbar-tint-color" yields the
                    // key "tabbar-tint-color", with the taxonomy term as the value. A later
                    // taxonomy with the same key overwrites an earlier one.
                    designSchemeMap[taxonomy.scheme.run(android.net.Uri::parse).fragment!!.substring(13)] = taxonomy.term
                }
                // Replaced with a fresh map on every emission, as a side effect of the map step.
                // It therefore stays empty until the flow has been collected at least once.
                applicationDesignConfigForCompatibility = designSchemeMap

                convertDesignSettings(designSchemeMap)
            }.stateIn(
                coroutineScope,
                SharingStarted.WhileSubscribed(5000),
                null,
            )
    }

    /**
     * Collecting here starts the upstream if nothing else is subscribed, then suspends until the
     * first non-null settings arrive.
     */
    suspend fun get(): ApplicationDesignSettings = designSettingsState.filterNotNull().first()

    /**
     * Does not subscribe, so it returns null until some collector has produced a value. After
     * collection stops, it keeps returning the last value.
     */
    fun getOrNull(): ApplicationDesignSettings? = designSettingsState.value

    fun observe(): Flow<ApplicationDesignSettings> = designSettingsState.filterNotNull()

    companion object {

        // Returns defaultColor when the key is missing, or when Color.parseColor rejects the
        // value, since every Throwable is caught. For example, "#80FF0000" gives a
        // half-transparent red ARGB int, while "xyz" gives defaultColor.
        private fun getColorOrDefault(colorWithSharp: HashMap<String, String>, key: String, defaultColor: Int): Int {
            val colorStr = colorWithSharp[key] ?: return defaultColor
            val color = try {
                Color.parseColor(colorStr)
            } catch (throwable: Throwable) {
                null
            }
            return color ?: defaultColor
        }

        // Returns Uri.EMPTY when the key is missing or parsing throws, so callers always get a
        // non-null Uri.
        private fun getUriOrEmpty(colorWithSharp: HashMap<String, String>, key: String): Uri {
            val colorStr = colorWithSharp[key] ?: return Uri.EMPTY
            val uri = try {
                Uri.parse(colorStr)
            } catch (e: Exception) {
                null
            }
            return uri ?: Uri.EMPTY
        }

        private fun convertDesignSettings(designSchemeMap: HashMap<String, String>): ApplicationDesignSettings {
            // Every value below falls back to the matching field of these defaults.
            val defaultSettings = ApplicationDesignSettings.getDefault()

            val navigationBar = designSchemeMap.run {
                    //bar
                    val backgroundImage = getUriOrEmpty(this, Constants.COLOR_KEY_NAVIGATION_BAR_IMAGE_BACKGROUND)
                    val titleTextImage = getUriOrEmpty(this, Constants.COLOR_KEY_NAVIGATION_BAR_IMAGE_TITLE)

                    val backgroundColor = getColorOrDefault(this, Constants.COLOR_KEY_NAVIGATION_BAR_BACKGROUND, defaultSettings.navigationBar.backgroundColor)
                    val titleTextColor = getColorOrDefault(this, Constants.COLOR_KEY_NAVIGATION_BAR_TITLE, defaultSettings.navigationBar.titleColor)

                    val backButtonColor = getColorOrDefault(this, Constants.COLOR_KEY_NAVIGATION_BAR_ITEM_TITLE, defaultSettings.navigationBar.backButtonColor)

                    ApplicationDesignSettings.NavigationBar(
                        backgroundImage,
                        titleTextImage,
                        backgroundColor,
                        titleTextColor,
                        backButtonColor
                    )
                }


            val background = designSchemeMap.run {
                val imageUri = getUriOrEmpty(this, Constants.IMAGE_KEY_BACKGROUND)
                val backgroundColor = getColorOrDefault(this, Constants.COLOR_KEY_TABLEVIEW_BACKGROUND, defaultSettings.background.backgroundColor)
               ApplicationDesignSettings.Background(
                   imageUri,
                   backgroundColor
               )
            }

            val list = designSchemeMap.run {
                val title = getColorOrDefault(this,Constants.COLOR_KEY_LIST_TITLE, defaultSettings.list.titleColor)
                val accessory = getColorOrDefault(this,Constants.COLOR_KEY_LIST_ACCESSORY, defaultSettings.list.accessoryColor)
                val body = getColorOrDefault(this,Constants.COLOR_KEY_LIST_BODY, defaultSettings.list.bodyTextColor)
                val background = getColorOrDefault(this,Constants.COLOR_KEY_LIST_BACKGROUND, defaultSettings.list.backgroundColor)
                val border = getColorOrDefault(this,Constants.COLOR_KEY_LIST_BORDER, defaultSettings.list.dividerColor)
                // A missing or non-numeric value such as "abc" gives 0f. "1.5" gives 1.5f, which
                // is passed through getDp for dividerHeightPx.
                val margin = this[Constants.DIMEN_KEY_LIST_BORDER_HEIGHT]?.toFloatOrNull() ?: 0f
                ApplicationDesignSettings.List(
                    titleColor = title,
                    accessoryColor = accessory,
                    bodyTextColor = body,
                    backgroundColor = background,
                    dividerColor = border,
                    dividerHeightPx = margin.getDp(),

                    //cell
                    cell = null
                )
            }

            val tabBar = designSchemeMap.run {
                // The tab bar background colour is read from the tint key.
                val background = getColorOrDefault(this, Constants.COLOR_KEY_TABBAR_TINT, defaultSettings.tabBar.backgroundColor)
                val icon = getColorOrDefault(this, Constants.COLOR_KEY_TABBAR_TEXT, defaultSettings.tabBar.iconColor)
                // Only the exact string "true" sets the flag; "TRUE" or "1" leave it false.
                val isBold = this[Constants.BOOLEAN_KEY_TABBAR_TEXT_BOLD] == "true"
                val selected = getColorOrDefault(this, Constants.COLOR_KEY_TABBAR_SELECTED_ITEM_TITLE, defaultSettings.tabBar.selectedIconColor )
                // Only the integer 1 selects SCALE. Missing, non-numeric or any other numbers give
                // NONE.
                val animationStyle = when(this[Constants.ANIMATION_TYPE_KEY_TABBAR]?.toIntOrNull()){
                        1->TabBarAnimationType.SCALE
                        else->TabBarAnimationType.NONE
                    }
                val isHidden = this[Constants.BOOLEAN_KEY_TABBAR_TEXT_HIDDEN] == "true"

                ApplicationDesignSettings.TabBar(
                    backgroundColor = background,
                    iconColor = icon,
                    selectedIconColor = selected,
                    animationStyle = animationStyle,
                    isHiddenText = isHidden,
                    isBoldText = isBold
                )
            }


            val statusBar = designSchemeMap.run {
                // 0 maps to LIGHT and 1 to DARK. Anything else, including a missing value, gives
                // LIGHT.
                val statusBarStyle = when(this[Constants.STYLE_KEY_STATUS_BAR]?.toIntOrNull()){
                    0->StatusBarStyleType.LIGHT
                    1->StatusBarStyleType.DARK
                    else->StatusBarStyleType.LIGHT
                }
                // The status bar reuses the navigation bar background key but falls back to the
                // status bar's own default colour.
                val statusBarBackground = getColorOrDefault(this,Constants.COLOR_KEY_NAVIGATION_BAR_BACKGROUND,defaultSettings.statusBar.backgroundColor)
                ApplicationDesignSettings.StatusBar(
                    style = statusBarStyle,
                    backgroundColor = statusBarBackground
                )
            }

            val popup = designSchemeMap.run {
                val iconColor = getColorOrDefault(this, Constants.COLOR_KEY_POPUP_CLOSE_BUTTON_ICON, defaultSettings.popupWindow.closeButton.iconColor)
                val backgroundColor = getColorOrDefault(this, Constants.COLOR_KEY_POPUP_CLOSE_BUTTON_BACKGROUND, defaultSettings.popupWindow.closeButton.backgroundColor)
                // CloseButton takes the background colour first and the icon colour second, the
                // reverse of the order they are read above.
                ApplicationDesignSettings.PopupWindow(
                    closeButton = ApplicationDesignSettings.CloseButton(
                        backgroundColor,
                        iconColor
                    )
                )
            }

            val fullScreenSetting = designSchemeMap.run {
                val iconColor = getColorOrDefault(this,Constants.COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_ICON , defaultSettings.fullScreenWindow.closeButton.iconColor)
                val backgroundColor = getColorOrDefault(this,Constants.COLOR_KEY_FULLSCREEN_CLOSE_BUTTON_BACKGROUND, defaultSettings.fullScreenWindow.closeButton.backgroundColor)
                ApplicationDesignSettings.FullScreenWindow(
                    closeButton = ApplicationDesignSettings.CloseButton(
                        backgroundColor,
                        iconColor
                    )
                )
            }

            // The arguments are positional, so their order must match the
            // ApplicationDesignSettings constructor.
            return ApplicationDesignSettings(
                navigationBar,background,list,tabBar,statusBar,popup,fullScreenSetting
            )
        }
    }
}
