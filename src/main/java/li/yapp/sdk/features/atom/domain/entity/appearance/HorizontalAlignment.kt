/*
 * Horizontal alignment choices used by button and button block appearances.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

enum class HorizontalAlignment { Left, Center, Right }
