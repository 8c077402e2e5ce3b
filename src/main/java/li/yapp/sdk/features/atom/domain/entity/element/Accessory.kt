/*
 * Pairs a label with an appearance, typed by its AccessoryAppearance.Position subtype T.
 */
package li.yapp.sdk.features.atom.domain.entity.element

import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance

data class Accessory<T : AccessoryAppearance.Position>(
    val appearance: AccessoryAppearance<T>,
    val label: String
)
