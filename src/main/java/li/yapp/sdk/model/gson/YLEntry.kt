package li.yapp.sdk.model.gson

import android.content.Context
import li.yapp.sdk.core.util.YLImageUtil

/**
 * Atom の entry 要素 (content を YLContent で持つもの)
 */
open class YLEntry : YLCommonEntry() {
    var content: YLContent? = null

    /**
     * An empty string, never null, when content or its src is missing.
     */
    val contentImageUrl: String
        get() = content?.src.orEmpty()

    fun getContentImageSize(context: Context): YLImageUtil.Size? =
        YLImageUtil.parseImageUrlToSize(context, contentImageUrl)
}
