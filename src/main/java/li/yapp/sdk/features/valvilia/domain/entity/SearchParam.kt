/*
 * Holds the search conditions for a product list and converts them between three forms: a request
 * query (map or string), a Parcel, and a Uri. getSearchParamFromUri builds an instance from Uri
 * query parameters, and initFilter then fills in the default sort and merges the toggles against a
 * QueryParamInfo. getQueryMap and getStringParam emit only the conditions that are set.
 * writeToParcel and CREATOR must use the same field order, with an int flag before the nullable
 * price, sort and toggle values.
 */
package li.yapp.sdk.features.valvilia.domain.entity

import android.net.Uri
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import java.net.URLEncoder
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo

/**
 * Every field is mutable and nullable, and a null field is left out of the query map.
 */
data class SearchParam(
    var name: String? = null,
    var categoryId: String? = null,
    var brandId: String? = null,
    var colorIds: List<String>? = null,
    var sizeIds: List<String>? = null,
    var minPrice: Long? = null,
    var maxPrice: Long? = null,
    var sort: QueryParamInfo.Sort.Value? = null,
    var toggles: List<QueryParamInfo.Toggle>? = null,
    var freeWord: String? = null,
) : Parcelable {

    /**
     * freeWord is not reset, so a free-word search survives clearing; because toggles is now null,
     * initFilter restores the whole default toggle list and the default sort.
     */
    fun clearFilter(queryParam: QueryParamInfo) {
        name = null
        categoryId = null
        brandId = null
        colorIds = null
        sizeIds = null
        minPrice = null
        maxPrice = null
        sort = null
        toggles = null
        initFilter(queryParam)
    }

    override fun describeContents(): Int = 0

    /**
     * 商品一覧取得のためのQuery所策を行います
     *
     * @return 商品一覧取得Queryパラメータ
     */
    fun getQueryMap(): LinkedHashMap<String, Any?> {
        // mutableMapOf keeps insertion order, so the query starts with freeword and ends with the
        // sort keys.
        val map = mutableMapOf<String, Any?>()
        freeWord?.also { map["freeword"] = it }
        name?.also { map["name"] = it }
        categoryId?.also { map["category_id"] = it }
        brandId?.also { map["brand_id"] = it }
        // An empty list is skipped, so the key is absent rather than sent with no values.
        colorIds?.takeIf { it.isNotEmpty() }?.also { map["color_ids"] = it }
        sizeIds?.takeIf { it.isNotEmpty() }?.also { map["size_ids"] = it }
        minPrice?.also { map["min_price"] = it }
        maxPrice?.also { map["max_price"] = it }
        // Each toggle adds a key named by its own field, so a toggle whose field matches an
        // earlier key replaces that key's value.
        toggles?.forEach { map[it.field] = it.value }
        sort?.also {
            map["sort.item"] = it.item
            map["sort.order"] = it.order
        }
        return LinkedHashMap(map)
    }

    /**
     * QueryParamを文字列化します
     * @param separator 複数の条件が存在する場合のセパレータ
     *
     * @return Query文字列
     */
    fun getStringParam(
        separator: String = "&",
        urlEncode: Boolean = true,
    ): String {
        // List values expand into repeated pairs; for example, colorIds ["1","2"] with "&" gives
        // "color_ids=1&color_ids=2". Only values are URL-encoded, as UTF-8 form encoding in which
        // a space becomes "+".
        return getQueryMap().flatMap {
            when (val v = it.value) {
                is List<*> -> v.filterNotNull().map { e -> it.key to e }
                else -> listOf(it.key to v)
            }
        }.joinToString(separator) { (key, value) ->
            "$key=${if (urlEncode) URLEncoder.encode("$value", "UTF-8") else value}"
        }
    }

    fun initFilter(queryParam: QueryParamInfo) {
        // The sort is replaced when it is missing or when either its item or its order is not
        // recognised; a null item or order is checked as an empty string.
        if (sort.let { it == null ||
                QueryParamInfo.Sort.Item.fromString(it.item ?: "") ==
                QueryParamInfo.Sort.Item.QUERY_PARAM_SORT_ITEM_INVALID ||
                QueryParamInfo.Sort.Order.fromString(it.order ?: "") ==
                QueryParamInfo.Sort.Order.QUERY_PARAM_SORT_ORDER_INVALID
        }) {
            // If no sort in queryParam has defaultFlg set, sort becomes null and no sort keys are
            // sent.
            sort = queryParam.sorts.firstOrNull { it.defaultFlg }?.value
        }

        // An empty list is handled like null, so the empty list built by getSearchParamFromUri is
        // replaced by the defaults.
        if (toggles.isNullOrEmpty()) {
            toggles = queryParam.toggles
        } else {
            // The result follows the order and membership of queryParam.toggles, and toggles not
            // listed there are dropped. For example, defaults [is_sale, in_stock] with a caller
            // toggle in_stock give [default is_sale, copy of the caller's in_stock carrying the
            // default label].
            toggles = queryParam.toggles.map { defaultToggle ->
                toggles?.firstOrNull { it.field == defaultToggle.field }?.copy(label = defaultToggle.label) ?: defaultToggle
            }
        }
    }

    /**
     * The write order here must match the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
        dest.writeString(categoryId)
        dest.writeString(brandId)
        dest.writeStringList(colorIds)
        dest.writeStringList(sizeIds)
        // Parcel has no nullable long, so a 0/1 flag records whether a value follows.
        minPrice.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        maxPrice.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeLong(it)
            }
        }
        sort.let {
            if (it == null) {
                dest.writeInt(0)
            } else  {
                dest.writeInt(1)
                it.writeToParcel(dest, flags)
            }
        }
        // Writes the flag, then the count, then each toggle; CREATOR reads them back with
        // repeat(size).
        toggles.let {
            if (it == null) {
                dest.writeInt(0)
            } else {
                dest.writeInt(1)
                dest.writeInt(it.size)
                it.forEach {
                    it.writeToParcel(dest, flags)
                }
            }
        }
        dest.writeString(freeWord)
    }

    companion object {
        /**
         * オブジェクトを逆シリアル化する為のメソッドを持つ上記のCreatorインターフェースを実装するObjectです
         */
        @JvmField
        val CREATOR = object : Parcelable.Creator<SearchParam> {
            // Named arguments are evaluated in the order written, which here matches the write
            // order in writeToParcel.
            override fun createFromParcel(dest: Parcel): SearchParam = SearchParam(
                name = dest.readString(),
                categoryId = dest.readString(),
                brandId = dest.readString(),
                colorIds = dest.createStringArrayList(),
                sizeIds = dest.createStringArrayList(),
                minPrice = if(dest.readInt() == 0) null else dest.readLong(),
                maxPrice = if(dest.readInt() == 0) null else dest.readLong(),
                sort = if(dest.readInt() == 0) null else QueryParamInfo.Sort.Value.CREATOR.createFromParcel(dest),
                toggles = if(dest.readInt() == 0) null else dest.readInt().let { size ->
                    ArrayList<QueryParamInfo.Toggle>(size).also {
                        repeat(size) { _ ->
                            it.add(
                                QueryParamInfo.Toggle.CREATOR.createFromParcel(dest)
                            )
                        }
                    }
                },
                freeWord = dest.readString()
            )

            override fun newArray(size: Int): Array<SearchParam?> = arrayOfNulls(size)
        }

        /**
         * Turns a Uri's query parameters into a SearchParam. Blank values are ignored, and the
         * sort and toggles are left for initFilter to validate and complete.
         */
        fun getSearchParamFromUri(uri: Uri): SearchParam {
            return SearchParam().also {
                uri.getQueryParameter("freeword")?.also { freeWord ->
                    if (freeWord.isNotEmpty()) {
                        it.freeWord = freeWord
                        // This returns from getSearchParamFromUri itself, so a non-empty freeword
                        // discards every other parameter and toggles stays null.
                        return it
                    }
                }

                uri.getQueryParameter("name")?.also { name ->
                    if (name.isNotEmpty()) {
                        it.name = name
                    }
                }
                uri.getQueryParameter("category_id")?.also { categoryId ->
                    if (categoryId.isNotEmpty()) {
                        it.categoryId = categoryId
                    }
                }
                uri.getQueryParameter("brand_id")?.also { brandId ->
                    if (brandId.isNotEmpty()) {
                        it.brandId = brandId
                    }
                }
                // Blank entries are dropped, and the field stays null if no entries remain.
                uri.getQueryParameters("color_ids")?.also { colorIds ->
                    colorIds.filter { colorId -> colorId.isNotEmpty() }.takeIf {
                        it.isNotEmpty()
                    }?.also { notEmptyColorIds ->
                        it.colorIds = notEmptyColorIds
                    }
                }
                uri.getQueryParameters("size_ids")?.also { sizeIds ->
                    sizeIds.filter { sizeId -> sizeId.isNotEmpty() }.takeIf {
                        it.isNotEmpty()
                    }?.also { notEmptySizeIds ->
                        it.sizeIds = notEmptySizeIds
                    }
                }
                // isDigitsOnly rejects signs and decimals, but a digit string beyond the Long
                // range still makes toLong throw NumberFormatException.
                uri.getQueryParameter("min_price")?.also { minPrice ->
                    if (minPrice.isNotEmpty() && TextUtils.isDigitsOnly(minPrice)) {
                        it.minPrice = minPrice.toLong()
                    }
                }
                uri.getQueryParameter("max_price")?.also { maxPrice ->
                    if (maxPrice.isNotEmpty() && TextUtils.isDigitsOnly(maxPrice)) {
                        it.maxPrice = maxPrice.toLong()
                    }
                }

                val sortItem = uri.getQueryParameter("sort.item")
                val sortOrder = uri.getQueryParameter("sort.order")

                // The sort is set only when both parts are present and non-empty; whether they are
                // valid is checked later by initFilter.
                if (sortItem != null && sortItem.isNotEmpty() && sortOrder != null && sortOrder.isNotEmpty()) {
                    it.sort = QueryParamInfo.Sort.Value(
                        item = sortItem,
                        order = sortOrder
                    )
                }

                val isSale = uri.getQueryParameter("is_sale")
                val inStock = uri.getQueryParameter("in_stock")
                val isNew = uri.getQueryParameter("is_new")

                // These toggles get empty labels, which initFilter replaces with the default
                // labels; toBoolean yields true only for "true", ignoring case.
                val isSaleToggle = isSale?.let {
                    QueryParamInfo.Toggle(
                        label = "",
                        field = "is_sale"
                    ).also { t -> t.value = it.toBoolean() }
                }
                val isStockToggle = inStock?.let {
                    QueryParamInfo.Toggle(
                        label = "",
                        field = "in_stock"
                    ).also { t -> t.value = it.toBoolean() }
                }
                val isNewToggle = isNew?.let {
                    QueryParamInfo.Toggle(
                        label = "",
                        field = "is_new"
                    ).also { t -> t.value = it.toBoolean() }
                }
                // With none of the three parameters present, this is an empty list rather than
                // null.
                it.toggles = listOfNotNull(isSaleToggle, isStockToggle, isNewToggle)
            }
        }
    }
}
