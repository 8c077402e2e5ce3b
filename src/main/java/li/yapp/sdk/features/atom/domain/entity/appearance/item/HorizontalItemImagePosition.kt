/*
 * Chooses whether a horizontal item's image sits at start or end.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

enum class HorizontalItemImagePosition { START, END }
