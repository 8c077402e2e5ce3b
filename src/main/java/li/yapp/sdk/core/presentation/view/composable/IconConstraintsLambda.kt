/*
 * Pins an element to the parent's bottom with a 7 dp margin and centers it horizontally; TabItem
 * applies it to the title.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

object IconConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        with(scope) {
            bottom.linkTo(parent.bottom, margin = 7.dp)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }

}
