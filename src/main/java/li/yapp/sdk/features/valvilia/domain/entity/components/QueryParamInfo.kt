/*
 * Models the search conditions: category and brand trees, sort options and on/off toggles, each
 * with an empty default. Entries that go into a Parcel write themselves as one Serializable and
 * read back through SerializableParcelCreator. Sort carries two enums that turn the raw item and
 * order strings into valid or invalid cases.
 */
package li.yapp.sdk.features.valvilia.domain.entity.components

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import java.io.Serializable
import li.yapp.sdk.features.valvilia.domain.entity.SerializableParcelCreator

/**
 * 商品検索の検索条件
 */
@Keep
class QueryParamInfo : Serializable {
    val categories: List<SingleSelectionParamData> = emptyList()
    val brands: List<SingleSelectionParamData> = emptyList()
    val sorts: List<Sort> = emptyList()
    val toggles: List<Toggle> = emptyList()

    /**
     * 検索条件 1 件。label は表示名。
     */
    interface BaseParam : Parcelable {
        val label: String
    }

    /**
     * 単一選択の検索条件 (カテゴリなど)。children が空なら末端。
     * idBreadCrumb は根からこの条件までの id の並び。
     */
    interface SingleSelectionParam : BaseParam {
        override val label: String
        val value: Value
        val children: List<SingleSelectionParam>
        val idBreadCrumb: List<String>

        @Keep
        data class Value(
            val id: String = "",
        ) : Serializable
    }

    /**
     * children is narrowed to the concrete data type, so the whole tree stays Serializable when
     * one node is written to a Parcel. A node with an empty children list is a leaf.
     */
    @Keep
    data class SingleSelectionParamData(
        override val label: String = "",
        override val value: SingleSelectionParam.Value = SingleSelectionParam.Value(),
        override val children: List<SingleSelectionParamData> = emptyList(),
        override val idBreadCrumb: List<String> = emptyList(),
    ) : SingleSelectionParam, Serializable {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

        companion object {
            @JvmField
            val CREATOR = SerializableParcelCreator(SingleSelectionParamData::class.java)
        }
    }

    /**
     * 並び替え条件。value が検索に渡す item / order の組。
     */
    @Keep
    data class Sort(
        val label: String = "",
        val value: Value = Value(),
        val defaultFlg: Boolean = false,
        val selected: Boolean = false,
    ) : Serializable {
        /**
         * Value is Parcelable on its own, so just the item/order pair can go into a Parcel without
         * the label and flags.
         */
        @Keep
        data class Value(
            val item: String? = null,
            val order: String? = null,
        ) : Parcelable, Serializable {
            override fun describeContents(): Int = 0
            override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

            companion object {
                @JvmField
                val CREATOR = SerializableParcelCreator(Value::class.java)
            }
        }

        /**
         * A sort item is usable when the server gave one; an empty item is invalid.
         */
        enum class Item {
            QUERY_PARAM_SORT_ITEM_VALID,
            QUERY_PARAM_SORT_ITEM_INVALID;

            companion object {
                /**
                 * Only blankness matters: "" or "  " give INVALID, and any other text such as
                 * "price" gives VALID.
                 */
                fun fromString(item: String): Item =
                    if (item.isBlank()) QUERY_PARAM_SORT_ITEM_INVALID else QUERY_PARAM_SORT_ITEM_VALID
            }
        }

        enum class Order(val value: String) {
            QUERY_PARAM_SORT_ORDER_ASC("asc"),
            QUERY_PARAM_SORT_ORDER_DESC("desc"),
            QUERY_PARAM_SORT_ORDER_INVALID("");

            companion object {
                /**
                 * Matches "asc" or "desc" ignoring case, so "DESC" gives
                 * QUERY_PARAM_SORT_ORDER_DESC. INVALID is left out of the search, so "" never
                 * matches its empty value directly. An empty string still ends at INVALID through
                 * the fallback, as does any unknown text.
                 */
                fun fromString(order: String): Order =
                    values().firstOrNull { it != QUERY_PARAM_SORT_ORDER_INVALID && it.value.equals(order, ignoreCase = true) }
                        ?: QUERY_PARAM_SORT_ORDER_INVALID
            }
        }
    }

    /**
     * オン / オフの絞り込み (セール中・在庫ありなど)。field が検索に渡すキー。
     */
    @Keep
    data class Toggle(
        val label: String = "",
        val field: String = "",
        var value: Boolean = false,
    ) : Parcelable, Serializable {
        override fun describeContents(): Int = 0
        /**
         * value is a var, so this serializes the toggle's state at the moment of writing. A toggle
         * flipped before parcelling arrives flipped on the other side.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(this)

        companion object {
            @JvmField
            val CREATOR = SerializableParcelCreator(Toggle::class.java)
        }
    }
}
