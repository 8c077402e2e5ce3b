package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.i_2
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

private object MoreItemTitlePreviewLambda {

    @Composable
    operator fun invoke() {
        // The title is given as a plain string, with no routeitem needed.
        MoreItemTitle(
            modifier = i_2.f(Modifier),
            title = "タイトル"
        )
    }
}
