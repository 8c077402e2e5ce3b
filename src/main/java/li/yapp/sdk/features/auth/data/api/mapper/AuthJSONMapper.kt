package li.yapp.sdk.features.auth.data.api.mapper

import android.content.Context
import android.graphics.Color
import li.yapp.sdk.features.auth.data.api.YLAuthJSON
import li.yapp.sdk.features.auth.domain.entity.AuthData
import javax.inject.Inject

/**
 * Maps the auth content feed to [AuthData]: the feed's title is the logo text, the entries with an
 * image content are the background slides, and the design colours are read from the feed's
 * categories.
 */
class AuthJSONMapper @Inject constructor(private val context: Context) {

    fun mapToEntity(json: YLAuthJSON): AuthData {
        val feed = json.feed
        val category = feed.category
        // Only entries whose content is an image become slides, in feed order. Entries without
        // content are skipped.
        val images = feed.entry.filter { it.content?.isImage == true }.map { it.contentImageUrl }
        // A missing logo image or option text becomes an empty string. An empty option text later
        // hides that option.
        return AuthData(
            logoText = feed.title,
            logoImageUrl = category.getCategoryValue(context, "logo_image").orEmpty(),
            backgroundImageUrls = images,
            forgetPasswordOptionText = category.getCategoryValue(context, "forget_password_option_text").orEmpty(),
            design = AuthData.Design(
                buttonColor = parseColor(category.getCategoryAppearance(context, "button_color")),
                textColor = parseColor(category.getCategoryAppearance(context, "text_color")),
                backgroundColor = parseColor(category.getCategoryAppearance(context, "background_color")),
            ),
        )
    }

    /**
     * Missing, empty or unparseable values give null, which keeps the layout's colour. For
     * example, "#FF0000" and "red" parse, and "abc" gives null.
     */
    private fun parseColor(value: String?): Int? =
        value?.takeIf { it.isNotEmpty() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
