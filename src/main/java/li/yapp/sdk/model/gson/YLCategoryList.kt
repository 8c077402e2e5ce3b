/*
 * Looks up category terms by exact key match against each element's key. The Context parameters
 * are not used by the lookups.
 */
package li.yapp.sdk.model.gson

import android.content.Context

/**
 * category 要素のリスト。キーは scheme の "#!/" 以降 (例: "notification?type")。
 */
open class YLCategoryList : ArrayList<YLCategory>() {

    fun hasCategoryValue(context: Context, key: String): Boolean = any { it.key == key }

    /**
     * With duplicate keys the first term wins here, while getCategoryValues returns all of them in
     * list order. No match gives null here and an empty list there.
     */
    fun getCategoryValue(context: Context, key: String): String? = firstOrNull { it.key == key }?.term

    fun getCategoryValues(context: Context, key: String): List<String> = filter { it.key == key }.map { it.term }

    /**
     * デザイン設定 ("appearance?KEY") の値
     */
    fun getCategoryAppearance(context: Context, key: String): String? =
        getCategoryValue(context, "appearance?$key")
}
