/*
 * Renders MoreItemTitle with a fixed title string at full available width, through the composable
 * invoke operator of a private object.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object MoreItemTitlePreviewLambda {

    @Composable
    operator fun invoke() {
        MoreItemTitle(
            modifier = Modifier.fillMaxWidth(),
            text = "タイトル"
        )
    }
}
