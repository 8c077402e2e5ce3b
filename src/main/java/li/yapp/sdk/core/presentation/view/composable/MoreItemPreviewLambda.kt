/*
 * Renders one MoreItem for a YLRouteitem with iconVisibility 0, the shopping cart drawable and a
 * fixed title, inside a private object whose composable invoke operator does the call.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.R
import li.yapp.sdk.model.YLRouteitem

private object MoreItemPreviewLambda {

    @Composable
    operator fun invoke() {
        // The row fills the available width and takes its height from its content, and its click
        // callback does nothing.
        MoreItem(
            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
            routeitem = YLRouteitem().apply {
                iconVisibility = 0
                icon = R.drawable.ico_80_shopping_cart
                title = "タイトル"
            },
            onClick = {

            }
        )
    }
}
