/*
 * Tab bar model. The feed's entries are the tabs, and its category list carries app-wide settings.
 * The feed also holds permissions, deep-link settings, contributors and an optional more item.
 * getFirstRightButtonEntry returns the first tab that has a category whose scheme contains
 * "navigationbar?right" and whose term is exactly "1". Permission can be parceled by writing each
 * permission's enum name.
 */
package li.yapp.sdk.model.gson.fragmented

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.model.gson.YLCategoryList
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLContributor
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

/**
 * タブバー (アプリの全タブ) の JSON。feed.entry がタブ、category がアプリのデザイン設定。
 */
class YLTabbarJSON {
    var feed: Feed = Feed()

    class Feed {
        var id: String = ""
        var title: String = ""
        var link: MutableList<YLLink> = mutableListOf()
        var category: YLCategoryList = YLCategoryList()
        var entry: MutableList<Entry> = mutableListOf()

        /**
         * ウェルカム画面の URL ごとに尋ねる権限
         */
        var permission: List<Permission> = listOf()
        var setting: Setting = Setting()

        /**
         * アプリ起動リンク (uri) と課金商品 ID (name)
         */
        var contributor: List<YLContributor> = listOf()

        // This field is private and nullable so that getMore can supply an empty More when the
        // JSON has no "more".
        @SerializedName("more")
        private var moreItem: More? = null

        /**
         * 「その他」タブの表示内容
         */
        fun getMore(): More = moreItem ?: More()

        /**
         * ナビゲーションバー右ボタンに置くエントリ ("navigationbar?right" が "1")
         */
        fun getFirstRightButtonEntry(): Entry? = entry.firstOrNull { entry ->
            entry.category.any { it.scheme.contains("navigationbar?right") && it.term == "1" }
        }

        class More {
            var title: String = ""
            var content: YLContent = YLContent()
        }

        class Setting {
            /**
             * When the JSON omits the key, this defaults to an enabled value of "0" with an empty
             * list.
             */
            @SerializedName("deeplink_allow_list")
            var deepLinkAllowList: DeepLinkAllowList = DeepLinkAllowList("0", emptyList())

            data class DeepLinkAllowList(
                val enabled: String,
                val list: List<String>,
            )
        }

        class Permission(
            @SerializedName("_href")
            var href: String = "",
            @SerializedName("permission")
            var permissionList: List<PermissionManager.Permissions> = listOf(),
        ) : Parcelable {
            override fun describeContents(): Int = 0

            /**
             * Permissions are written as enum names, and createFromParcel maps them back with
             * valueOf, so the two must stay in step.
             */
            override fun writeToParcel(dest: Parcel, flags: Int) {
                dest.writeString(href)
                dest.writeStringList(permissionList.map { it.name })
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<Permission> = object : Parcelable.Creator<Permission> {
                    override fun createFromParcel(source: Parcel): Permission {
                        val href = source.readString().orEmpty()
                        // A null list reads back as empty. A name with no matching constant makes
                        // valueOf throw IllegalArgumentException.
                        val names = source.createStringArrayList().orEmpty()
                        return Permission(href, names.map { PermissionManager.Permissions.valueOf(it) })
                    }

                    override fun newArray(size: Int): Array<Permission?> = arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * タブひとつ
     */
    class Entry : YLEntry()
}
