/*
 * Holds a book's id, title and URL, plus its UTM parameters as name-value pairs.
 */
package li.yapp.sdk.features.ebook.domain.entity

data class PdfJsData(
    val id: String,
    val title: String,
    val url: String,
    val utms: List<Pair<String, String>>
)
