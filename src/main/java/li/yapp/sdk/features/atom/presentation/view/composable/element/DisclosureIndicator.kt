package li.yapp.sdk.features.atom.presentation.view.composable.element

import a2.f_2

import android.net.Uri

import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.tooling.preview.Preview

import g2.s_2
import g2.u_2

import i9.r_2

import l1.z1_2

import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.domain.entity.appearance.element.DisclosureIndicatorAppearance

import z2.d_2

@Composable
fun DisclosureIndicator(
    modifier: f_2,
    appearance: DisclosureIndicatorAppearance,
) {
    // The state is re-created whenever the appearance URI changes, so a new URI gets a fresh load
    // attempt even after an earlier failure switched to the fallback.
    var loadedUri = remember(key1 = appearance.iconImageUri) { mutableStateOf(value = appearance.iconImageUri) }
    // Keying on the current URI discards the painter from the previous branch when loading falls
    // back.
    val image = key(loadedUri.value) {
        if (loadedUri.value == Uri.EMPTY) {
            /**
             * fallbackとして、矢印ドロアブルを使う
             */
            d_2.a(
                id = R.drawable.ic_arrow_right_atom,
            )
        } else {
            /**
             * 画像を読み込み、失敗したらloadedUriをUri.EMPTYにする
             */
            r_2.a(
                data = appearance.iconImageUri,
                onState = { imageState ->
                    if (imageState is i9.b_2.b_3.b_4) {
                        // Setting EMPTY changes the key above, so the next recomposition swaps to
                        // the arrow drawable instead of retrying the failed URI.
                        loadedUri.value = Uri.EMPTY
                    }
                },
                loader = null,
            )
        }
    }
    // Width is iconSize plus contentMargin and the start padding takes the margin, so the icon
    // itself is drawn at iconSize. Example: 200dp icon and 20dp margin give a 220dp wide slot.
    z1_2.a(
        painter = image,
        contentDescription = "Disclosure Indicator",
        modifier = g_2.h(
            i_2.g(
                i_2.q(modifier, (appearance.iconSize + appearance.contentMargin).composeDp),
                appearance.iconSize.composeDp,
            ),
            start = appearance.contentMargin.composeDp,
        ),
        tint = when (val iconColor = appearance.iconColor) {
            is DisclosureIndicatorAppearance.IconColor.Original -> s_2.n
            is DisclosureIndicatorAppearance.IconColor.Tint ->
                u_2.b(iconColor.value)
        }
    )
}

/**
 * An EMPTY URI makes the preview show the fallback arrow with a red tint.
 */
@Preview
@Composable
fun PreviewDisclosureIndicator() {
    DisclosureIndicator(
        modifier = f_2,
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
