/*
 * Holds one navigation entry: its kind, display name, icon path, icon tint mode and optional
 * source tab-bar entry. The constructor's name and icon arguments become read-only properties, and
 * title is typed as nullable even though the name passed in is not.
 */
package li.yapp.sdk.core.domain.entity

import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

/**
 * タブバー / その他メニュー / ナビゲーションバー右ボタンの項目ひとつ
 */
class NavigationItem(
    val type: Type,
    name: String,
    iconPath: String?,
    iconFilterType: YLContent.Filter,
    val entry: YLTabbarJSON.Entry?,
) {
    /** 表示名 */
    val title: String? = name

    /** アイコン画像のパス */
    val iconUrl: String? = iconPath

    /** アイコンの色の付け方 */
    val filterType: YLContent.Filter = iconFilterType

    enum class Type {
        Normal,
        More,
    }
}
