/*
 * Bottom-sheet card that shows a shop summary and, once detail data arrives, its images, entry
 * rows and buttons. The binding is inflated and tied to a YLShopDetailCardViewModel during
 * construction. init then stores the host CallBack and design settings, binds to the fragment's
 * lifecycle and sets up the favourite heart, card click and route button. It finishes by asking
 * the host for list data. The host pushes data through setData and setFavorite, and calls the
 * change…Ratio methods with a 0 to 1 expansion ratio as the sheet moves. The view model calls back
 * into render and clickRouteButton, and taps are forwarded to the host CallBack.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.view.lottie.ClickDispatcher
import com.google.android.gms.maps.model.LatLng
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.databinding.CardShopDetailBinding
import li.yapp.sdk.features.shop.data.api.YLShopJSON
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopDetailCardViewModel
import li.yapp.sdk.model.gson.YLAnalyticsEvent
import li.yapp.sdk.model.gson.YLAnalyticsScreen
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import ui.popup.NavigationClickListener

/**
 * ボトムシートに載るお店の詳細カード。一覧のデータで概要を出し、詳細のデータが届いたら
 * 画像・項目の行・ボタンを描画する
 */
class YLShopDetailCard : RelativeLayout, YLShopDetailCardViewModel.CallBack {
    /**
     * Implemented by the host; link opening, image viewing, routing and favourite saving are all
     * handed to it.
     */
    interface CallBack {
        fun onCardClick()
        fun onButtonClick(link: YLLink, analyticsEvent: YLAnalyticsEvent)
        fun onRowClick(link: YLLink)
        fun onImageClick(index: Int)
        fun onRouteButtonClick(latLng: LatLng, analyticsScreen: YLAnalyticsScreen)
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String)
        fun onInitListData()
    }

    /**
     * Inflated with attachToRoot true, so the layout becomes this card's child while the property
     * initializer runs.
     */
    private val binding: CardShopDetailBinding =
        DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_detail, this, true)
    /**
     * A plain instance rather than one from a ViewModelProvider, so it lives and dies with this
     * view.
     */
    val viewModel = YLShopDetailCardViewModel()

    @JvmField
    var callBack: CallBack? = null

    /** 詳細で表示中の画像 */
    val images: List<YLLink>
        get() = viewModel.images

    private var designSettings: ApplicationDesignSettings? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    /**
     * Runs after binding and viewModel exist, because Kotlin runs property initializers and init
     * blocks in declaration order.
     */
    init {
        binding.viewModel = viewModel
        viewModel.callBack = this
    }

    /**
     * When data is given it is applied as summary only (isDetailData false); detail comes later
     * through setData.
     */
    fun init(fragment: YLShopMapFragment, data: YLShopDetailData?, designSettings: ApplicationDesignSettings?, callBack: CallBack) {
        this.callBack = callBack
        this.designSettings = designSettings
        binding.lifecycleOwner = fragment
        data?.let { setData(it, false) }

        binding.favoriteImage.also { favoriteImage ->
            favoriteImage.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            favoriteImage.changeSwitchStatus(viewModel.isFavorite)
            favoriteImage.setOnClickListener {
                // 状態の反映は setFavorite で戻ってきてから
                val event = viewModel.analyticsEvent
                // Requests the inverse of viewModel.isFavorite; the analytics category and label
                // become empty strings when the model has no event.
                this.callBack?.favoriteClick(viewModel.shopId, !viewModel.isFavorite, event?.category.orEmpty(), event?.label.orEmpty())
            }
        }
        // The dispatcher receives this card's kind constant and the card itself.
        binding.card.setOnClickListener(ClickDispatcher(KIND_SHOP_DETAIL_CARD, this))
        // Compose button hosted in the layout; its click is handed to the view model rather than
        // straight to the host.
        binding.routeButton.setContent {
            Button(onClick = { viewModel.clickRouteButton() }) {
                Text(text = context.getString(R.string.shop_detail_route_button))
            }
        }
        // Called last, after every listener is in place, so anything the host sends back lands on
        // a fully wired card.
        callBack.onInitListData()
    }

    /**
     * @param isDetailData 詳細のデータなら画像・項目も描画する
     */
    fun setData(data: YLShopDetailData, isDetailData: Boolean) {
        // Compared by shop id: the same shop arriving again, such as summary then detail, keeps
        // current rows and scroll, while a different shop shows the progress state until render
        // runs.
        if (viewModel.shopId != data.id) {
            // 別のお店になったら前のお店の詳細を消す
            binding.detailContainer.removeAllViews()
            viewModel.detailVisibility.value = View.GONE
            viewModel.progressVisibility.value = View.VISIBLE
            viewModel.imageListVisibility.value = View.GONE
            resetScroll()
        }
        viewModel.setCell(data, isDetailData)
        // Switches the heart to data.isFavorite on every call, without the isSwitchOn check that
        // setFavorite makes.
        binding.favoriteImage.changeSwitchStatus(data.isFavorite)
    }

    /**
     * The switch is changed only when it differs, so a heart that already matches is left
     * untouched. The model is updated so the next tap requests the opposite state.
     */
    fun setFavorite(isFavorite: Boolean) {
        binding.favoriteImage.also {
            if (it.isSwitchOn != isFavorite) {
                it.changeSwitchStatus(isFavorite)
            }
        }
        viewModel.isFavorite = isFavorite
    }

    fun resetScroll() {
        binding.scroll.scrollTo(0, 0)
    }

    /**
     * Prefers a non-empty analytics screen name and falls back to the shop name, or to an empty
     * string when neither is set.
     */
    fun getScreenName(): String =
        viewModel.analyticsScreen?.screenName?.takeIf { it.isNotEmpty() } ?: viewModel.shopName.value.orEmpty()

    /**
     * 一覧のカードと同じ左右の余白 (ratio=1) から全幅 (ratio=0) へ
     */
    fun changePaddingRatio(ratio: Float) {
        // Example: with an outer padding dimension of 16px, ratio 0.5 gives 8px on the left and
        // right.
        val padding = (resources.getDimension(R.dimen.shop_map_detail_card_outer_padding) * ratio).toInt()
        binding.card.setContentPadding(padding, 0, padding, 0)
    }

    /**
     * 展開するほど上の余白を詰める。EdgeToEdge ではステータスバーの高さまでは詰めない
     */
    fun changeMarginRatio(ratio: Float, isEdgeToEdge: Boolean) {
        val top = resources.getDimensionPixelSize(R.dimen.shop_map_detail_card_slide_bar_container_margin_top)
        val statusBar = if (isEdgeToEdge) statusBarHeight() else 0
        (binding.slideBarContainer.layoutParams as? MarginLayoutParams)?.let {
            // Example: top 40px, status bar 24px, ratio 0.5 gives 20 + 12 = 32px; at ratio 1 only
            // the status bar height remains, or 0 without EdgeToEdge.
            it.topMargin = (top * (1f - ratio)).toInt() + (statusBar * ratio).toInt()
            binding.slideBarContainer.layoutParams = it
        }
    }

    /** 展開するほどスライドバーを消し、詳細を濃くする */
    fun changeInfoContentAlphaRatio(ratio: Float) {
        binding.slideBar.alpha = 1f - ratio
        // Ratio 0 leaves the bar opaque with details at alpha 0.5; ratio 1 hides the bar and shows
        // details fully opaque.
        binding.detailContainer.alpha = 0.5f + ratio / 2f
    }

    private fun statusBarHeight(): Int {
        // getIdentifier returns 0 when the platform has no such dimension, and the height is then
        // 0.
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

    // ---- YLShopDetailCardViewModel.CallBack ----

    override fun clickRouteButton(latLng: LatLng) {
        // An empty YLAnalyticsScreen is passed when the model has none, so the host always
        // receives a non-null screen.
        callBack?.onRouteButtonClick(latLng, viewModel.analyticsScreen ?: YLAnalyticsScreen())
    }

    /**
     * Hides the progress, shows the image strip only for a non-empty list and rebuilds the entry
     * rows, clearing them first so repeated renders do not duplicate them.
     */
    override fun render(images: List<YLLink>, cells: List<YLShopJSON.Entry>) {
        viewModel.progressVisibility.value = View.GONE
        viewModel.imageListVisibility.value = if (images.isEmpty()) View.GONE else View.VISIBLE
        // Each render installs a new adapter, replacing the previous image list.
        binding.imageList.adapter = ImageAdapter(images)

        binding.detailContainer.removeAllViews()
        cells.forEach { entry -> binding.detailContainer.addView(createRow(entry)) }
        viewModel.detailVisibility.value = if (cells.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * 項目の1行 (タイトルと本文)。リンクのある行はタップでリンクを開く
     */
    private fun createRow(entry: YLShopJSON.Entry): View {
        val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, resources.displayMetrics).toInt()
        // Colours come from the model's current design config; when unset, the TextView keeps its
        // default colour.
        val nameColor = viewModel.designConfig.value?.shopNameColor?.value
        val textColor = viewModel.designConfig.value?.shopDescriptionColor?.value
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(padding, padding, padding, padding)
            addView(TextView(context).apply {
                text = entry.title
                nameColor?.let { setTextColor(it) }
            })
            // Rows with an empty summary show only the title.
            if (entry.summary.isNotEmpty()) {
                addView(TextView(context).apply {
                    text = entry.summary
                    textColor?.let { setTextColor(it) }
                })
            }
            // リンクの無い行のタップは NavigationClickListener が無視する
            setOnClickListener(NavigationClickListener(KIND_SHOP_DETAIL_ROW, entry, this@YLShopDetailCard))
        }
    }

    private inner class ImageAdapter(private val images: List<YLLink>) : RecyclerView.Adapter<ImageAdapter.ViewHolder>() {
        inner class ViewHolder(val imageView: ImageView) : RecyclerView.ViewHolder(imageView)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val imageView = ImageView(parent.context).apply {
                layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return ViewHolder(imageView)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            // Loads each image by href into a full-size, centre-cropped view.
            YLGlideSupport.with(holder.imageView.context).load(images[position].href, holder.imageView)
            // Sends the bind-time position, an index into the list this adapter was built with.
            holder.imageView.setOnClickListener { callBack?.onImageClick(position) }
        }

        override fun getItemCount(): Int = images.size
    }

    companion object {
        /** ClickDispatcher / NavigationClickListener の、詳細カードとその行を表す種類 */
        private const val KIND_SHOP_DETAIL_CARD = 3
        private const val KIND_SHOP_DETAIL_ROW = 2
    }
}
