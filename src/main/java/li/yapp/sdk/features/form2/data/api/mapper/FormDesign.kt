/*
 * Resolves the form's colours once, at construction, from the layout's appearance, falling back to
 * app colour resources. It then builds the shared text, margin, padding, input shape and error
 * parts from those colours. FromLayoutInfoMapper makes one instance per layout and passes it to
 * every component mapper, so all components share one palette. The getters build a new object on
 * each access.
 */
package li.yapp.sdk.features.form2.data.api.mapper

import android.app.Application
import android.graphics.Color
import li.yapp.sdk.R
import li.yapp.sdk.features.form2.data.api.FormLayoutInfoJSON
import li.yapp.sdk.features.form2.domain.entity.appearance.BackgroundShapeAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.ErrorAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.LineAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.MarginAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.PaddingAppearance
import li.yapp.sdk.features.form2.domain.entity.appearance.TextAppearance

/**
 * The form's colours (from the layout's appearance, else the app's defaults) and the shared
 * appearance parts the component mappers build from them.
 */
class FormDesign(application: Application, json: FormLayoutInfoJSON.Appearance) {
    /**
     * Resources are kept so that dimensions can be read here and in the getters.
     */
    private val resources = application.resources

    /**
     * parse returns null for an empty or unparsable string, so the colour resource is used in
     * either case.
     */
    val textColor = parse(json.textColor) ?: application.getColor(R.color.form2_text)
    val accentColor = parse(json.accentColor) ?: application.getColor(R.color.form2_accent)
    val backgroundColor = parse(json.backgroundColor) ?: application.getColor(R.color.form2_background)
    val inputBackgroundColor = parse(json.inputBackgroundColor) ?: application.getColor(R.color.form2_input_background)
    /**
     * buttonColor falls back to the already resolved accentColor, which may itself be the default.
     * It must stay declared after accentColor, because properties initialise in order and an
     * earlier read would see 0.
     */
    val buttonColor = parse(json.buttonColor) ?: accentColor
    /**
     * Button text defaults to white, not to a resource colour.
     */
    val buttonTextColor = parse(json.buttonTextColor) ?: Color.WHITE
    val errorColor = parse(json.errorColor) ?: application.getColor(R.color.form2_error)
    /**
     * The layout cannot override the placeholder colour.
     */
    val placeholderTextColor = application.getColor(R.color.form2_placeholder)
    /**
     * Only the exact string "blur" turns the effect on. An empty or any other value leaves it off.
     */
    val blur = json.backgroundEffect == "blur"

    /**
     * This one size drives both margin and padding. A value of 32 gives margins of 16 top and
     * bottom and 32 left and right, and padding of 16 on all sides. Integer division turns 33 into
     * 16.
     */
    private val sidePadding = resources.getDimensionPixelSize(R.dimen.form2_screen_side_padding)

    /**
     * The default is size 16 in the text colour with normal weight. Callers override the size and
     * colour, for example 12 in the accent colour for item titles.
     */
    fun text(size: Float = 16f, color: Int = textColor, bold: Boolean = false) = TextAppearance(
        size = size,
        color = color,
        weight = if (bold) TextAppearance.Weight.Bold else TextAppearance.Weight.Normal,
    )

    val margin: MarginAppearance
        get() = MarginAppearance(top = sidePadding / 2, bottom = sidePadding / 2, left = sidePadding, right = sidePadding)

    val padding: PaddingAppearance
        get() = PaddingAppearance(sidePadding / 2, sidePadding / 2, sidePadding / 2, sidePadding / 2)

    /**
     * The same inputBackgroundColor fills every input. The corner radius keeps the resource's
     * fractional pixels, while the underline width is rounded to whole pixels and drawn in the
     * accent colour.
     */
    val inputShape: BackgroundShapeAppearance
        get() = BackgroundShapeAppearance(
            color = inputBackgroundColor,
            cornerRadius = BackgroundShapeAppearance.CornerRadius.Pixel(resources.getDimension(R.dimen.form2_input_corner_radius)),
            underline = LineAppearance(resources.getDimensionPixelSize(R.dimen.form2_input_underline_width), accentColor),
        )

    /**
     * Error text is 12 in the error colour, the error background is transparent, and the icon
     * shares the error colour.
     */
    val error: ErrorAppearance
        get() = ErrorAppearance(
            text = text(12f, errorColor),
            background = BackgroundShapeAppearance(color = Color.TRANSPARENT),
            iconColor = errorColor,
        )

    /**
     * Color.parseColor throws on a string it cannot read, and runCatching turns that into null.
     * "#FF0000" gives a colour, while "not-a-colour" gives null and so the default.
     */
    private fun parse(value: String): Int? =
        value.takeIf { it.isNotEmpty() }?.let { runCatching { Color.parseColor(it) }.getOrNull() }
}
