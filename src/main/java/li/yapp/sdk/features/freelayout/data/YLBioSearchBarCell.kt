package li.yapp.sdk.features.freelayout.data

import android.view.View
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink

/**
 * Search box cell: the typed keyword is put into the link's href in place of the search
 * placeholder, and earlier keywords for the same search URL are offered as histories.
 */
data class YLBioSearchBarCell(
    override var widthFraction: Float = 1.0f,
    override val cellAppearance: CellAppearance = CellAppearance(),
    override val border: Border = Border(),
    override val title: Text = Text(size = 15.0f),
    override val body: Text = Text(size = 13.0f),
    override val link: YLLink = YLLink(),
    val placeholder: String = "",
    val histories: List<String> = emptyList(),
    // A constructor property, so that copy() (the popup's first cell) keeps it.
    var callback: YLBioSearchBarViewModelCallback? = null
) : YLBioCell {

    /**
     * A search bar has no image, video or accessory.
     */
    override val imageCornerRadius: Float = 0.0f
    override val videoUrl: String = ""
    override val videoType: String = ""
    override val isVideoLoop: Boolean = false
    override val accessory: Accessory = Accessory()
    override val imageUrl: String = ""

    override val itemViewType: Int
        get() = R.layout.cell_bio_search_bar

    interface YLBioSearchBarViewModelCallback : YLBioCallback {
        fun redirectFromSearchEntry(link: YLLink, defaultHref: String, searchText: String)
        fun historyItemClick()
        fun hideSoftwareKeyboard(searchView: View)
    }

    /**
     * Opens the search link with the keyword filled in.
     */
    fun onSearch(searchView: View, searchText: String) {
        // Without a callback a search does nothing, not even hiding the keyboard.
        val callback = callback ?: return
        callback.hideSoftwareKeyboard(searchView)
        val defaultHref = link.href
        val searchLink = YLLink(
            href = defaultHref.replace(SEARCH_PLACEHOLDER, android.net.Uri.encode(searchText)),
            rel = link.rel,
            type = link.type,
            title = link.title
        )
        // The href before substitution is passed along with the filled link.
        callback.redirectFromSearchEntry(searchLink, defaultHref, searchText)
    }

    fun onHistoryItemClick() {
        callback?.historyItemClick()
    }

    companion object {
        const val SEARCH_PLACEHOLDER = "{{keyword}}"
    }
}
