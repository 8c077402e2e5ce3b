package li.yapp.sdk.features.point2.domain.value

/** How a cell's link opens. */
enum class LinkStyle {
    /**
     * Also used for any unrecognised link style string.
     */
    DEFAULT,
    FULL_SCREEN,
    BOTTOM_SHEET
}
