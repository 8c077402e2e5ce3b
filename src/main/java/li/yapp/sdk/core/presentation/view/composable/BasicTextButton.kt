/*
 * Three public composables share one private button body that differs only by a size preset:
 * minimum height, default font size and icon size. Each style argument left null or unspecified
 * falls back to a default taken from the preset or the theme, so callers override only what they
 * need. Without colours the button has the theme's primary background and white text and icon. The
 * three internal test composables each draw one full-width sample.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.isSpecified
import androidx.compose.ui.unit.sp
import li.yapp.sdk.R

/**
 * 大きさ別のテキストボタン (高さと文字サイズが違う)
 * 色を指定しない場合は、背景がテーマの primary、文字が白になる
 */
private enum class TextButtonSize(val minHeight: Dp, val fontSize: TextUnit, val iconSize: Dp) {
    /**
     * With the default shape the corner radius is half of minHeight, so Small gets 20.dp corners
     * and fully round ends while the button keeps its minimum height.
     */
    Small(40.dp, 14.sp, 18.dp),
    Medium(48.dp, 15.sp, 20.dp),
    Large(56.dp, 17.sp, 24.dp),
}

@Composable
private fun BasicTextButton(
    size: TextButtonSize,
    modifier: Modifier,
    text: String,
    textColor: Color?,
    enabled: Boolean,
    icon: Painter?,
    shape: Shape?,
    backgroundColor: Color?,
    borderColor: Color?,
    borderWidth: Dp,
    fontSize: TextUnit,
    fontWeight: FontWeight?,
    onClick: () -> Unit,
) {
    // One content colour drives the text, the icon tint and the button's contentColor, so they
    // always match; white when textColor is null.
    val contentColor = textColor ?: Color.White
    // Elevation is zero in every state, so the button stays flat when pressed or disabled. A
    // border is drawn only when a colour is given and the width is above zero; the default 0.dp
    // draws none even with a colour.
    Button(
        onClick = onClick,
        modifier = modifier.heightIn(min = size.minHeight),
        enabled = enabled,
        shape = shape ?: RoundedCornerShape(size.minHeight / 2),
        border = if (borderColor != null && borderWidth > 0.dp) BorderStroke(borderWidth, borderColor) else null,
        elevation = ButtonDefaults.elevation(0.dp, 0.dp, 0.dp),
        colors = ButtonDefaults.buttonColors(
            backgroundColor = backgroundColor ?: MaterialTheme.colors.primary,
            contentColor = contentColor,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            if (icon != null) {
                // The tint replaces the drawable's own colours with the content colour;
                // contentDescription is null, so the text alone labels the button.
                Image(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(size.iconSize),
                    colorFilter = ColorFilter.tint(contentColor),
                )
                // The 8.dp gap exists only with an icon, so a text-only button has no leading
                // space.
                Spacer(modifier = Modifier.width(8.dp))
            }
            // An explicit fontSize wins over the preset; the default TextUnit.Unspecified fails
            // isSpecified and picks the preset's value, e.g. 17.sp for Large. The text stays on
            // one line and ends in an ellipsis when too long.
            Text(
                text = text,
                color = contentColor,
                fontSize = if (fontSize.isSpecified) fontSize else size.fontSize,
                fontWeight = fontWeight ?: FontWeight.Bold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
    }
}

/**
 * Passes every argument through unchanged with the Small preset; the Medium and Large variants
 * below differ only in the preset they pass.
 */
@Composable
fun SmallTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color? = null,
    enabled: Boolean = true,
    icon: Painter? = null,
    shape: Shape? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = BasicTextButton(
    TextButtonSize.Small, modifier, text, textColor, enabled, icon, shape,
    backgroundColor, borderColor, borderWidth, fontSize, fontWeight, onClick
)

@Composable
fun MediumTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color? = null,
    enabled: Boolean = true,
    icon: Painter? = null,
    shape: Shape? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = BasicTextButton(
    TextButtonSize.Medium, modifier, text, textColor, enabled, icon, shape,
    backgroundColor, borderColor, borderWidth, fontSize, fontWeight, onClick
)

@Composable
fun LargeTextButton(
    modifier: Modifier = Modifier,
    text: String,
    textColor: Color? = null,
    enabled: Boolean = true,
    icon: Painter? = null,
    shape: Shape? = null,
    backgroundColor: Color? = null,
    borderColor: Color? = null,
    borderWidth: Dp = 0.dp,
    fontSize: TextUnit = TextUnit.Unspecified,
    fontWeight: FontWeight? = null,
    onClick: () -> Unit,
) = BasicTextButton(
    TextButtonSize.Large, modifier, text, textColor, enabled, icon, shape,
    backgroundColor, borderColor, borderWidth, fontSize, fontWeight, onClick
)

/**
 * Sample of the Large and Medium sizes with the ic_reload icon; clicks do nothing.
 */
@Composable
internal fun TestLargeTextButtonWithIcon() {
    LargeTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = "ボタン",
        icon = painterResource(id = R.drawable.ic_reload),
        onClick = {}
    )
}

@Composable
internal fun TestMediumTextButtonWithIcon() {
    MediumTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = "ボタン",
        icon = painterResource(id = R.drawable.ic_reload),
        onClick = {}
    )
}

@Composable
internal fun TextSmallTextButton() {
    SmallTextButton(
        modifier = Modifier.fillMaxWidth(),
        text = "ボタン",
        onClick = {}
    )
}
