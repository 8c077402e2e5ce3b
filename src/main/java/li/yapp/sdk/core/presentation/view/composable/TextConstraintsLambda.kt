/*
 * Builds the constraint block for a tab's icon box: it spans the parent's width and runs from the
 * parent's top down to 1 dp above the referenced title when the title is shown, or to the parent's
 * bottom when it is hidden, with both dimensions filling those constraints.
 */
package li.yapp.sdk.core.presentation.view.composable

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.constraintlayout.compose.Dimension
import li.yapp.sdk.core.presentation.view.model.TabItemBluePrint

class TextConstraintsLambda(
    private val print: TabItemBluePrint,
    private val icon: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(constrainAs: ConstrainScope) {
        with(constrainAs) {
            top.linkTo(parent.top)
            if (!print.isTextHidden) {
                bottom.linkTo(icon.top, margin = 1.dp)
            } else {
                bottom.linkTo(parent.bottom)
            }

            centerHorizontallyTo(parent)
            width = Dimension.fillToConstraints
            height = Dimension.fillToConstraints
        }
    }
}
