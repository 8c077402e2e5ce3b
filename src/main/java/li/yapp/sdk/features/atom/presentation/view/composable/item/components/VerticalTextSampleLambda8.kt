/*
 * Calls SampleText with padding 0 above and 20 below, matching HorizontalTextSampleLambda8.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun VerticalTextSampleLambda8() {
    SampleText(
        paddingTop = 0,
        paddingBottom = 20,
    )
}
