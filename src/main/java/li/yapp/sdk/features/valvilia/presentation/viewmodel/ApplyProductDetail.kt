/*
 * Pushes a fetched product detail, the favorite ids and the appearance into the view model's
 * observable fields, then redraws the screen through the callback. It sends an analytics screen
 * event first and fills in price, color, favorite flag, cart URLs and caution message. Then it
 * calls refreshView, and last it shows a cache error if the appearance came from cache.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.graphics.Color
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData

fun ApplyProductDetail(
    model: YLValviLiaDetailViewModel,
    data: YLValviLiaDetailData,
    favorites: Cacheable<List<String>>,
    appearance: Cacheable<DetailViewAppearance>
) {
    // analytics
    model.callback.sendScreen(
        model.screenName + "- " + data.product.name + "：" + data.product.id,
        data.favoriteId
    )

    // 商品データを設定
    val isSale = data.product.status.isSale
    model.itemData.value = data.product
    // The sale price is shown only when the product is on sale and has a salePrice; otherwise the
    // regular price text is used.
    model.itemPrice.value = if (isSale && data.product.salePrice != null) {
        data.product.salePrice?.text
    } else {
        data.product.price.text
    }
    model.priceColor.value =
        if (isSale) {
            Color.parseColor("#FF4E64")
        } else {
            Color.parseColor("#555555")
        }

    model.favoriteId = data.favoriteId
    // This reads the favoriteId set just above, so it must stay after that assignment.
    model.isFavorite.value = favorites.get().contains(model.favoriteId)
    model.cartUrl = data.cartUrl
    model.cartAddUrl = data.cartAddUrl
    val images = data.product.images.sortedBy { it.priority }
    // 注意事項メッセージを設定
    model.cautionMessage.value = data.product.comment
    // Viewを更新
    model.callback.refreshView(
        data.product,
        data.taxText,
        images,
        data.colorVariationList,
        data.sizeVariationList,
        data.variationList,
        appearance.get()
    )

    // キャッシュから取得した場合にエラー表示
    if (appearance.isCache) {
        val errorType =
            appearance.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
        model.callback.showCacheError(errorType)
    }

}
