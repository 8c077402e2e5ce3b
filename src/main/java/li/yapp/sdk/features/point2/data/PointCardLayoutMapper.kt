/*
 * Converts the point card JSON into the layout the screen draws. Fixed strings become enums, with
 * a fallback for any other value, and colour strings are parsed with a default chosen per field.
 * Groups become lists of components, and only the first three groups are kept. A code is kept only
 * when its text is not empty, and the caller supplies the error message and whether the data came
 * from cache.
 */
package li.yapp.sdk.features.point2.data

import android.graphics.Color
import android.view.Gravity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import li.yapp.sdk.core.domain.util.getSp
import li.yapp.sdk.features.point2.data.api.YLPointCardJSON
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.entity.TextAppearance
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.point2.domain.value.LinkStyle
import li.yapp.sdk.features.point2.presentation.view.composable.TextPosition
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * Turns the point card JSON into the screen's layout. Colours that do not parse fall back to the
 * defaults; a card without groups and code still maps (the log-in screen).
 */
internal object PointCardLayoutMapper {

    fun mapToEntity(
        json: YLPointCardJSON,
        errorMessage: String,
        isCache: Boolean,
        density: Float,
        screenDensity: Float
    ): PointCardLayout? {
        val appearance = json.appearance
        // Every group is mapped, but only the first three reach the layout: with four groups the
        // fourth is lost, and with one group the second and third are null.
        val groups = json.groups.map { group -> PointCardLayout.Group(group.components.map { mapComponent(it) }) }
        // Any card design other than "landscape" or "hybrid", a missing one included, becomes
        // PORTRAIT.
        return PointCardLayout(
            entry = PointCardLayout.Entry(
                when (json.cardDesign) {
                    "landscape" -> CardDesign.LANDSCAPE
                    "hybrid" -> CardDesign.HYBRID
                    else -> CardDesign.PORTRAIT
                }
            ),
            appearance = PointCardLayout.Appearance(
                backgroundColor = color(appearance.backgroundColor, Color.WHITE),
                backgroundImageUrls = appearance.backgroundImages,
                cardColor = color(appearance.cardColor, Color.WHITE),
                cardImageUrl = appearance.cardImage,
                blur = appearance.blur
            ),
            closeButton = PointCardLayout.CloseButton(
                PointCardLayout.CloseButtonAppearance(color(appearance.closeButtonColor, Color.DKGRAY))
            ),
            isAuthenticated = json.authentication,
            authenticationInfo = PointCardLayout.AuthenticationInfo(json.auth.loginUrl, json.auth.title, json.auth.message),
            errorMessage = errorMessage,
            isCache = isCache,
            firstGroup = groups.getOrNull(0),
            secondGroup = groups.getOrNull(1),
            thirdGroup = groups.getOrNull(2),
            barcode = json.barcode?.takeIf { it.code.isNotEmpty() }?.let {
                // The barcode is kept only when its code is not empty; the type string and the
                // code together pick the CodeType through apiStringToCodeType.
                PointCardLayout.Barcode(apiStringToCodeType(it.type, it.code), it.code)
            },
            qrCode = json.qrcode?.takeIf { it.code.isNotEmpty() }?.let {
                // The QR code ignores its type field and is always CodeType.QR, again only when
                // its code is not empty.
                PointCardLayout.Barcode(CodeType.QR, it.code)
            }
        )
    }

    private fun mapComponent(component: YLPointCardJSON.Component): PointCardLayout.Component {
        // Text colour defaults to dark grey. "left" and "right" align to the start or end and
        // centre vertically; any other value, "center" included, centres both ways.
        val textAppearance = TextAppearance(
            color = color(component.textColor, Color.DKGRAY),
            size = component.fontSize,
            style = component.fontStyle,
            align = when (component.align) {
                "left" -> Gravity.START or Gravity.CENTER_VERTICAL
                "right" -> Gravity.END or Gravity.CENTER_VERTICAL
                else -> Gravity.CENTER
            }
        )
        val componentAppearance = PointCardLayout.ComponentAppearance(component.imageUrl)
        // Link styles other than "full_screen" and "bottom_sheet" open as DEFAULT.
        val link = PointCardLayout.Link(
            component.link.url,
            when (component.link.style) {
                "full_screen" -> LinkStyle.FULL_SCREEN
                "bottom_sheet" -> LinkStyle.BOTTOM_SHEET
                else -> LinkStyle.DEFAULT
            }
        )
        // Without an event the component is not tracked; with one, its category, action and label
        // are copied into a new YLAnalyticsEvent.
        val event = component.event?.let {
            YLAnalyticsEvent().apply {
                category = it.category
                action = it.action
                label = it.label
            }
        }
        // The shared parts are built first, and then the kind picks the class. Any kind other than
        // "point" or "gauge" becomes a text component, and its unit, gauge and progress values are
        // dropped.
        return when (component.kind) {
            "point" -> PointCardLayout.PointComponent(
                component.text, textAppearance, componentAppearance, link, event,
                unit = component.unit,
                unitFontSize = component.unitFontSize,
                hasAnimation = component.animation
            )
            "gauge" -> {
                val gauge = component.gauge
                // Bar height and spacing become dp and the text size becomes sp; a text position
                // other than "above" or "below" becomes null. Progress is clamped to the range 0
                // to 1: 1.3 becomes 1.0, and -0.2 becomes 0.0.
                PointCardLayout.GaugeComponent(
                    component.text, textAppearance, componentAppearance, link, event,
                    gauge = PointCardLayout.Gauge(
                        barHeight = gauge.barHeight.dp,
                        barForegroundColor = color(gauge.barColor, Color.DKGRAY),
                        barBackgroundColor = color(gauge.barBackgroundColor, Color.LTGRAY),
                        textSize = gauge.textSize.getSp(),
                        textFontWeight = if (gauge.bold) FontWeight.Bold else FontWeight.Normal,
                        textColor = color(gauge.textColor, Color.DKGRAY),
                        minValue = gauge.minValue,
                        maxValue = gauge.maxValue,
                        textPosition = when (gauge.textPosition) {
                            "above" -> TextPosition.Above
                            "below" -> TextPosition.Below
                            else -> null
                        },
                        cornerRadiusPercent = gauge.cornerRadiusPercent,
                        spacing = gauge.spacing.dp,
                        hasAnimation = gauge.animation
                    ),
                    progress = component.progress.coerceIn(0f, 1f)
                )
            }
            else -> PointCardLayout.TextComponent(component.text, textAppearance, componentAppearance, link, event)
        }
    }

    /**
     * Color.parseColor throws on text it cannot read, such as an empty string, and runCatching
     * turns that into the given default: "#336699" parses, while "blue-ish" gives the default.
     */
    private fun color(value: String, default: Int): Int =
        runCatching { Color.parseColor(value) }.getOrDefault(default)
}
