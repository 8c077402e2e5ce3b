/*
 * Creates the mutable float state for the document page scale, starting at 1.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.mutableFloatStateOf

private fun DocumentInitialScaleProvider() = mutableFloatStateOf(1f)
