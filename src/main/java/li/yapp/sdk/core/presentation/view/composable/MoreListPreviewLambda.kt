/*
 * Renders MoreList with three YLRouteitem entries through the composable invoke operator of a
 * private object. Each entry has iconVisibility 0 and the same title. They differ only in their
 * icon drawable: shopping cart, compass and library.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import li.yapp.sdk.R
import li.yapp.sdk.model.YLRouteitem

private object MoreListPreviewLambda {

    @Composable
    operator fun invoke() {
        // The list fills all available space, and the item click callback ignores every click, so
        // tapping an entry has no effect.
        MoreList(
            modifier = Modifier.fillMaxWidth().fillMaxSize(),
            routeItems = listOf(
                YLRouteitem().apply {
                    iconVisibility = 0
                    icon = R.drawable.ico_80_shopping_cart
                    title = "タイトル"
                },
                YLRouteitem().apply {
                    iconVisibility = 0
                    icon = R.drawable.ico_71_compass
                    title = "タイトル"
                },
                YLRouteitem().apply {
                    iconVisibility = 0
                    icon = R.drawable.icon_library
                    title = "タイトル"
                },
            ),
            onItemClick = {}
        )
    }
}
