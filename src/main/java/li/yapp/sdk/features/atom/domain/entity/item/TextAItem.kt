package li.yapp.sdk.features.atom.domain.entity.item

import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * テキストアイテム
 *
 * @property id アイテムID
 * @property appearance アイテム外観
 * @property text アイテムに表示するテキスト
 * @property contentsAccessories コンテンツにつくアクセサリ
 * @property action アイテム押下時のアクション
 * @property eventTracking イベントトラッキングに使用するアイテム情報
 */
data class TextAItem(
    override val id: String,
    override val appearance: TextAItemAppearance,
    val text: String,
    val contentsAccessories: List<Accessory<AccessoryAppearance.Position.Outer>>,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Item
