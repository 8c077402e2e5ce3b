package li.yapp.sdk.features.form2.domain.entity.appearance

import java.util.EnumSet

/**
 * Background of a form element: fill colour, rounded corners, border and underline.
 */
data class BackgroundShapeAppearance(
    val color: Int,
    val cornerRadius: CornerRadius = CornerRadius.Pixel(0f),
    val border: LineAppearance = LineAppearance(0, 0),
    val underline: LineAppearance = LineAppearance(0, 0),
    val corners: EnumSet<Corner> = EnumSet.allOf(Corner::class.java),
) : java.io.Serializable {
    /**
     * These are the corners that take the radius. By default all four do.
     */
    enum class Corner { TopLeft, TopRight, BottomRight, BottomLeft }

    sealed class CornerRadius : java.io.Serializable {
        abstract val value: Float
        /**
         * A radius of zero or below counts as unset, for pixels and percent alike.
         */
        val isSet: Boolean get() = value > 0f

        /** A radius in pixels. */
        data class Pixel(override val value: Float) : CornerRadius()

        /** A share (0..1) of half the element's shorter side; 1 gives a pill. */
        data class Percent(override val value: Float) : CornerRadius()
    }
}
