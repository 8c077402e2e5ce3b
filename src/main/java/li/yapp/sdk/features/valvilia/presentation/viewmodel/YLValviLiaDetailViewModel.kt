/*
 * reloadData runs three fetches at once and, when all succeed, stores the product, tax text,
 * related list, appearance and starting colour and size before handing everything to
 * ApplyProductDetail. selectVariation changes that selection and redraws through
 * Callback.refreshView, and addCart posts the matching SKU through a hidden WebView. The product
 * field stays null until a load succeeds, so the selection and cart methods return early before
 * then. Analytics events and every change on screen go through the Callback.
 */
package li.yapp.sdk.features.valvilia.presentation.viewmodel

import android.annotation.SuppressLint
import android.net.Uri
import android.webkit.WebView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo
import li.yapp.sdk.features.valvilia.domain.usecase.GetValviLiaAppearanceUseCase
import li.yapp.sdk.features.valvilia.domain.usecase.YLValviLiaDetailUseCase
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLCartDialog

/**
 * 商品詳細。商品・お気に入り・デザイン設定を取得して Callback.refreshView で画面へ渡し、カラー /
 * サイズの選択、お気に入り、カートへの追加を受け持つ。
 */
class YLValviLiaDetailViewModel(
    tabBarEntryUri: Uri,
    val screenName: String,
    appearance: DetailViewAppearance?,
    val callback: Callback,
    val detailUseCase: YLValviLiaDetailUseCase,
    val favoriteUseCase: FavoriteUseCase,
    val appearanceUseCase: GetValviLiaAppearanceUseCase,
) : ViewModel(), YLValviLiaVariationCell.Callback, YLCartDialog.Callback {
    /**
     * Takes the per-screen values. The three use cases are not among its parameters, so the
     * implementing class supplies them.
     */
    interface Factory {
        fun create(
            tabBarEntryUri: Uri,
            screenName: String,
            appearance: DetailViewAppearance?,
            callback: Callback,
        ): YLValviLiaDetailViewModel
    }

    /**
     * The appearance handed over by the list screen; fetched only when there is none.
     */
    var cachedAppearance: DetailViewAppearance? = appearance

    /**
     * The scheme and authority of the tab's link, and the tab id (fifth path segment).
     */
    val shopCode: String = tabBarEntryUri.buildUpon().path("").query("").build().toString()
    /**
     * Path /a/b/c/d/42 gives "42". A path of four or fewer segments gives an empty string instead
     * of an exception.
     */
    val appCode: String = tabBarEntryUri.pathSegments.getOrElse(4) { "" }

    val itemData = MutableLiveData<ProductDetailInfo>()
    val itemPrice = MutableLiveData<String?>()
    val priceColor = MutableLiveData<Int>()
    val isFavorite = MutableLiveData<Boolean>()
    val cautionMessage = MutableLiveData<String>()
    /**
     * Starts at BEFORE and follows every assignment to nowCartStatus.
     */
    val cartStatus = MutableLiveData(Companion.CartStatus.BEFORE)

    /**
     * Private and mutable, exposed read-only; each value pairs the favourite id with its new
     * state.
     */
    private val _onFavoriteChanged = MutableLiveData<Pair<String, Boolean>>()
    val onFavoriteChanged: LiveData<Pair<String, Boolean>> = _onFavoriteChanged

    val TAG = "YLValviLiaDetailViewModel"

    /**
     * Empty until set. addCart and openCartWeb use cartAddUrl and cartUrl as they are at the time
     * of the call.
     */
    var favoriteId: String = ""
    var cartUrl: String = ""
    var cartAddUrl: String = ""
    /**
     * Each assignment is posted to cartStatus. Observers get it on the main thread later, not at
     * once.
     */
    var nowCartStatus: Companion.CartStatus = Companion.CartStatus.BEFORE
        set(value) {
            field = value
            cartStatus.postValue(value)
        }

    /**
     * The id under which this product is kept as a favourite.
     */
    val accountId: String
        get() = favoriteId

    /**
     * Shared by reloadData, selectVariation, selectedVariation and addCart; null until a load
     * succeeds.
     */
    private var product: ProductDetailInfo? = null
    private var taxText: String = ""
    private var relatedList: List<ProductSummaryInfo> = emptyList()
    private var selectedColorId: String? = null
    private var selectedSizeId: String? = null
    private var shownAppearance: DetailViewAppearance? = null

    /**
     * Loads the product, the favourite ids and (when not handed over) the appearance together. Any
     * failure shows the error screen.
     */
    fun reloadData(productId: String) {
        // All three async blocks start before any await, so the fetches run together. Each yields
        // a Result that is awaited in a fixed order.
        viewModelScope.launch {
            val productDeferred = async { ProductDetailFetchCoroutine(this@YLValviLiaDetailViewModel, productId) }
            val favoritesDeferred = async { FavoriteIdsFetchCoroutine(this@YLValviLiaDetailViewModel) }
            val appearanceDeferred = async { AppearanceFetchCoroutine(this@YLValviLiaDetailViewModel) }
            val productResult = productDeferred.await()
            val favoritesResult = favoritesDeferred.await()
            val appearanceResult = appearanceDeferred.await()

            val data = productResult.getOrNull()
            val favorites = favoritesResult.getOrNull()
            val appearance = appearanceResult.getOrNull()
            // One failed fetch is enough. The exception passed is the first one found in the order
            // product, favourites, appearance.
            if (data == null || favorites == null || appearance == null) {
                ShowErrorScreenCoroutine(
                    productResult.exceptionOrNull() ?: favoritesResult.exceptionOrNull() ?: appearanceResult.exceptionOrNull(),
                    this@YLValviLiaDetailViewModel,
                )
                return@launch
            }
            // shownAppearance is the one selectVariation redraws with.
            cachedAppearance = appearance.get()
            shownAppearance = appearance.get()
            product = data.product
            taxText = data.taxText
            relatedList = data.variationList
            // The starting selection is the cell marked isSelected in each list, or null when none
            // is.
            selectedColorId = data.colorVariationList.firstOrNull { it.isSelected }?.variation?.colorId
            selectedSizeId = data.sizeVariationList.firstOrNull { it.isSelected }?.variation?.sizeId
            // Runs after the fields are set, so callbacks it triggers see the new product and
            // selection.
            ApplyProductDetail(this@YLValviLiaDetailViewModel, data, favorites, appearance)
        }
    }

    /**
     * A colour choice keeps the chosen size when the new colour has it; a size choice keeps the
     * colour. The view is then drawn again with the new selection.
     */
    override fun selectVariation(cell: YLValviLiaVariationCell) {
        // Nothing happens before a successful load.
        val product = product ?: return
        val appearance = shownAppearance ?: return
        val variations = product.variations
        when (cell.type) {
            YLValviLiaVariationCell.Companion.VariationType.COLOR -> {
                selectedColorId = cell.variation.colorId
                // Example: variations red/M, blue/S and blue/L with red/M chosen. Choosing blue
                // finds no blue/M, so the size becomes S, the first blue one. A colour with no
                // variations leaves the size null.
                if (variations.none { it.colorId == selectedColorId && it.sizeId == selectedSizeId }) {
                    selectedSizeId = variations.firstOrNull { it.colorId == selectedColorId }?.sizeId
                }
                callback.sendEventForColorChange(screenName, ACTION_COLOR_CHANGE, cell.variation.colorName)
            }
            YLValviLiaVariationCell.Companion.VariationType.SIZE -> {
                // A size choice does not check that the current colour has that size.
                selectedSizeId = cell.variation.sizeId
                callback.sendEventForSizeChange(screenName, ACTION_SIZE_CHANGE, cell.variation.sizeName)
            }
        }
        // The images are sorted by ascending priority on every redraw. The cells are rebuilt by
        // detailUseCase from the new selection, with this object as their callback.
        callback.refreshView(
            product,
            taxText,
            product.images.sortedBy { it.priority },
            detailUseCase.colorCells(variations, selectedColorId, this),
            detailUseCase.sizeCells(variations, selectedColorId, selectedSizeId, this),
            relatedList,
            appearance,
        )
    }

    /**
     * The chosen SKU, or the product itself when it has no variations.
     */
    private fun selectedVariation(): ProductInfo.Variation? =
        product?.variations?.firstOrNull { it.colorId == selectedColorId && it.sizeId == selectedSizeId }

    fun onClickFavorite() {
        // changeFavoriteStatus finishes first. The resulting isFavorite value, if any, is then
        // published with favoriteId.
        viewModelScope.launch {
            changeFavoriteStatus()
            isFavorite.value?.let { _onFavoriteChanged.value = favoriteId to it }
        }
    }

    /**
     * Adds the chosen item to the cart by loading the cart-add page in a hidden WebView; the
     * client reports the result through the callback.
     */
    @SuppressLint("SetJavaScriptEnabled")
    fun addCart(webView: WebView) {
        // Blocks a second add while one is loading.
        if (nowCartStatus == Companion.CartStatus.ADDING) return
        val product = product ?: return
        // Falls back to the product id when no variation matches the current colour and size.
        val itemId = selectedVariation()?.id ?: product.id
        // The status changes before the page loads, so a tap during loading hits the guard above.
        nowCartStatus = Companion.CartStatus.ADDING
        callback.changeCartButton(Companion.CartStatus.ADDING)
        callback.sendEventForAddCart(screenName, ACTION_ADD_CART, product.name)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = YLValviLiaDetailViewModelAddCartHiddenWebViewClient(this, webView)
        // cartAddUrl keeps its own query, and item_id is appended to it.
        webView.loadUrl(Uri.parse(cartAddUrl).buildUpon().appendQueryParameter("item_id", itemId).build().toString())
    }

    override fun openCartWeb() {
        // The event label is empty when no product has been loaded.
        callback.sendEventForMoveCart(screenName, ACTION_MOVE_CART, product?.name ?: "")
        callback.openCartWeb(cartUrl)
    }

    /**
     * Held for the view model's whole lifetime as a constructor property; every screen update and
     * analytics event goes through it.
     */
    interface Callback {
        fun sendScreen(title: String, screenNameId: String)

        fun refreshView(
            productDetail: ProductDetailInfo,
            taxText: String,
            imageList: List<ProductInfo.Image>,
            colorList: List<YLValviLiaVariationCell>,
            sizeList: List<YLValviLiaVariationCell>,
            relatedList: List<ProductSummaryInfo>,
            appearance: DetailViewAppearance,
        )

        fun showErrorScreen(errorType: ErrorType)

        fun showCacheError(errorType: ErrorType)

        fun showAddCartErrorSnackbar()

        fun showFavoriteErrorSnackbar(errorType: ErrorType)

        fun changeCartButton(status: Companion.CartStatus)

        fun openCartDialog()

        fun openCartWeb(url: String)

        fun sendEventForColorChange(category: String, action: String, label: String)

        fun sendEventForSizeChange(category: String, action: String, label: String)

        fun sendEventForAddCart(category: String, action: String, label: String)

        fun sendEventForMoveCart(category: String, action: String, label: String)
    }

    companion object {
        /**
         * Action names for the events; screenName is sent as their category.
         */
        private const val ACTION_COLOR_CHANGE = "color_change"
        private const val ACTION_SIZE_CHANGE = "size_change"
        private const val ACTION_ADD_CART = "add_cart"
        private const val ACTION_MOVE_CART = "move_cart"

        /**
         * Only ADDING blocks addCart.
         */
        enum class CartStatus {
            BEFORE,
            ADDING,
        }
    }
}
