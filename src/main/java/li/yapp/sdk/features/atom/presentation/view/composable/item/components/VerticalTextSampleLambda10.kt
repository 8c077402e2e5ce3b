/*
 * Calls SampleText with padding 20 above and 0 below, the reverse of HorizontalTextSampleLambda10.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun VerticalTextSampleLambda10() {
    SampleText(
        paddingTop = 20,
        paddingBottom = 0,
    )
}
