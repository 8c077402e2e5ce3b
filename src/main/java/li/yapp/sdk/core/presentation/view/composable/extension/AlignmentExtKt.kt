/*
 * Builds a two-axis Compose Alignment from separate vertical and horizontal alignments. Both
 * combineWith extensions only place their receiver and argument in the right slots of
 * toComposeAlignment, which maps each of the nine supported pairs to one of the library's
 * predefined constants.
 */
@file:JvmName("AlignmentExtKt")

package li.yapp.sdk.core.presentation.view.composable.extension

import androidx.compose.ui.Alignment

/**
 * Creates an [Alignment] object for the specified alignment by [horizontalAlignment].
 */
fun Alignment.Vertical.combineWith(horizontalAlignment: Alignment.Horizontal): Alignment =
    toComposeAlignment(
        verticalAlignment = this,
        horizontalAlignment = horizontalAlignment
    )

/**
 * Creates an [Alignment] object for the specified alignment by [verticalAlignment].
 */
fun Alignment.Horizontal.combineWith(verticalAlignment: Alignment.Vertical): Alignment =
    toComposeAlignment(
        verticalAlignment = verticalAlignment,
        horizontalAlignment = this
    )

/**
 * Converts [verticalAlignment] and [horizontalAlignment] to [Alignment].
 */
@Throws(IllegalArgumentException::class)
fun toComposeAlignment(
    verticalAlignment: Alignment.Vertical,
    horizontalAlignment: Alignment.Horizontal
): Alignment {
    // Matching uses equality with the library's built-in constants, so only Top, CenterVertically
    // or Bottom paired with Start, CenterHorizontally or End is accepted. For example, Bottom with
    // End gives BottomEnd, while any other horizontal alignment reaches an else branch and throws.
    return if (verticalAlignment == Alignment.CenterVertically) {
        when (horizontalAlignment) {
            Alignment.Start -> Alignment.CenterStart
            Alignment.CenterHorizontally -> Alignment.Center
            Alignment.End -> Alignment.CenterEnd
            else -> throw IllegalArgumentException()
        }
    } else if (verticalAlignment == Alignment.Top) {
        when (horizontalAlignment) {
            Alignment.Start -> Alignment.TopStart
            Alignment.CenterHorizontally -> Alignment.TopCenter
            Alignment.End -> Alignment.TopEnd
            else -> throw IllegalArgumentException()
        }
    } else if (verticalAlignment == Alignment.Bottom) {
        when (horizontalAlignment) {
            Alignment.Start -> Alignment.BottomStart
            Alignment.CenterHorizontally -> Alignment.BottomCenter
            Alignment.End -> Alignment.BottomEnd
            else -> throw IllegalArgumentException()
        }
    } else {
        // A vertical alignment other than the three built-in ones also throws an
        // IllegalArgumentException with no message.
        throw IllegalArgumentException()
    }
}
