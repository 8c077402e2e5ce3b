/*
 * Composable, callable only with a ColumnScope receiver, that places an empty Spacer 400 wide and
 * 300 high, each number passed through the SDK dp helper and read as composeDp for Compose sizing.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.ColumnScope
import li.yapp.sdk.core.domain.util.dp

@Composable
internal fun ColumnScope.InnerAccessoryContainerLambda1() {
    androidx.compose.foundation.layout.Spacer(
        Modifier.size(
            width = 400.dp.composeDp,
            height = 300.dp.composeDp,
        ),
    )
}
