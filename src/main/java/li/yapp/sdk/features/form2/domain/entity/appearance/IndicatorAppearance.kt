package li.yapp.sdk.features.form2.domain.entity.appearance

/** The page indicator of the input screen: colour of open and of answered pages. */
data class IndicatorAppearance(
    val colorUnAnswered: Int,
    val colorAnswered: Int,
) : java.io.Serializable
