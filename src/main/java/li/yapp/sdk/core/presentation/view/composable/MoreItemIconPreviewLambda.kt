/*
 * Renders MoreItemIcon for a YLRouteitem with iconVisibility 0, the shopping cart drawable and a
 * fixed title, wrapped in a private object with a composable invoke operator.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.runtime.Composable
import li.yapp.sdk.R
import li.yapp.sdk.model.YLRouteitem

private object MoreItemIconPreviewLambda {

    @Composable
    operator fun invoke() {
        MoreItemIcon(
            item = YLRouteitem().apply {
                iconVisibility = 0
                icon = R.drawable.ico_80_shopping_cart
                title = "タイトル"
            }
        )
    }
}
