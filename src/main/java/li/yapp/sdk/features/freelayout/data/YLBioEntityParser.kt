/*
 * Turns bio-feed entries into a flat list of cells in feed order. Each cell gets the given
 * callback only when the callback implements that cell's own callback interface; otherwise the
 * cast yields null. A carousel entry opens a pending group, and that group becomes one
 * YLBioCarouselCell when a non-item entry arrives or the feed ends. Search-bar entries read saved
 * keywords from the history repository synchronously, blocking the calling thread.
 */
package li.yapp.sdk.features.freelayout.data

import android.content.Context
import android.view.Gravity
import kotlinx.coroutines.runBlocking
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

/**
 * Turns the entries of a bio feed into cells. The cell kind comes from the entry's
 * "appearance?cell-type" category (normal, divided, pr-divided, search-bar, carousel, like);
 * entries typed carousel-item that follow a carousel entry become that carousel's cells.
 */
object YLBioEntityParser {

    fun makeCommonList(
        context: Context,
        entries: List<YLBioJSON.Entry>,
        searchBarHistoryRepository: SearchBarHistoryRepository,
        callback: YLBioCallback
    ): List<YLBioCell> {
        val metrics = context.resources.displayMetrics
        val cells = mutableListOf<YLBioCell>()
        // Both are non-null only while a carousel is open, and closeCarousel resets them together.
        var carouselItems: MutableList<YLBioCell>? = null
        var carouselEntry: YLBioJSON.Entry? = null

        // Returns at once when no carousel is open, so it can be called before every non-item
        // entry.
        fun closeCarousel() {
            val entry = carouselEntry ?: return
            // An auto-scroll-interval above 0 turns auto scroll on and is also the interval; a
            // missing key turns it off, with an interval of 3. An interval of 0 or less turns it
            // off too but keeps that value. backgroundRepeat != 0 is also true when
            // categoryAppearance is null, so a missing value means repeat. A carousel with no
            // items still gives a cell.
            cells += YLBioCarouselCell(
                widthFraction = entry.categoryAppearance?.widthFraction ?: 1f,
                cellAppearance = CellAppearance.create(entry),
                border = Border.create(entry),
                cells = carouselItems.orEmpty(),
                isLoop = appearance(entry, "loop") == "1",
                isAutoScroll = (appearanceInt(entry, "auto-scroll-interval") ?: 0) > 0,
                autoScrollTimeInterval = (appearanceInt(entry, "auto-scroll-interval") ?: 3).toLong(),
                verticalAlignment = when (appearance(entry, "vertical-alignment")) {
                    "center" -> Gravity.CENTER_VERTICAL
                    "bottom" -> Gravity.BOTTOM
                    else -> Gravity.TOP
                },
                backgroundImageUrl = entry.contentImageUrl,
                repeatBackgroundImage = entry.categoryAppearance?.backgroundRepeat != 0
            ).also { it.callback = callback as? YLBioCarouselCell.YLBioCarouselViewModelCallback }
            // Cleared only after the cell is added, so the next carousel starts with a fresh item
            // list.
            carouselEntry = null
            carouselItems = null
        }

        entries.forEach { entry ->
            val type = appearance(entry, "cell-type") ?: "normal"
            // A carousel-item with no open carousel falls through to the when; no branch matches
            // it, so it becomes a normal top-level cell.
            if (type == "carousel-item" && carouselEntry != null) {
                // Items first get the normal-cell cast of the callback. The carousel's callback
                // setter then overwrites it with the carousel cast, which can be null.
                carouselItems?.add(makeNormalCell(context, entry, callback))
                return@forEach
            }
            // Closing before adding this entry's cell keeps the carousel cell ahead of it in feed
            // order.
            closeCarousel()
            when (type) {
                "carousel" -> {
                    // A carousel right after another carousel closes the first one with whatever
                    // items it had.
                    carouselEntry = entry
                    carouselItems = mutableListOf()
                }
                "divided" -> cells += YLBioDividedCell(
                    widthFraction = entry.categoryAppearance?.widthFraction ?: 1f,
                    cellAppearance = CellAppearance.create(entry),
                    border = Border.create(entry),
                    title = Text.createAsTitle(metrics, entry),
                    body = Text.createAsBody(metrics, entry),
                    imageCornerRadius = imageCornerRadius(entry),
                    videoUrl = entry.video.get_src() ?: "",
                    videoType = entry.video.get_type() ?: "",
                    isVideoLoop = entry.video.loopEnabled,
                    imageUrl = entry.contentImageUrl,
                    link = entry.link.firstOrNull() ?: YLLink()
                ).also { it.callback = callback as? YLBioDividedCell.YLBioDividedViewModelCallback }
                "pr-divided" -> cells += YLBioPrDividedCell(
                    widthFraction = entry.categoryAppearance?.widthFraction ?: 1f,
                    cellAppearance = CellAppearance.create(entry),
                    border = Border.create(entry),
                    title = Text.createAsTitle(metrics, entry),
                    body = Text.createAsBody(metrics, entry),
                    imageCornerRadius = imageCornerRadius(entry),
                    videoUrl = entry.video.get_src() ?: "",
                    videoType = entry.video.get_type() ?: "",
                    isVideoLoop = entry.video.loopEnabled,
                    imageUrl = entry.contentImageUrl,
                    link = entry.link.firstOrNull() ?: YLLink()
                ).also { it.callback = callback as? YLBioPrDividedCell.YLBioDividedViewModelCallback }
                "search-bar" -> {
                    val link = entry.link.firstOrNull() ?: YLLink()
                    // Earlier keywords are those saved for the search URL ("url" parameter of the
                    // link), newest first.
                    val url = android.net.Uri.parse(link.href).getQueryParameter("url").orEmpty()
                    // runBlocking waits for find on the calling thread, and a failed result gives
                    // no histories. The keywords come back in reverse order of the list find
                    // returns: [a, b, c] gives [c, b, a].
                    val histories = runBlocking { searchBarHistoryRepository.find(url) }
                        .getOrNull().orEmpty().map { it.keyword }.reversed()
                    cells += YLBioSearchBarCell(
                        widthFraction = entry.categoryAppearance?.widthFraction ?: 1f,
                        cellAppearance = CellAppearance.create(entry),
                        border = Border.create(entry),
                        title = Text.createAsTitle(metrics, entry),
                        body = Text.createAsBody(metrics, entry),
                        link = link,
                        placeholder = entry.summary,
                        histories = histories
                    ).also { it.callback = callback as? YLBioSearchBarCell.YLBioSearchBarViewModelCallback }
                }
                "like" -> cells += YLBioLikeCell.create(context, entry).also {
                    it.callback = callback as? YLBioLikeCell.YLBioLikeViewModelCallback
                }
                else -> cells += makeNormalCell(context, entry, callback)
            }
        }
        // Closes a carousel still open at the end of the feed; without this, a trailing carousel
        // would be dropped.
        closeCarousel()
        return cells
    }

    private fun makeNormalCell(context: Context, entry: YLBioJSON.Entry, callback: YLBioCallback): YLBioNormalCell {
        val metrics = context.resources.displayMetrics
        val title = Text.createAsTitle(metrics, entry)
        val body = Text.createAsBody(metrics, entry)
        // Only an image-position of "image" puts contentImageUrl in the image slot. Any other
        // value, or none, makes it the background image instead.
        val hasImage = appearance(entry, "image-position") == "image"
        return YLBioNormalCell(
            widthFraction = entry.categoryAppearance?.widthFraction ?: 1f,
            cellAppearance = CellAppearance.create(entry),
            border = Border.create(entry),
            title = title,
            body = body,
            imageCornerRadius = imageCornerRadius(entry),
            videoUrl = entry.video.get_src() ?: "",
            videoType = entry.video.get_type() ?: "",
            isVideoLoop = entry.video.loopEnabled,
            imageUrl = if (hasImage) entry.contentImageUrl else "",
            link = entry.link.firstOrNull() ?: YLLink(),
            backgroundImageUrl = if (hasImage) "" else entry.contentImageUrl,
            // The background image fits the content height only when there is text over it.
            backgroundImageHeightFitContent = title.string.isNotEmpty() || body.string.isNotEmpty(),
            repeatBackgroundImage = entry.categoryAppearance?.backgroundRepeat != 0
        ).also { it.callback = callback as? YLBioNormalCell.YLBioNormalViewModelCallback }
    }

    /**
     * The value is halved after dividing by 100: 40 gives 40 / 100 × 0.5 = 0.2, and a missing
     * categoryAppearance gives 0.
     */
    private fun imageCornerRadius(entry: YLBioJSON.Entry): Float =
        ((entry.categoryAppearance?.imageCornerRadius ?: 0) / 100.0f) * 0.5f
}
