/*
 * Turns data-source rows into Item entities according to the item template declared on a block.
 * buildItemFlow wraps an ItemFlowBuilder that consumes runtime parameter sets and calls back into
 * mapToEntity with each row and its index. mapToEntity resolves appearances from the property JSON
 * and builds the action and event tracking from the same row. It maps accessory lists with outer
 * or inner positions, depending on where they sit in the template type.
 */
package li.yapp.sdk.features.atom.data.api.mapper.item

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import atom.items.ItemFlowBuilder
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.atom.data.AtomDataRemoteDataSource
import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.data.api.mapper.AccessoryMapper
import li.yapp.sdk.features.atom.data.api.mapper.ActionMapper
import li.yapp.sdk.features.atom.data.api.mapper.LayoutAppearanceMapper
import li.yapp.sdk.features.atom.data.api.mapper.appearanceOf
import li.yapp.sdk.features.atom.data.api.mapper.toUri
import li.yapp.sdk.features.atom.domain.entity.RuntimeParameter
import li.yapp.sdk.features.atom.domain.entity.appearance.EmptyAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.item.CardAItem
import li.yapp.sdk.features.atom.domain.entity.item.CardBItem
import li.yapp.sdk.features.atom.domain.entity.item.CardCItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalAItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalBItem
import li.yapp.sdk.features.atom.domain.entity.item.HorizontalCItem
import li.yapp.sdk.features.atom.domain.entity.item.ImageAItem
import li.yapp.sdk.features.atom.domain.entity.item.Item
import li.yapp.sdk.features.atom.domain.entity.item.TextAItem
import li.yapp.sdk.features.atom.domain.entity.item.UnknownItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalAItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalBItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalCItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalDItem
import li.yapp.sdk.features.atom.domain.entity.item.VerticalEItem
import li.yapp.sdk.features.atom.domain.entity.item.VideoAItem

/**
 * データソースが返す行を、ブロックに書かれたアイテムの型 (card_a, vertical_b ...) の [Item] にする。
 * 行のキー: id, image_url, text, text1, text2, text3, video_url, placeholder_image_url と
 * ActionMapper のキー、アクセサリの label。
 */
class ItemMapper internal constructor(
    private val layoutAppearanceMapper: LayoutAppearanceMapper,
    private val accessoryMapper: AccessoryMapper,
    private val actionMapper: ActionMapper,
    internal val remoteDataSource: AtomDataRemoteDataSource,
) {
    /**
     * This is a getter rather than a stored field, so layoutAppearanceMapper.itemMapper is read on
     * each use.
     */
    private val itemAppearanceMapper get() = layoutAppearanceMapper.itemMapper

    /**
     * 実行時の値の組が届くたびにデータソースへ問い合わせ、その結果のアイテムを流す。
     */
    fun buildItemFlow(
        dataSource: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource,
        property: AtomPropertyJSON,
        parameters: Flow<Set<RuntimeParameter>>,
    ): Flow<Result<Cacheable<List<Item>>>> = flow {
        // The builder is created inside flow {}, so nothing runs until collection and each
        // collector gets its own builder. filler is null, the item cap is the data source's
        // maxItemCount, and this ItemMapper instance is passed in. The trailing lambda maps every
        // row against the block's item template, and collectItems emits into this flow's
        // collector.
        ItemFlowBuilder<Item>(
            filler = null,
            maxItemCount = dataSource.maxItemCount,
            itemRequestFlow = parameters,
            itemMapper = this@ItemMapper,
            dataSource = dataSource,
        ) { row, index -> mapToEntity(dataSource.item, property, row, index) }
            .collectItems(this)
    }

    /**
     * Maps one row by the template type; an unknown type gives UnknownItem and discards the row's
     * values.
     */
    fun mapToEntity(
        template: AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Item,
        property: AtomPropertyJSON,
        row: Map<String, String>,
        index: Int,
    ): Item {
        // Rows without an id use their position, e.g. the third row (index 2) gets "2". An id key
        // with an empty value is kept as an empty string.
        val id = row["id"] ?: index.toString()
        // There is one appearance JSON per template, shared by every row of the block.
        val json = property.appearanceOf(template.appearance)
        // Action and tracking are read from row keys, so each row can link somewhere different.
        // They are computed before the type check, even for unknown types.
        val action = actionMapper.mapToEntity(row)
        val eventTracking = actionMapper.mapToEventAnalytics(row)
        // Accessories outside the image (contents and text) use outer positions, and each
        // accessory key is resolved to its own appearance in the property JSON.
        fun outer(accessories: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Accessory>) =
            accessoryMapper.mapToEntity(accessories, row) { key ->
                val accessory = property.appearanceOf(key)
                // The position comes from the accessory's own appearance, not from the template.
                itemAppearanceMapper.mapToAccessory(accessory, accessoryMapper.mapToOuterPosition(accessory.position))
            }
        // Accessories drawn over the image use inner positions; only templates with
        // imageAccessories call this.
        fun inner(accessories: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Accessory>) =
            accessoryMapper.mapToEntity(accessories, row) { key ->
                val accessory = property.appearanceOf(key)
                itemAppearanceMapper.mapToAccessory(accessory, accessoryMapper.mapToInnerPosition(accessory.position))
            }
        // card_*, vertical_d and vertical_e take contents and text accessories; text_a takes only
        // contents accessories; horizontal_* and vertical_a–c add image accessories; image_a has
        // only image accessories; video_a has none. card_a, horizontal_a, vertical_a and text_a
        // read text, the _b types and vertical_d read text1–text2, and the _c types and vertical_e
        // read text1–text3. Missing keys become empty strings, e.g. a vertical_b row {image_url:
        // u, text1: "Sale"} gets text2 "" and a Uri built from u.
        return when (template.type) {
            "card_a" -> CardAItem(id, itemAppearanceMapper.mapToCardA(json), row["image_url"].orEmpty().toUri(), row["text"].orEmpty(), outer(template.contentsAccessories), outer(template.textAccessories), action, eventTracking)
            "card_b" -> CardBItem(id, itemAppearanceMapper.mapToCardB(json), row["image_url"].orEmpty().toUri(), row["text1"].orEmpty(), row["text2"].orEmpty(), outer(template.contentsAccessories), outer(template.textAccessories), action, eventTracking)
            "card_c" -> CardCItem(id, itemAppearanceMapper.mapToCardC(json), row["image_url"].orEmpty().toUri(), row["text1"].orEmpty(), row["text2"].orEmpty(), row["text3"].orEmpty(), outer(template.contentsAccessories), outer(template.textAccessories), action, eventTracking)
            "horizontal_a" -> HorizontalAItem(id, itemAppearanceMapper.mapToHorizontalA(json), row["image_url"].orEmpty().toUri(), row["text"].orEmpty(), outer(template.contentsAccessories), inner(template.imageAccessories), outer(template.textAccessories), action, eventTracking)
            "horizontal_b" -> HorizontalBItem(id, itemAppearanceMapper.mapToHorizontalB(json), row["image_url"].orEmpty().toUri(), row["text1"].orEmpty(), row["text2"].orEmpty(), outer(template.contentsAccessories), inner(template.imageAccessories), outer(template.textAccessories), action, eventTracking)
            "horizontal_c" -> HorizontalCItem(id, itemAppearanceMapper.mapToHorizontalC(json), row["image_url"].orEmpty().toUri(), row["text1"].orEmpty(), row["text2"].orEmpty(), row["text3"].orEmpty(), outer(template.contentsAccessories), inner(template.imageAccessories), outer(template.textAccessories), action, eventTracking)
            "vertical_a" -> VerticalAItem(id, itemAppearanceMapper.mapToVerticalA(json), row["image_url"].orEmpty().toUri(), row["text"].orEmpty(), outer(template.contentsAccessories), inner(template.imageAccessories), outer(template.textAccessories), action, eventTracking)
            "vertical_b" -> VerticalBItem(id, itemAppearanceMapper.mapToVerticalB(json), row["image_url"].orEmpty().toUri(), row["text1"].orEmpty(), row["text2"].orEmpty(), outer(template.contentsAccessories), inner(template.imageAccessories), outer(template.textAccessories), action, eventTracking)
            "vertical_c" -> VerticalCItem(id, itemAppearanceMapper.mapToVerticalC(json), row["image_url"].orEmpty().toUri(), row["text1"].orEmpty(), row["text2"].orEmpty(), row["text3"].orEmpty(), outer(template.contentsAccessories), inner(template.imageAccessories), outer(template.textAccessories), action, eventTracking)
            "vertical_d" -> VerticalDItem(id, itemAppearanceMapper.mapToVerticalD(json), row["text1"].orEmpty(), row["text2"].orEmpty(), outer(template.contentsAccessories), outer(template.textAccessories), action, eventTracking)
            "vertical_e" -> VerticalEItem(id, itemAppearanceMapper.mapToVerticalE(json), row["text1"].orEmpty(), row["text2"].orEmpty(), row["text3"].orEmpty(), outer(template.contentsAccessories), outer(template.textAccessories), action, eventTracking)
            "image_a" -> ImageAItem(id, itemAppearanceMapper.mapToImageA(json), row["image_url"].orEmpty().toUri(), inner(template.imageAccessories), action, eventTracking)
            "text_a" -> TextAItem(id, itemAppearanceMapper.mapToTextA(json), row["text"].orEmpty(), outer(template.contentsAccessories), action, eventTracking)
            "video_a" -> VideoAItem(id, itemAppearanceMapper.mapToVideoA(json), row["video_url"].orEmpty().toUri(), row["placeholder_image_url"].orEmpty().toUri(), action, eventTracking)
            else -> UnknownItem(id, EmptyAppearance)
        }
    }
}
