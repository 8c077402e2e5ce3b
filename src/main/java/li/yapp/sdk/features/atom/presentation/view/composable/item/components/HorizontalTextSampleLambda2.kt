/*
 * Composable that calls SampleText with padding 0 above and 20 below, adding nothing else.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun HorizontalTextSampleLambda2() {
    SampleText(
        paddingTop = 0,
        paddingBottom = 20,
    )
}
