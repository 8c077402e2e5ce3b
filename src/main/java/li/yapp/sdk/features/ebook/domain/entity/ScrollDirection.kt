package li.yapp.sdk.features.ebook.domain.entity

/**
 * The direction the reader pages scroll in ("book?scroll": "vertical" or horizontal).
 */
enum class ScrollDirection {
    Horizontal,
    Vertical
}
