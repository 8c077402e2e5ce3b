package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

internal object ComposableSingletons {
    internal object BookGridListContainerKt {
        /**
         * Content does nothing.
         */
        internal val lambda_1: @Composable () -> Unit = {
        }
        /**
         * The content is a fixed 64-unit box with a background.
         */
        internal val lambda_2: @Composable () -> Unit = {
            Box(
                Modifier
                    .size(64.dp)
                    .background(Color.White),
            )
        }
    }
    /**
     * The page index and both Dp arguments are ignored; the content always shows the literal
     * "test".
     */
    internal object BookReaderContainerKt {
        internal val lambda_1: @Composable (Int, Dp, Dp) -> Unit = { _: Int, _: Dp, _: Dp ->
            Text("test")
        }
    }
}
