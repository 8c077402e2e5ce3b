/*
 * Turns an item template's accessories plus one data row into Accessory entities and parses
 * accessory position strings. A position string loses its underscores and is then matched against
 * the enum entry names, ignoring case. For example "top_left" becomes "topleft" and matches
 * TopLeft, while an unmatched string falls back to TopLeft.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.features.atom.data.api.AtomLayoutJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * アイテムの型に書かれたアクセサリに、データの行から文字を入れる。
 * 行に文字が無い (空の) アクセサリは出さない。
 */
class AccessoryMapper {
    /**
     * Looks up each accessory's label in the row and keeps order. A missing key or an empty value
     * drops the accessory, and the appearance lambda is then not called for it, so {"text1": ""}
     * yields no accessory for label "text1".
     */
    fun <T : AccessoryAppearance.Position> mapToEntity(
        accessories: List<AtomLayoutJSON.Layout.Page.Space.Group.Block.DataSource.Accessory>,
        row: Map<String, String>,
        appearance: (String) -> AccessoryAppearance<T>,
    ): List<Accessory<T>> =
        accessories.mapNotNull { accessory ->
            row[accessory.label]?.takeIf { it.isNotEmpty() }?.let { Accessory(appearance(accessory.appearance), it) }
        }

    /** "top_left" などを画像の内側の位置に。読めない値は TopLeft。 */
    fun mapToInnerPosition(position: String): AccessoryAppearance.Position.Inner =
        AccessoryAppearance.Position.Inner.entries.firstOrNull { it.name.equals(position.replace("_", ""), ignoreCase = true) }
            ?: AccessoryAppearance.Position.Inner.TopLeft

    /** "top_left", "left_top" などをコンテンツの外側の位置に。読めない値は TopLeft。 */
    fun mapToOuterPosition(position: String): AccessoryAppearance.Position.Outer =
        AccessoryAppearance.Position.Outer.entries.firstOrNull { it.name.equals(position.replace("_", ""), ignoreCase = true) }
            ?: AccessoryAppearance.Position.Outer.TopLeft
}
