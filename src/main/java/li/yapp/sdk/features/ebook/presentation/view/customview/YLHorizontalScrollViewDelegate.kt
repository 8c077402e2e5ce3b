package li.yapp.sdk.features.ebook.presentation.view.customview

/**
 * Told by YLHorizontalScrollView which page it snapped to.
 */
interface YLHorizontalScrollViewDelegate {
    fun onHorizontalScrollPageChanged(pageIndex: Int)
}
