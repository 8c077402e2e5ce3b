/*
 * Renders a styled container: the margin sits outside a rounded, elevated shadow that clips
 * everything inside it, and a click handler is optional. Inside, a border ring is drawn first,
 * then the background colour, then the background image, and finally the caller's content, each
 * painted over the one before. The background and content are inset by the border widths and
 * clipped to smaller inner corner radii, so they stay inside the ring. How the content box is
 * sized depends on which size modifiers the caller's modifier contains.
 */
package li.yapp.sdk.features.atom.presentation.view.composable

import android.net.Uri
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import coil.compose.AsyncImage
import coil.request.ImageRequest
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.view.composable.extension.drawDoubleRoundRect
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.view.composable.extension.padding

/**
 * A colour value of 0 means "not set" for both the border and the background, and that layer is
 * skipped. alignment positions the content inside the padded inner box.
 */
@Composable
fun AtomContainer(
    modifier: Modifier = Modifier,
    alignment: Alignment = Alignment.TopStart,
    background: Background,
    verticalAlignment: VerticalAlignment,
    border: Border,
    margin: RectDp,
    padding: RectDp,
    cornerRadius: Dp,
    elevation: Dp,
    onClick: (() -> Unit)? = null,
    content: @Composable BoxScope.() -> Unit,
) {
    // The margin is applied as outer padding, so it lies outside the shadow. This layer is not
    // clipped, which leaves the inner box's shadow free to draw into the margin.
    Box(
        modifier = modifier
            .padding(margin)
            .graphicsLayer(clip = false),
    ) {
        // The shadow uses the elevation, and clip = true also clips every child,
        // including the click ripple, to the rounded shape.
        Box(
            modifier = Modifier
                .shadow(
                    elevation = elevation.composeDp,
                    shape = RoundedCornerShape(cornerRadius.composeDp),
                    clip = true,
                )
                .let { if (onClick != null) it.clickable { onClick() } else it },
        ) {
            // The border is drawn only when border.width reports isSet and the border colour is
            // non-zero.
            if (border.width.isSet && border.color != 0) {
                // Keying on border and cornerRadius makes the Canvas restart whenever either one
                // changes.
                key(border, cornerRadius) {
                    Canvas(modifier = Modifier.matchParentSize()) {
                        // The outer rect spans the full size with the corner radius. The inner
                        // rect starts at the left and top widths and shrinks by the sum of the
                        // opposite widths. For example, a 100×60 box with all widths at 10 gets an
                        // inner rect at (10,10) sized 80×40.
                        drawDoubleRoundRect(
                            Color(border.color),
                            Offset.Zero,
                            size,
                            CornerRadius(cornerRadius.composeDp.toPx(), cornerRadius.composeDp.toPx()),
                            Offset(border.width.left.composeDp.toPx(), border.width.top.composeDp.toPx()),
                            Size(
                                size.width - (border.width.left + border.width.right).composeDp.toPx(),
                                size.height - (border.width.top + border.width.bottom).composeDp.toPx(),
                            ),
                        )
                    }
                }
            }

            // Inner corners shrink by half of the two adjoining border widths
            val topStartRadius = (cornerRadius - (border.width.top + border.width.left) / 2).coerceAtLeast(0.dp).composeDp
            // With a radius of 20 and top and right widths of 10, the corner becomes 20 − 10 = 10.
            // With widths of 30 and 20 it would be 20 − 25, which is coerced to 0 so the radius
            // never goes negative.
            val topEndRadius = (cornerRadius - (border.width.top + border.width.right) / 2).coerceAtLeast(0.dp).composeDp
            val bottomStartRadius = (cornerRadius - (border.width.bottom + border.width.left) / 2).coerceAtLeast(0.dp).composeDp
            val innerShape = RoundedCornerShape(
                topStart = topStartRadius,
                topEnd = topEndRadius,
                bottomEnd = (cornerRadius - (border.width.bottom + border.width.right) / 2).coerceAtLeast(0.dp).composeDp,
                bottomStart = bottomStartRadius,
            )

            // The background colour fills the area inside the border and uses the inner corners,
            // so it does not overlap the ring.
            if (background.color != 0) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .padding(border.width)
                        .clip(innerShape)
                        .background(Color(background.color))
                )
            }
            // The image loads only when its URI is not Uri.EMPTY and fades in once it arrives. It
            // uses the same inset and clip as the colour layer and is drawn on top of it.
            if (background.imageUri != Uri.EMPTY) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(background.imageUri)
                        .crossfade(true)
                        .build(),
                    contentDescription = null,
                    modifier = Modifier
                        .matchParentSize()
                        .padding(border.width)
                        .clip(innerShape),
                    alignment = when (verticalAlignment) {
                        // Only the vertical placement varies here; the image is always centred
                        // horizontally.
                        VerticalAlignment.Top -> Alignment.TopCenter
                        VerticalAlignment.Center -> Alignment.Center
                        VerticalAlignment.Bottom -> Alignment.BottomCenter
                    },
                )
            }
            // Width wraps only if the caller's modifier has an element equal to
            // wrapContentWidth(), and fills otherwise. Height fills only if it has an element
            // equal to fillMaxHeight(), and wraps otherwise. The padding comes after the border
            // inset and clip, so it adds space inside the clipped area.
            Box(
                modifier = (if (modifier.any { it == Modifier.wrapContentWidth() }) Modifier.wrapContentWidth() else Modifier.fillMaxWidth())
                    .then(if (modifier.any { it == Modifier.fillMaxHeight() }) Modifier.fillMaxHeight() else Modifier.wrapContentHeight())
                    .padding(border.width)
                    .clip(innerShape)
                    .padding(padding),
                contentAlignment = alignment,
                content = content,
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    // With equal border widths of 10 and a corner radius of 20, every inner corner here works out
    // to 10.
    AtomContainer(
        background = Background(
            color = Color.Blue.toArgb(),
            imageUri = Uri.parse("https://media.example/assets/img/company/img-about.jpg"),
        ),
        verticalAlignment = VerticalAlignment.Top,
        border = Border(
            color = Color.Red.toArgb(),
            width = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
        ),
        margin = RectDp(10.dp, 10.dp, 10.dp, 10.dp),
        padding = RectDp(10.dp, 40.dp, 10.dp, 40.dp),
        cornerRadius = 20.dp,
        elevation = 10.dp,
    ) {
        Text(
            text = "Preview",
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
