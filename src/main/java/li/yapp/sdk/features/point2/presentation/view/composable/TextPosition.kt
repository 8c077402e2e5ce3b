package li.yapp.sdk.features.point2.presentation.view.composable

/** Where a gauge's min and max labels go; none when the gauge has no position. */
enum class TextPosition {
    /**
     * A null TextPosition, not a third value, stands for no labels.
     */
    Above,
    Below
}
