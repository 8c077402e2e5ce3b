/*
 * Pairs a book id and a Long hash with an initial position.
 */
package li.yapp.sdk.features.ebook.domain.entity

data class BookLocalState(
    val id: String,
    val hash: Long,
    val initialPosition: Int
)
