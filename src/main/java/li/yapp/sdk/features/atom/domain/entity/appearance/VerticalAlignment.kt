/*
 * Vertical alignment choices used by image and point card appearances.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance

enum class VerticalAlignment { Top, Center, Bottom }
