package li.yapp.sdk.features.ebook.domain.entity

/**
 * The side a book is bound on ("book?binding": "1" is Left, anything else Right).
 */
enum class BindingDirection {
    Left,
    Right
}
