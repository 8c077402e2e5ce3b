/*
 * Shows a video's placeholder image through `AtomImage`, using the given image appearance and URI.
 * It hands `AtomImage` a content slot that fills its parent with the appearance's no-image
 * background colour and centres a video no-image icon. Callers can hide that icon, leaving only
 * the coloured background.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import li.yapp.sdk.R
import li.yapp.sdk.features.atom.domain.entity.appearance.Image as AtomImageAppearance

@Composable
fun AtomVideoPlaceHolder(
    modifier: Modifier,
    placeHolderAppearance: AtomImageAppearance,
    placeHolderUri: Uri,
    hideIcon: Boolean = false,
) {
    // `placeHolderUri` is passed positionally as the second argument, between the named `modifier`
    // and `appearance`.
    AtomImage(
        modifier = modifier,
        placeHolderUri,
        appearance = placeHolderAppearance,
        content = {
            Box(
                modifier = Modifier
                    .matchParentSize()
                    .background(color = Color(placeHolderAppearance.noImageBackgroundColor)),
                contentAlignment = Alignment.Center,
            ) {
                // With `hideIcon` true, the slot shows only the background box.
                if (!hideIcon) {
                    // A null content description marks the icon as decorative for accessibility.
                    Image(
                        painter = painterResource(R.drawable.ic_atom_video_no_image),
                        contentDescription = null,
                        contentScale = ContentScale.Fit,
                    )
                }
            }
        },
    )
}
