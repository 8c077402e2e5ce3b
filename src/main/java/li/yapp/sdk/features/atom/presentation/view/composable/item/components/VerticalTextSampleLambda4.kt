/*
 * Calls SampleText with padding 0 above and 20 below, matching HorizontalTextSampleLambda4.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun VerticalTextSampleLambda4() {
    SampleText(
        paddingTop = 0,
        paddingBottom = 20,
    )
}
