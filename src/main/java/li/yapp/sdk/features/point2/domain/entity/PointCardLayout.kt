package li.yapp.sdk.features.point2.domain.entity

import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.Dp
import li.yapp.sdk.core.domain.util.Sp
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.presentation.view.composable.TextPosition
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * A point card as the screen shows it: whether the member is logged in (else how to log in), the
 * card's look, its code and up to three groups of cells.
 */
data class PointCardLayout(
    val entry: Entry,
    val appearance: Appearance,
    val closeButton: CloseButton,
    val isAuthenticated: Boolean,
    val authenticationInfo: AuthenticationInfo,
    val errorMessage: String,
    val isCache: Boolean,
    val firstGroup: Group?,
    val secondGroup: Group?,
    val thirdGroup: Group?,
    val barcode: Barcode?,
    val qrCode: Barcode?
) {
    data class Entry(val cardDesign: CardDesign)

    /**
     * Colours are android.graphics.Color ARGB ints, not Compose colours. An empty cardImageUrl
     * means the card has no image.
     */
    data class Appearance(
        val backgroundColor: Int,
        val backgroundImageUrls: List<String>,
        val cardColor: Int,
        val cardImageUrl: String,
        val blur: Boolean
    )

    data class CloseButton(val appearance: CloseButtonAppearance)

    data class CloseButtonAppearance(val color: Int)

    /** Where and how a member logs in to the point card. */
    data class AuthenticationInfo(
        val loginUrl: String,
        val title: String,
        val message: String
    )

    /**
     * Cells in the server's order. The list may be empty.
     */
    data class Group(val components: List<Component>)

    /**
     * url may be empty when the cell has no link.
     */
    data class Link(val url: String, val style: LinkStyle)

    /**
     * imageUrl is empty when the cell has no image.
     */
    data class ComponentAppearance(val imageUrl: String)

    /** One cell of a group. */
    sealed class Component {
        /**
         * May be empty; hasText is then false.
         */
        abstract val text: String
        abstract val textAppearance: TextAppearance
        abstract val componentAppearance: ComponentAppearance
        abstract val link: Link
        /**
         * Null when the JSON gave no event.
         */
        abstract val eventTracking: YLAnalyticsEvent?

        val hasText: Boolean get() = text.isNotEmpty()
    }

    data class TextComponent(
        override val text: String,
        override val textAppearance: TextAppearance,
        override val componentAppearance: ComponentAppearance,
        override val link: Link,
        override val eventTracking: YLAnalyticsEvent?
    ) : Component()

    /** The member's points, counted up from 0 when [hasAnimation]. */
    data class PointComponent(
        override val text: String,
        override val textAppearance: TextAppearance,
        override val componentAppearance: ComponentAppearance,
        override val link: Link,
        override val eventTracking: YLAnalyticsEvent?,
        val unit: String,
        val unitFontSize: Float,
        val hasAnimation: Boolean
    ) : Component()

    /** A gauge of the points towards the next rank; [progress] is 0.0 to 1.0. */
    data class GaugeComponent(
        override val text: String,
        override val textAppearance: TextAppearance,
        override val componentAppearance: ComponentAppearance,
        override val link: Link,
        override val eventTracking: YLAnalyticsEvent?,
        val gauge: Gauge,
        val progress: Float
    ) : Component()

    /**
     * barHeight, spacing and textSize are already converted from the JSON's floats. A null
     * textPosition means no min/max labels, and cornerRadiusPercent is a fraction of barHeight.
     */
    data class Gauge(
        val barHeight: Dp,
        val barForegroundColor: Int,
        val barBackgroundColor: Int,
        val textSize: Sp,
        val textFontWeight: FontWeight,
        val textColor: Int,
        val minValue: String,
        val maxValue: String,
        val textPosition: TextPosition?,
        val cornerRadiusPercent: Float,
        val spacing: Dp,
        val hasAnimation: Boolean
    )

    /** The member's code, drawn as a barcode or a QR code. */
    data class Barcode(val type: CodeType, val pinCode: String)
}
