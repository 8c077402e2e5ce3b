package li.yapp.sdk.features.form2.domain.entity.appearance

/** A stroke: its width in pixels and its colour; a width of 0 draws nothing. */
data class LineAppearance(
    val width: Int,
    val color: Int,
) : java.io.Serializable
