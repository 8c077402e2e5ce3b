/*
 * Custom card view for one shop on the map screen, bound through data binding to a
 * YLShopListCardViewModel built from the app config. Every constructor inflates the card layout
 * into itself and creates the view model. init then attaches the fragment lifecycle, fills the
 * view model and wires the favorite and card clicks to the CallBack. Favorite taps only report the
 * requested new state, and setFavorite is the shown path that updates the icon and the view model.
 */
package li.yapp.sdk.features.shop.presentation.view.customview

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.databinding.CardShopListBinding
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopListCardViewModel

class YLShopListCard : RelativeLayout {
    interface CallBack {
        fun onCardClick()
        fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String)
    }

    private val binding: CardShopListBinding
    val viewModel: YLShopListCardViewModel
    private val config: Map<String, String>

    var callBack: CallBack? = null

    constructor(context: Context) : super(context) {
        // Config comes from BaseApplication only when the context is an Activity; any other
        // context yields an empty map.
        val application: Application? = (context as? Activity)?.application
        this.config  = (application as? BaseApplication)?.config ?: mapOf()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list, this, true)
        viewModel = YLShopListCardViewModel(config)
        binding.viewModel = viewModel
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        val application: Application? = (context as? Activity)?.application
        this.config  = (application as? BaseApplication)?.config ?: mapOf()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list, this, true)
        viewModel = YLShopListCardViewModel(config)
        binding.viewModel = viewModel
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val application: Application? = (context as? Activity)?.application
        this.config  = (application as? BaseApplication)?.config ?: mapOf()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.card_shop_list, this, true)
        viewModel = YLShopListCardViewModel(config)
        binding.viewModel = viewModel
    }

    fun init(fragment: YLShopMapFragment, data: YLShopDetailData?, callBack: CallBack) {
        this.callBack = callBack

        binding.lifecycleOwner = fragment
        // With null data, setCell is skipped and the view model keeps whatever it already held.
        data?.also {
            viewModel.setCell(it)
        }

        // お気に入りアイコン設定
        binding.favoriteImage.also { favoriteImage ->
            favoriteImage.setLottieAnimationAssets("lottie_heart_on.json", "lottie_heart_off.json")
            favoriteImage.changeSwitchStatus(viewModel.isFavorite)
            favoriteImage.setOnClickListener {
                // Sends the inverse of the current flag with fixed category and label strings,
                // e.g. true when the shop is not yet a favorite. The icon and isFavorite are left
                // unchanged here.
                this.callBack?.favoriteClick(viewModel.shopId, !viewModel.isFavorite, "shop", "map_shop")
            }
        }

        // カード
        binding.card.also {
            it.setOnClickListener {
                this.callBack?.onCardClick()
            }
        }
    }

    fun setFavorite(isFavorite: Boolean) {
        binding.favoriteImage.also {
            // Skipping an equal state avoids replaying the switch animation, while the view model
            // flag is written either way.
            if (it.isSwitchOn != isFavorite) {
                it.changeSwitchStatus(isFavorite)
            }
            viewModel.isFavorite = isFavorite
        }


    }

    companion object
}
