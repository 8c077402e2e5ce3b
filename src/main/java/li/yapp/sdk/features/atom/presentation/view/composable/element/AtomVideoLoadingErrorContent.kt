/*
 * Shows a 32dp reload icon that signals a failed video load. `Color.Unspecified` keeps the
 * drawable's own colours, and the string resource gives screen readers the error message.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.element

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import li.yapp.sdk.R

@Composable
internal fun AtomVideoLoadingErrorContent() {
    Icon(
        painter = painterResource(id = R.drawable.ic_reload),
        contentDescription = stringResource(id = R.string.atom_message_video_loading_error),
        modifier = Modifier.size(32.dp),
        tint = Color.Unspecified
    )
}
