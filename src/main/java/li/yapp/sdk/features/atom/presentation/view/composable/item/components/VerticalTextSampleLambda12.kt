/*
 * Calls SampleText with padding 0 above and 20 below, matching HorizontalTextSampleLambda12.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun VerticalTextSampleLambda12() {
    SampleText(
        paddingTop = 0,
        paddingBottom = 20,
    )
}
