/*
 * Carries the start and end padding, scale and pages for a thumbnail row. The secondary
 * constructors pick the scale from orientation. The widest one also computes each padding from the
 * parent width and the first or last page's ratio.
 */
package li.yapp.sdk.features.ebook.presentation.view.model

import li.yapp.sdk.features.ebook.domain.entity.PdfPages

data class ThumbnailViewData(
    val startThumbnailPaddingPx: Int,
    val endThumbnailPaddingPx: Int,
    val scale: Float,
    val pages: PdfPages?,
) {
    /**
     * Used when both paddings are already known; only the scale is derived, from orientation.
     */
    constructor(
        startThumbnailPaddingPx: Int,
        endThumbnailPaddingPx: Int,
        landscape: Boolean,
        pdfPages: PdfPages?,
    ) : this(startThumbnailPaddingPx, endThumbnailPaddingPx, thumbnailScale(landscape), pdfPages)

    constructor(
        parentWidthPx: Int,
        // thumbnailにかけるscaleを除いた値を指定する
        thumbnailNormalHeightPx: Int,
        firstContentRatio: Float,
        lastContentRatio: Float,
        contentsPaddingPx: Int,
        landscape: Boolean,
        pdfPages: PdfPages?,
    ) : this(
        startThumbnailPaddingPx = calculatePadding(
            parentWidthPx = parentWidthPx,
            thumbnailHeightPx = (thumbnailNormalHeightPx * thumbnailScale(landscape)).toInt(),
            contentRatio = firstContentRatio,
            contentsPaddingPx = contentsPaddingPx,
        ),
        endThumbnailPaddingPx = calculatePadding(
            parentWidthPx = parentWidthPx,
            thumbnailHeightPx = (thumbnailNormalHeightPx * thumbnailScale(landscape)).toInt(),
            contentRatio = lastContentRatio,
            contentsPaddingPx = contentsPaddingPx,
        ),
        landscape = landscape,
        pdfPages = pdfPages
    )

    companion object {
        private fun calculatePadding(parentWidthPx: Int,
                                     thumbnailHeightPx: Int,
                                     contentRatio: Float,
                                     contentsPaddingPx: Int): Int {
            // Takes half the width left beside a thumbnail whose width is height times ratio,
            // subtracts the content padding, and truncates the result. For example, parent 1080,
            // scaled height 300 and ratio 0.7 give (1080 - 210) / 2 - 16 = 419, and a thumbnail
            // wider than the parent gives a negative value.
            return ((parentWidthPx - thumbnailHeightPx * contentRatio) / 2).toInt() - contentsPaddingPx
        }

        private fun thumbnailScale(landscape: Boolean): Float {
            return if (landscape) 1.2f else 1.5f
        }
    }
}
