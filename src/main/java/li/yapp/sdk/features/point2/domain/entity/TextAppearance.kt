package li.yapp.sdk.features.point2.domain.entity

/** Colour, size (sp), style (Typeface style) and gravity of a text of the card. */
data class TextAppearance(
    val color: Int,
    val size: Float,
    val style: Int?,
    val align: Int
)
