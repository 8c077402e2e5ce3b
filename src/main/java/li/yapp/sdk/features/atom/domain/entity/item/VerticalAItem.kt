package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * 縦長A型アイテム
 *
 * @property id アイテムID
 * @property appearance アイテム外観
 * @property imageUri 画像のURI
 * @property text テキスト
 * @property contentsAccessories コンテンツにつくアクセサリ
 * @property imageAccessories 画像につくアクセサリ
 * @property textAccessories テキストにつくアクセサリ
 * @property action アイテム押下時のアクション
 * @property eventTracking イベントトラッキングに使用するアイテム情報
 */
data class VerticalAItem(
    override val id: String,
    override val appearance: VerticalAItemAppearance,
    val imageUri: Uri,
    val text: String,
    val contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val textAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Item
