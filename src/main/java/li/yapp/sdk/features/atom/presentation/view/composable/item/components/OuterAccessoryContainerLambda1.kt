package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import li.yapp.sdk.core.domain.util.dp

/**
 * Full-width spacer 400 high; it fills the outer accessory slot with a coloured block instead of
 * content.
 */
@Composable
internal fun ColumnScope.OuterAccessoryContainerLambda1() {
    // Width follows the parent column, the height is fixed, and the background uses the colour
    // Color.Blue.
    Spacer(
        modifier = Modifier
            .fillMaxWidth()
            .height(400.dp.composeDp)
            .background(androidx.compose.ui.graphics.Color.Blue),
    )
}
