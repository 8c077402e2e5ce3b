/*
 * Builds a like-enabled bio cell for the free layout from a YLBioJSON entry and works out the like
 * count text it shows. The companion's create reads display metrics and the entry's category
 * appearance to fill the title, body, video, background and like fields. If resources are
 * unavailable it returns a default cell with no like data. onClick hands the cell to the callback,
 * so a callback must be assigned before clicks have any effect.
 */
package li.yapp.sdk.features.freelayout.data

import android.content.Context
import android.util.Log
import li.yapp.sdk.R
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.model.gson.fragmented.YLBioJSON

data class YLBioLikeCell(
    override var widthFraction: Float,
    override val cellAppearance: CellAppearance,
    override val border: Border,
    override val title: Text,
    override val body : Text,
    override val imageCornerRadius: Float,
    override val videoUrl : String,
    override val videoType : String,
    override val isVideoLoop : Boolean,
    val backgroundImageHeightFitContent: Boolean,
    val backgroundImageUrl: String,
    val like: Like? = null,
    val repeatBackgroundImage: Boolean
) : YLBioCell {

    /**
     * Accessory, image URL and link are fixed empty values; create never fills them from the
     * entry.
     */
    override val accessory      : Accessory   = Accessory()
    override val imageUrl       : String      = ""
    override val link: YLLink = YLLink()

    /**
     * Stays null until assigned; while null, onClick does nothing.
     */
    var callback: YLBioLikeViewModelCallback? = null

    override val itemViewType: Int
        get() = R.layout.cell_bio_like

    interface YLBioLikeViewModelCallback : YLBioCallback {
        fun switchLike(cell: YLBioLikeCell)
        fun onLikeAnimationEnd(cell: YLBioLikeCell)
    }

    fun onClick() {
        callback?.switchLike(this)
    }

    /**
     * Without like data this returns the title string itself. Otherwise it parses the stored count
     * and adjusts it only when toggled: +1 if now liked, -1 if not. For example, count "10",
     * toggled, isLiked false gives "9". A count that is not an integer makes toInt throw.
     */
    fun getCurrentCount() : String {
        val cell = like ?: return title.string
        var decodedValue = cell.count.toInt()
        if (cell.toggled) {
            decodedValue += (if (cell.isLiked) +1 else -1)
        }
        return decodedValue.toString()
    }

    /**
     * For title "{{count}} likes" with count "4", toggled and liked, this gives "5 likes". With no
     * like data, the placeholder is replaced by the title text itself.
     */
    val likeCountText: String
        get() = title.string.replace("{{count}}", getCurrentCount())

    companion object {

        val TAG: String = YLBioLikeCell::class.java.simpleName

        fun create(context: Context, entry: YLBioJSON.Entry): YLBioLikeCell {

            Log.d(TAG, context.toString())
            Log.d(TAG, entry.toString())

            /** @NOTE metrics nil -> return empty cell */
            val metrics = context.resources?.displayMetrics ?: return YLBioLikeCell(
                    widthFraction           = 1.0f,
                    cellAppearance          = CellAppearance(),
                    border                  = Border(),
                    title                   = Text(size = 15.0f),
                    body                    = Text(size = 13.0f),
                    imageCornerRadius       = 0.0f,
                    videoUrl                = "",
                    videoType               = "",
                    isVideoLoop             =  false,
                    backgroundImageHeightFitContent = false,
                    backgroundImageUrl      = "",
                    like                    = null,
                    repeatBackgroundImage    = false
            )

            // A missing category appearance or width fraction means full width.
            val widthFraction           = entry.categoryAppearance?.widthFraction ?: 1f
            val title                   = Text.createAsTitle(metrics, entry)
            val body                    = Text.createAsBody(metrics, entry)
            // A null backgroundRepeat also counts as not 0, so repeating is on unless the value is
            // exactly 0.
            val repeatBackgroundImage    = entry.categoryAppearance?.backgroundRepeat != 0
            // The background image fits the content height only when the title or body has text.
            val backgroundImageHeightFitContent = title.string.isNotEmpty() || body.string.isNotEmpty()
            val like                    = entry.likes
            val likeIconType           : IconType = IconType.get(entry.categoryAppearance?.likeIconType)

            // Like is built only when the entry has likes. The icon width fraction is stored as 1
            // minus the configured value, so the default 0.2 becomes 0.8. Missing colors become 0.
            var currentLike = if(like != null) {
                Like(
                        count           = like.count.toString(),
                        isLiked         = like.isLiked,
                        iconType        = likeIconType,
                        iconBorderColor = entry.categoryAppearance?.likeIconBorderColor ?: 0,
                        iconTintColor   = entry.categoryAppearance?.likeIconTintColor ?: 0,
                        likeIconWidthFraction = 1 - (entry.categoryAppearance?.likeIconWidthFraction ?: 0.2f))
            } else null

            return YLBioLikeCell(
                    widthFraction               = widthFraction,
                    cellAppearance              = CellAppearance.create(entry),
                    border                      = Border.create(entry),
                    title                       = title,
                    body                        = body,
                    imageCornerRadius           = ((entry.categoryAppearance?.imageCornerRadius ?: 0) / 100.0f) * 0.5f,
                    videoUrl                    = entry.video.get_src() ?: "",
                    videoType                   = entry.video.get_type() ?: "",
                    isVideoLoop                 = entry.video.loopEnabled,
                    backgroundImageHeightFitContent      = backgroundImageHeightFitContent,
                    backgroundImageUrl          = entry.contentImageUrl,
                    like                        = currentLike,
                    repeatBackgroundImage        = repeatBackgroundImage
            )
        }
    }
}
