/*
 * Fetches a product's detail through detailUseCase, passing the view model's shop and app codes,
 * the product id and the view model itself.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaDetailData

suspend fun ProductDetailFetchCoroutine(
    model: YLValviLiaDetailViewModel,
    productId: String
): Result<YLValviLiaDetailData> {
    val productDetailResult = model.detailUseCase.getProductDetail(
        model.shopCode,
        model.appCode,
        productId,
        model
    )
    return productDetailResult
}
