package li.yapp.sdk.features.point2.domain.value

/** How the card is laid out. */
enum class CardDesign {
    /**
     * Also the fallback for any unknown cardDesign string.
     */
    PORTRAIT,
    LANDSCAPE,
    /** landscape, with the barcode beside the cells */
    HYBRID
}
