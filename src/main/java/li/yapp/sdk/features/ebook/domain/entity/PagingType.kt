package li.yapp.sdk.features.ebook.domain.entity

/**
 * How the reader lets the user jump between pages ("book?paging_type": "thumbnail" or a slider).
 */
enum class PagingType {
    Slider,
    Thumbnails
}
