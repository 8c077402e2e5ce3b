/*
 * Turns product search responses from YLValviLiaRepository into presentation models for a product
 * list, and passes query-parameter requests straight through. Both search methods call the same
 * repository search and build cells with the same per-product rules, so a change to one mapping
 * usually belongs in the other as well. The first search keeps the Cacheable wrapper and adds
 * list-level data such as count and cart URL, while the follow-up search unwraps it and returns
 * only cells. Repository failures are handed back inside Result.failure, not thrown.
 */
package li.yapp.sdk.features.valvilia.domain.usecase

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.valvilia.data.YLValviLiaRepository
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaCell
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaListData

/**
 * Holds no mutable state; the repository is its only dependency, and the two text fields below are
 * fixed for the life of the instance.
 */
class YLValviLiaListUseCase(
    private val repository: YLValviLiaRepository,
) {
    /**
     * Passed unchanged to every cell built by both search methods, as is labelText below.
     */
    private val badgeText = ""
    private val labelText = ""

    /**
     * valviLia の検索APIを実行する.
     *
     * @param baseUri 商品リスト画面固有のURL
     * @param tabBarId タブのID
     * @param searchParam 検索条件
     * @param callback 検索結果のクリック時のイベント
     */
    suspend fun searchGoodsList(
        baseUri: String,
        tabBarId: String,
        searchParam: String,
        callback: YLValviLiaCell.Callback,
    ): Result<Cacheable<YLValviLiaListData>> {
        // it.map converts the Cacheable's content into list data. Each cell's favoriteId is
        // data.favoriteId with the product id appended, while the list's favoriteId is
        // data.favoriteId without its last character. With strings "shop_" and "42", a cell gets
        // "shop_42" and the list gets "shop".
        return repository.searchProducts(host = baseUri, tabBarId = tabBarId, query = searchParam).fold(
            onSuccess = {
                Result.success(
                    it.map { data ->
                        YLValviLiaListData(
                            cartUrl = data.cartUrl,
                            countText = data.countText,
                            totalCount = data.count.toLong(),
                            itemList = data.products.map { p ->
                                YLValviLiaCell(
                                    id = p.id,
                                    name = p.name,
                                    brandName = p.brandName,
                                    price = if (p.status.isSale && p.salePrice != null) p.salePrice.text else p.price.text,
                                    taxText = data.taxText,
                                    thumbnail = p.thumbnail,
                                    isNew = p.status.isNew,
                                    isSale = p.status.isSale,
                                    isInStock = p.stock.quantity > LIMIT_ZERO,
                                    favoriteId = data.favoriteId + p.id,
                                    badgeText = this@YLValviLiaListUseCase.badgeText,
                                    labelText = this@YLValviLiaListUseCase.labelText,
                                    isDetailWebView = data.isDetailWebView,
                                    urlText = p.webViewUrl,
                                    callback = callback
                                )
                            },
                            favoriteId = data.favoriteId.dropLast(1)
                        )
                    }
                )
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * valviLia の検索APIをさらに実行する.
     *
     * @param baseUri 商品リスト画面固有のURL
     * @param tabBarId タブのID
     * @param searchParam 検索条件
     * @param callback 検索結果のクリック時のイベント
     */
    suspend fun addSearchGoodsList(
        baseUri: String,
        tabBarId: String,
        searchParam: String,
        callback: YLValviLiaCell.Callback
    ): Result<List<YLValviLiaCell>> {
        // get() unwraps the Cacheable, so cache information is dropped. Only the cell list is
        // returned, without count, count text, cart URL or list-level favoriteId.
        return repository.searchProducts(host = baseUri, tabBarId = tabBarId, query = searchParam).fold(
            onSuccess = { result ->
                val data = result.get()
                Result.success(
                    data.products.map {
                        // Price uses the sale price text only when the product is on sale and
                        // salePrice is non-null, so a sale item lacking salePrice shows its
                        // regular price. isInStock is true only for a quantity above LIMIT_ZERO,
                        // so a quantity of 0 or below means out of stock.
                        YLValviLiaCell(
                            id = it.id,
                            name = it.name,
                            brandName = it.brandName,
                            price = if (it.status.isSale && it.salePrice != null) it.salePrice.text else it.price.text,
                            taxText = data.taxText,
                            thumbnail = it.thumbnail,
                            isNew = it.status.isNew,
                            isSale = it.status.isSale,
                            isInStock = it.stock.quantity > LIMIT_ZERO,
                            favoriteId = data.favoriteId + it.id,
                            badgeText = this@YLValviLiaListUseCase.badgeText,
                            labelText = this@YLValviLiaListUseCase.labelText,
                            isDetailWebView = data.isDetailWebView,
                            urlText = it.webViewUrl,
                            callback = callback
                        )
                    }
                )
            },
            onFailure = { Result.failure(it) }
        )
    }

    /**
     * valviLia のクエリパラメータ取得APIを実行する.
     *
     * @param baseUri 商品リスト画面固有のURL
     * @param tabBarId タブのID
     */
    suspend fun getQueryParams(
        baseUri: String,
        tabBarId: String,
    ):  Result<QueryParamInfo> {
        // No mapping is done here: the repository's Result, success or failure, is returned as it
        // is.
        return repository.getQueryParams(host = baseUri, tabBarId = tabBarId)
    }

    companion object {
        /**
         * Stock threshold used by both search mappings; a product counts as in stock only when its
         * quantity exceeds it.
         */
        private const val LIMIT_ZERO = 0
    }
}
