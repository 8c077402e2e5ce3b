/*
 * Draws a trailing disclosure icon whose image comes from a remote or local URI, falling back to a
 * bundled arrow drawable when the URI is empty or the image fails to load. A remembered state
 * holds the URI to show; the async painter's error callback sets it to Uri.EMPTY, which recomposes
 * into the fallback branch. The icon box reserves the content margin as leading space and is
 * tinted or left in its own colours depending on the appearance.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

@Composable
fun DisclosureIndicator(
    modifier: Modifier,
    appearance: DisclosureIndicatorAppearance,
) {
    // Keyed on the appearance URI, so a new URI resets the state and is tried again even if an
    // earlier one failed.
    var loadedUri = remember(key1 = appearance.iconImageUri) { mutableStateOf(value = appearance.iconImageUri) }
    // Keying on the current URI throws away the previous branch's remembered painter when loading
    // fails and the state switches to Uri.EMPTY.
    val image = key(loadedUri.value) {
        if (loadedUri.value == Uri.EMPTY) {
            /**
             * fallbackとして、矢印ドロアブルを使う
             */
            painterResource(
                id = R.drawable.ic_arrow_right_atom,
            )
        } else {
            /**
             * 画像を読み込み、失敗したらloadedUriをUri.EMPTYにする
             */
            rememberAsyncImagePainter(
                model = appearance.iconImageUri,
                onState = { imageState ->
                    if (imageState is AsyncImagePainter.State.Error) {
                        // Writing the state triggers recomposition, and that pass takes the
                        // fallback branch.
                        loadedUri.value = Uri.EMPTY
                    }
                },
            )
        }
    }
    // The width includes the margin and the start padding takes it back, so the drawn area is
    // iconSize square; the preview's 200 + 20 gives a 220 wide box with a 200 by 200 icon.
    // Color.Unspecified makes Icon apply no tint, which keeps the image's own colours.
    Icon(
        painter = image,
        contentDescription = "Disclosure Indicator",
        modifier = modifier
            .width((appearance.iconSize + appearance.contentMargin).composeDp)
            .height(appearance.iconSize.composeDp)
            .padding(start = appearance.contentMargin.composeDp),
        tint = when (val iconColor = appearance.iconColor) {
            is DisclosureIndicatorAppearance.IconColor.Original -> Color.Unspecified
            is DisclosureIndicatorAppearance.IconColor.Tint ->
                Color(iconColor.value)
        }
    )
}

@Preview
@Composable
fun PreviewDisclosureIndicator() {
    // An empty URI sends the preview straight to the fallback arrow, tinted with the given ARGB
    // value.
    DisclosureIndicator(
        modifier = Modifier,
        appearance = DisclosureIndicatorAppearance(
            position = DisclosureIndicatorAppearance.Position.CONTENTS,
            iconImageUri = Uri.EMPTY,
            iconColor = DisclosureIndicatorAppearance.IconColor.Tint(
                value = 0xFFFF0000.toInt()
            ),
            iconSize = 200.dp,
            contentMargin = 20.dp,
        )
    )
}
