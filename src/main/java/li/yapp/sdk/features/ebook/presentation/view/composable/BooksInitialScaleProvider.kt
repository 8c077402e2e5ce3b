/*
 * Creates the mutable float state for the book page scale, starting at 1.
 */
package li.yapp.sdk.features.ebook.presentation.view.composable

import androidx.compose.runtime.mutableFloatStateOf

private fun BooksInitialScaleProvider() = mutableFloatStateOf(1f)
