/*
 * Composable that draws SampleImage with its default arguments and nothing else.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item.components

import androidx.compose.runtime.Composable

@Composable
internal fun HorizontalImageSampleLambda5() {
    SampleImage()
}
