/*
 * Draws a no-image placeholder: a box with the given background color and aspect ratio and the
 * bundled no-image icon centered in it. AtomImage in this package calls it when an image is
 * missing or fails to load and no custom content is given.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.R

/**
 * 画像が登録されていない場合の表示を行う
 */
@Composable
internal fun AtomNoImage(
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    aspectRatio: Ratio
) {
    // fillMaxSize fills the available width, and aspectRatio then derives the height from it.
    Box(
        modifier = modifier
            .fillMaxSize()
            .background(backgroundColor)
            .aspectRatio(aspectRatio.widthRatio),
        contentAlignment = Alignment.Center,
    ) {
        // ContentScale.Inside draws the icon at its own size and only scales it down if the box is
        // smaller.
        Image(
            painter = painterResource(id = R.drawable.ic_atom_no_image),
            contentDescription = null,
            modifier = Modifier,
            contentScale = ContentScale.Inside,
        )
    }
}

/**
 * Preview with a gray 4:3 box.
 */
@Preview
@Composable
private fun Preview() {
    AtomNoImage(
        backgroundColor = Color.Gray,
        aspectRatio = Ratio(4f, 3f)
    )
}
