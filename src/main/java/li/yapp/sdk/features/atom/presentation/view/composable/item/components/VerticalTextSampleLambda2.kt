/*
 * Calls SampleText with padding 20 above and 0 below, the reverse of HorizontalTextSampleLambda2.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun VerticalTextSampleLambda2() {
    SampleText(
        paddingTop = 20,
        paddingBottom = 0,
    )
}
