package li.yapp.sdk.features.ebook.domain.entity

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Parcelable so a book can travel in an Intent or Bundle between screens.
 */
@Parcelize
data class YLBookData(
    val id: String,
    val title: String,
    val requestUrl: String,
    val marketUrl: String,
    val contentType: BookContentType
) : Parcelable
