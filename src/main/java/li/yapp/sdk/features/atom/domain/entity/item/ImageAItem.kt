package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * 画像アイテム
 *
 * @property id アイテムID
 * @property appearance アイテム外観
 * @property imageUri 画像のURI
 * @property imageAccessories 画像につくアクセサリ
 * @property action アイテム押下時のアクション
 * @property eventTracking イベントトラッキングに使用するアイテム情報
 */
data class ImageAItem(
    override val id: String,
    override val appearance: ImageAItemAppearance,
    val imageUri: Uri,
    val imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Item
