package li.yapp.sdk.features.ebook.presentation.extention

/**
 * Where the other bitmap goes relative to this one in Bitmap.combine.
 */
enum class CombineSide {
    Left,
    Right,
    Top,
    Bottom
}
