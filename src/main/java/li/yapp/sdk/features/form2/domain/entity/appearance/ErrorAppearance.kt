package li.yapp.sdk.features.form2.domain.entity.appearance

/** How an input's error and info messages look. */
data class ErrorAppearance(
    val text: TextAppearance,
    val background: BackgroundShapeAppearance,
    val iconColor: Int,
) : java.io.Serializable
