/*
 * Shows the detail screen for a single product: it builds the page from an appearance tree, runs
 * an image carousel and variation pickers, and forwards cart, favorite and analytics events. A
 * view model created through a Hilt factory loads the product and calls back into this fragment
 * through its Callback interface. refreshView then clears the detail container and rebuilds it,
 * one view per appearance child, in the order the tree lists them. The fragment tracks one flag,
 * isTransitioning, shared by the close animation, the description screen and the image dialog, so
 * that only one of these runs at a time. The nested adapters and the item decoration fill the
 * pager and the lists that this rebuild creates.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.os.Handler
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.android.material.snackbar.Snackbar
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeErrorMessageSnackbar
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.extension.setSwipeDismissGestureCallback
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.presentation.view.util.binding.setMargin
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLIOSCompatibility
import li.yapp.sdk.core.util.animation.YLAnimationUtil
import li.yapp.sdk.databinding.CellValviLiaColorVariationItemBinding
import li.yapp.sdk.databinding.CellValviLiaLabelBinding
import li.yapp.sdk.databinding.CellValviLiaRelatedItemBinding
import li.yapp.sdk.databinding.CellValviLiaSizeVariationItemBinding
import li.yapp.sdk.databinding.ContentValviliaDetailDescriptionBinding
import li.yapp.sdk.databinding.ContentValviliaDetailImageBinding
import li.yapp.sdk.databinding.ContentValviliaDetailLabelBinding
import li.yapp.sdk.databinding.ContentValviliaDetailMessageBinding
import li.yapp.sdk.databinding.ContentValviliaDetailPriceBinding
import li.yapp.sdk.databinding.ContentValviliaDetailStockBinding
import li.yapp.sdk.databinding.ContentValviliaDetailTitleBinding
import li.yapp.sdk.databinding.ContentValviliaDetailVariationBinding
import li.yapp.sdk.databinding.FragmentValviLiaItemDetailBinding
import li.yapp.sdk.features.valvilia.data.api.AppearanceInfo
import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper
import li.yapp.sdk.features.valvilia.domain.entity.appearance.DetailViewAppearance
import li.yapp.sdk.features.valvilia.domain.entity.appearance.TextAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductDetailInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.ProductSummaryInfo
import li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLCartDialog
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaDetailViewModel
import li.yapp.sdk.model.gson.fragmented.YLTabbarJSON

@AndroidEntryPoint
class YLValviLiaDetailFragment : Hilt_YLValviLiaDetailFragment(),
    YLValviLiaDetailViewModel.Callback, YLValviLiaDescriptionFragment.Callback {

    /**
     * Keys for the fragment arguments. TAG is also used as the tag when dialogs are shown in the
     * child fragment manager.
     */
    companion object {
        const val TAG: String = "YLValviLiaDetailFragment"
        private const val BUNDLE_KEY_ITEM_ID = "bundle_key_item_id"
        private const val BUNDLE_KEY_APPEARANCE = "bundle_key_appearance"

        /**
         * Builds the fragment with its arguments: the product id, the tab entry serialized to JSON
         * under the "entry" key, and the parcelable appearance. The animation callback and the
         * state listener are set only as fields on this instance. They are not part of the
         * arguments bundle, so a fragment the system re-creates starts without them.
         */
        fun newInstance(
            productId: String,
            tabBarEntry: YLTabbarJSON.Entry? = null,
            appearance: DetailViewAppearance,
            stateChangeListener: StateChangeListener? = null,
            animationCallback: YLAnimationUtil.AnimationCallback? = null
        ): YLValviLiaDetailFragment {
            return YLValviLiaDetailFragment().also {
                val bundle = Bundle()
                bundle.putString(BUNDLE_KEY_ITEM_ID, productId)
                bundle.putString("entry", YLGsonUtil.gson().toJson(tabBarEntry))
                bundle.putParcelable(BUNDLE_KEY_APPEARANCE, appearance)
                it.arguments = bundle
                it.animationCallback = animationCallback
                it.stateChangeListener = stateChangeListener
            }
        }
    }

    /**
     * The root binding lives only between onCreateView and onDestroyView. Every builder method
     * returns early when it is null.
     */
    private var viewBinding: FragmentValviLiaItemDetailBinding? = null
    /**
     * Binding of the current carousel view, replaced on each rebuild. It is kept so that the
     * previous indicator's observer can be removed from the shared pager adapter.
     */
    private var imageBinding: ContentValviliaDetailImageBinding? = null
    /**
     * The most recently shown snackbar. It is kept so that onPause and refreshView can dismiss it.
     */
    private var snackbar: Snackbar? = null
    /**
     * Set once per view creation from the back stack count. It decides whether swipe-dismiss and
     * back-key closing are active, and whether the navigation bar is restored when the fragment
     * stops or closes.
     */
    private var hasBackStackEntries = false

    var animationCallback: YLAnimationUtil.AnimationCallback? = null
    /**
     * True while a close animation, the description screen or the image dialog is starting or
     * running. Each of these entry points returns early while it is set.
     */
    private var isTransitioning: Boolean = false
    var stateChangeListener: StateChangeListener? = null

    @Inject
    lateinit var imageLoader: ValviLiaImageLoader

    /**
     * The extras producer needs the tab entry and throws InvalidParameterException when it is
     * null. A null link or href becomes an empty string, which Uri.parse accepts. The title passed
     * to the factory is the tab title followed by a fixed detail suffix.
     */
    private val viewModel : YLValviLiaDetailViewModel by viewModels(
        extrasProducer = {
            val uri = tabbarEntry?.let { Uri.parse(it.link?.get(0)?.href ?: "") }
                ?: throw InvalidParameterException()
            defaultViewModelCreationExtras.withCreationCallback<YLValviLiaDetailViewModel.Factory> { factory ->
                val appearance = arguments?.let {
                    // On API 33 and above, the typed getParcelable overload is used. Older
                    // versions fall back to the untyped call and a safe cast, so a wrong type
                    // yields null instead of an exception.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                        it.getParcelable(BUNDLE_KEY_APPEARANCE, DetailViewAppearance::class.java)
                    } else {
                        @Suppress("DEPRECATION") it.getParcelable<Parcelable>(BUNDLE_KEY_APPEARANCE) as? DetailViewAppearance
                    }
                }
                factory.create(uri, "${tabbarEntry?.title}（詳細）", appearance, this@YLValviLiaDetailFragment)
            }
        }
    )

    // Falls back to the product id taken from the tab's link path
    private val itemId : String by lazy {
        // A missing argument becomes an empty string, so the when below sees only empty or
        // non-empty.
        val id = arguments?.getString(BUNDLE_KEY_ITEM_ID)  ?: ""
        when (id.isNullOrEmpty()) {
            true -> {
                val url = tabbarEntry?.link?.get(0)?.href ?: ""
                val path = Uri.parse(url).pathSegments
                // The tab URL must have exactly seven path segments with "product" at index 5, and
                // index 6 becomes the id. For example, /a/b/c/d/e/product/123 yields 123, while
                // six or eight segments, or any other word at index 5, throw
                // InvalidParameterException.
                when (url.isNullOrEmpty() || path.size != 7 || (path[5] != "product")) {
                    true -> throw InvalidParameterException()
                    else -> path[6]
                }
            }
            else -> id
        }
    }

    @Inject
    lateinit var textAppearanceMapper: TextAppearanceMapper
    /**
     * Scale factor used to convert the appearance's design values into this screen's pixels. It is
     * read once, on first use.
     */
    private val widthRatio: Float by lazy {
        YLIOSCompatibility.widthRatio(activity)
    }

    override fun onCreateView(
        inflater : LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The inflated binding is stored before the root is returned, because onViewCreated reads
        // viewBinding and throws if it is missing.
        return FragmentValviLiaItemDetailBinding.inflate(inflater, container, false)
            .also {
                viewBinding = it
            }.root
    }

    /**
     * Observers registered on isFavorite with the fragment itself as owner are removed here.
     * Clearing the binding makes any late view model callback fall into the null guards instead of
     * touching detached views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        viewModel.isFavorite.removeObservers(this)
        viewBinding = null
    }

    /**
     * Dismisses a visible snackbar so it does not remain over the next screen.
     */
    override fun onPause() {
        super.onPause()
        snackbar?.takeIf { it.isShown }?.dismiss()
    }

    /**
     * Every resume reloads the product, so returning from the cart, a web page or the background
     * shows fresh data.
     */
    override fun onResume() {
        super.onResume()
        reloadData()
    }

    /**
     * Hides the host activity's tab bar and navigation bar for as long as the detail screen is
     * started.
     */
    override fun onStart() {
        super.onStart()
        (activity as? YLMainActivity)?.run {
            setTabBarVisibility(View.GONE)
            setNavigationBarVisibility(View.GONE)
        }
    }

    /**
     * The tab bar is always restored. The navigation bar is restored only when this detail was not
     * pushed onto a back stack, because the screen underneath then keeps managing it.
     */
    override fun onStop() {
        super.onStop()
        (activity as? YLMainActivity)?.run {
            setTabBarVisibility(View.VISIBLE)
            if (!hasBackStackEntries)
                setNavigationBarVisibility(View.VISIBLE)
        }
    }

    override fun onViewCreated(view : View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Recorded at view creation. Closing by swipe or by the back key is enabled only when
        // there is an entry to pop.
        hasBackStackEntries = (fragmentManager?.backStackEntryCount ?: 0) > 0

        // Asks the caller's animation callback to remove its transition view, now that the real
        // view exists.
        animationCallback?.removeAnimationView()

        // The binding must exist here because onCreateView sets it just before. The view model is
        // bound so that data-bound layout expressions update with the view lifecycle.
        val binding = viewBinding ?: throw IllegalStateException()
        binding.lifecycleOwner = viewLifecycleOwner
        binding.viewModel = viewModel

        if (hasBackStackEntries) {
            // The header container is passed to the swipe gesture helper. The swipe closes the
            // screen only when no other transition is in progress.
            binding.scrollView.setSwipeDismissGestureCallback(arrayOf(binding.headerContainer)) {
                if (!isTransitioning) {
                    startCloseAnimation()
                }
            }
        }

        binding.root.run {
            // The root takes focus so that its key listener receives the back key. The listener
            // handles only ACTION_UP, so the back key closes the screen once per press, and it
            // returns false otherwise so the activity still handles back at the root level.
            isFocusableInTouchMode = true
            requestFocus()
            setOnKeyListener { _, keyCode, event ->
                if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP && hasBackStackEntries) {
                    startCloseAnimation()
                    true
                } else {
                    false
                }
            }
        }
        // Forwards each favorite change, as an id and flag pair, to the listener given to
        // newInstance.
        viewModel.onFavoriteChanged.observe(viewLifecycleOwner) {
            stateChangeListener?.onChangeFavorite(it.first, it.second)
        }
    }

    /**
     * Called by the description fragment when it closes. It releases the transition flag set by
     * the description row's click, and refocuses the root so that the back key reaches the key
     * listener again.
     */
    override fun closeDescription() {
        isTransitioning = false
        viewBinding?.root?.requestFocus()
    }

    override fun openCartDialog() {
        // The cart dialog receives the same view model instance, so cart state is shared with this
        // screen.
        YLCartDialog.newInstance(viewModel).show(childFragmentManager, TAG)
    }

    override fun openCartWeb(url: String) {
        // Routes the cart URL through the app's redirect mechanism as a synthetic entry instead of
        // opening it here.
        YLRedirectConfig.from(this).fakeEntry(url).redirect()
    }

    override fun refreshView(
        productDetail : ProductDetailInfo,
        taxText: String,
        imageList : List<ProductInfo.Image>,
        colorList : List<YLValviLiaVariationCell>,
        sizeList : List<YLValviLiaVariationCell>,
        relatedList: List<ProductSummaryInfo>,
        appearance: DetailViewAppearance
    ) {
        // Full rebuild: the loading screen and any snackbar go away, the container is emptied and
        // the pager's image list is cleared before the views are re-added, so that repeated
        // refreshes do not stack duplicates.
        viewBinding?.loadingScreen?.visibility = View.GONE
        snackbar?.dismiss()

        snackbar = null
        viewBinding?.detailContainer?.removeAllViews()
        imagePagerAdapter.items.clear()
        viewBinding?.let {
            // Stock quantity decides both the enabled state and the look of the buy button. A
            // quantity of 0 or less disables it and shows the no-stock text.
            val hasStock = productDetail.stock.quantity > 0
            it.buyButtonContainer.isEnabled = hasStock
            val color = if (hasStock) {
                Color.parseColor("#14244A")
            } else {
                Color.parseColor("#CCCCCC")
            }
            it.buyButtonBackground.setColorFilter(color, PorterDuff.Mode.SRC_IN)
            it.buyButton.setText(
                if (hasStock) {
                    R.string.ec_connect_detail_add_cart
                } else {
                    R.string.ec_connect_detail_no_stock
                }
            )
        }

        // Without an attached context, nothing below can inflate views, so the rebuild stops after
        // resetting the button state.
        val context = context ?: return
        val inflater = LayoutInflater.from(context)

        // Each top-level appearance child adds at most one block, in the tree's order. Component
        // names not listed in the when are ignored, and return@forEach skips only the current
        // child.
        appearance.children.forEach { appearance ->
            when (appearance.resource.componentName) {
                // ヘッダー部分
                "DetailViewHeader" -> {
                    // The header title is styled from the ProductName child of DetailViewHeader.
                    // If that child or the header text view is missing, the header is left
                    // unstyled.
                    val nameAppearance =
                        appearance.children.firstOrNull { it.resource.componentName == "ProductName" }
                            ?: return@forEach
                    textAppearanceMapper.mapToEntity(nameAppearance.resource.properties)
                        .attachAppearance(viewBinding?.headerText ?: return@forEach)
                }
                // Carouselタグ：イメージビューの設定
                "Carousel" -> {
                    addImageContainer(inflater, imageList, appearance.resource)
                }
                // 商品名、説明部分
                "ProductName" -> addNameView(inflater, productDetail.name, appearance.resource)
                "BrandName" -> addNameView(inflater, productDetail.brandName, appearance.resource)
                "Description" -> addDescription(
                    inflater,
                    getString(R.string.ec_connect_description_title),
                    productDetail.comment,
                    appearance.resource
                )
                "SizeDescription" -> {
                    // The size description row is added only when the product has non-empty size
                    // text. The Description row is added unconditionally.
                    if (productDetail.size.isNotEmpty()) {
                        addDescription(
                            inflater,
                            getString(R.string.ec_connect_size_detail_title),
                            productDetail.size,
                            appearance.resource
                        )
                    }
                }

                // 構造セパレータ：
                "Structure" -> {
                    // Adds a plain view as a horizontal rule. Defaults are a height of 1 pixel and
                    // a fixed color, and the BorderWidth, BorderColor and Margin properties
                    // override them.
                    val binding = viewBinding ?: return@forEach
                    val separateView = View(context)
                    binding.detailContainer.addView(
                        separateView,
                        LinearLayout.LayoutParams(
                            MATCH_PARENT, WRAP_CONTENT
                        )
                    )

                    // BorderWidth is scaled by widthRatio and truncated. For example, "2" with a
                    // ratio of 1.5 gives a height of 3. A non-numeric width or an unparsable color
                    // string throws.
                    var color = Color.parseColor("#ebeef6")
                    val layoutParams = separateView.layoutParams as LinearLayout.LayoutParams
                    var height = 1
                    appearance.resource.properties.forEach { property ->
                        when (property.name) {
                            "BorderWidth" -> height =
                                (property.value.toInt() * widthRatio).toInt()
                            "BorderColor" -> color = Color.parseColor(property.value)
                            "Margin" -> {
                                // The margin value uses four numbers in top right bottom left
                                // order and is mapped to setMargins(left, top, right, bottom). For
                                // example, "4 8 12 16" at a ratio of 1.5 gives left 24, top 6,
                                // right 12 and bottom 18. With fewer than four numbers, the
                                // margins are left unchanged.
                                val margins = property.value.split(" ")
                                if (margins.size >= 4) {
                                    layoutParams.setMargins(
                                        (margins[3].toInt() * widthRatio).toInt(),
                                        (margins[0].toInt() * widthRatio).toInt(),
                                        (margins[1].toInt() * widthRatio).toInt(),
                                        (margins[2].toInt() * widthRatio).toInt()
                                    )
                                }
                            }
                        }
                    }
                    // Width and height are set on the same params object that was already
                    // attached, so the values given when the view was added are overridden here.
                    layoutParams.width = MATCH_PARENT
                    layoutParams.height = height
                    separateView.setBackgroundColor(color)
                }

                "ProductPrice" -> addPriceContainer(taxText, inflater, appearance.resource)
                "ProductStock" -> {
                    // The stock row is data-bound to the view model, which supplies its content.
                    // It gets the view lifecycle owner so that its LiveData bindings stop with the
                    // view.
                    val binding = viewBinding ?: return@forEach
                    val stockBinding: ContentValviliaDetailStockBinding =
                        DataBindingUtil.inflate(
                            inflater,
                            R.layout.content_valvilia_detail_stock,
                            binding.detailContainer,
                            false
                        )
                    stockBinding.lifecycleOwner = viewLifecycleOwner
                    stockBinding.viewModel = viewModel
                    binding.detailContainer.addView(
                        stockBinding.root,
                        LinearLayout.LayoutParams(
                            MATCH_PARENT,
                            WRAP_CONTENT
                        )
                    )
                }

                "ProductSize" ->
                    addVariation(
                        inflater, productDetail.size,
                        sizeList, YLValviLiaVariationCell.Companion.VariationType.SIZE
                    )
                "ProductColor" ->
                    addVariation(
                        inflater, productDetail.color,
                        colorList, YLValviLiaVariationCell.Companion.VariationType.COLOR
                    )

                "HorizontalStructure" -> {
                    // Builds one row of badges. Badges are added only for the NewArrivalBadge and
                    // SaleBadge children whose product flag is set.
                    val binding = viewBinding ?: return@forEach
                    val labelBinding = ContentValviliaDetailLabelBinding.inflate(
                        inflater, binding.detailContainer, false
                    )
                    appearance.children.forEach { labelAppearance ->
                        when (labelAppearance.resource.componentName) {
                            "NewArrivalBadge" -> {
                                if (productDetail.status.isNew) {
                                    addLabel(
                                        labelBinding.labelContainer,
                                        R.string.ec_connect_list_new_icon,
                                        Color.parseColor("#B10016"),
                                        Color.parseColor("#FFFFFF")
                                    )
                                }
                            }
                            "SaleBadge" -> {
                                if (productDetail.status.isSale) {
                                    addLabel(
                                        labelBinding.labelContainer,
                                        R.string.ec_connect_list_sale_icon,
                                        Color.parseColor("#FF4E64"),
                                        Color.parseColor("#FFFFFF")
                                    )
                                }
                            }
                        }
                    }
                    // The row is attached whenever either flag is set, even if the appearance
                    // lists neither badge, in which case the row has no labels.
                    if (productDetail.status.isNew || productDetail.status.isSale) {
                        binding.detailContainer.addView(
                            labelBinding.root,
                            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
                        )
                    }
                }

                "Caution" -> {
                    // The caution text may be null, and the text view then shows nothing.
                    addCaution(productDetail.caution, inflater, appearance.resource)
                }
            }
        }
    }

    /**
     * Shows a full-screen error whose actions either hide the error and reload, or send a back
     * press to the activity's dispatcher.
     */
    override fun showErrorScreen(errorType: ErrorType) {
        viewBinding?.loadingScreen?.visibility = View.GONE
        showErrorView(
            errorType = errorType,
            actionType = ErrorActionType.fromErrorType(
                errorType = errorType,
                onReload = {
                    hideErrorView()
                    reloadData()
                },
                onBack = {
                    activity?.onBackPressedDispatcher?.onBackPressed()
                }
            )
        )
    }

    /**
     * A cached-data load error is shown as a snackbar with a reload action over the content
     * container, rather than as a full error screen.
     */
    override fun showCacheError(errorType: ErrorType) {
        val binding = viewBinding ?: return
        snackbar = activity?.makeLoadDataErrorSnackbar(
            parentView = binding.container,
            errorType = errorType,
            reloadListener = { reloadData() }
        )?.also { it.show() }
    }

    /**
     * The snackbar is stored so that later refreshes and onPause can dismiss it.
     */
    override fun showAddCartErrorSnackbar() {
        val binding = viewBinding ?: return
        snackbar = activity?.makeSnackbar(
            view = binding.root,
            messageId = R.string.ec_connect_detail_add_cart_failed
        )?.also {
            it.show()
        }
    }

    override fun showFavoriteErrorSnackbar(errorType: ErrorType) {
        val binding = viewBinding ?: return
        snackbar = activity?.makeErrorMessageSnackbar(
            parentView = binding.root,
            errorType = errorType,
            messageId = R.string.common_message_favorite_error
        )?.also {
            it.show()
        }
    }

    /**
     * ADDING hides the button with INVISIBLE, which keeps its layout space, and shows the progress
     * bar in its place. BEFORE restores the button with its add-to-cart text. Every other status
     * leaves the button and the progress bar as they are.
     */
    override fun changeCartButton(status: YLValviLiaDetailViewModel.Companion.CartStatus) {
        val binding = viewBinding ?: return
        when (status) {
            YLValviLiaDetailViewModel.Companion.CartStatus.ADDING -> {
                binding.buyButton.visibility = View.INVISIBLE
                binding.progressBar.visibility = View.VISIBLE
            }
            YLValviLiaDetailViewModel.Companion.CartStatus.BEFORE -> {
                binding.buyButton.visibility = View.VISIBLE
                binding.buyButton.setText(R.string.ec_connect_detail_add_cart)
                binding.progressBar.visibility = View.GONE
            }
            else -> {}
        }
    }

    /**
     * Adds a tappable row with the given title. Tapping it opens the full description in a
     * separate fragment.
     */
    private fun addDescription(
        inflater: LayoutInflater, title: String, description: String,
        appearance : AppearanceInfo.Resource
    ) {
        val binding = viewBinding ?: return
        val descriptionBinding = ContentValviliaDetailDescriptionBinding.inflate(
            inflater,
            binding.detailContainer,
            false
        )
        appearance.properties.forEach { property ->
            when (property.name) {
                "Padding" -> {
                    // Only the left value, index 3, and the right value, index 1, of the four-part
                    // padding are used. They become the title's left margin and the icon's right
                    // margin. Top and bottom are ignored, as is a value with fewer than four
                    // parts.
                    val padding = property.value.split(" ")
                    if (padding.size >= 4) {
                        descriptionBinding.title.setMargin(
                            (padding[3].toInt() * widthRatio).toInt(), 0, 0, 0
                        )
                        descriptionBinding.titleIcon.setMargin(
                            0, 0, (padding[1].toInt() * widthRatio).toInt(), 0
                        )
                    }
                }
                "MaxLines" -> descriptionBinding.title.maxLines = property.value.toInt()
            }
        }
        descriptionBinding.title.text = title
        // The flag blocks double taps from stacking description fragments. The fragment is added
        // to the parent fragment's content container on the back stack, and closeDescription later
        // clears the flag.
        descriptionBinding.root.setOnClickListener {
            if (!isTransitioning) {
                isTransitioning = true
                val descriptionFragment = YLValviLiaDescriptionFragment.newInstance(title, description, this)
                parentFragment?.childFragmentManager?.beginTransaction()
                    ?.add(R.id.content_fragment, descriptionFragment, null)
                    ?.addToBackStack("description")
                    ?.commit()
            }
        }
        binding.detailContainer.addView(
            descriptionBinding.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * The caution message is styled from its appearance properties before its text is set.
     */
    private fun addCaution(description: String?, inflater: LayoutInflater, appearance: AppearanceInfo.Resource ) {
        val binding = viewBinding ?: return
        val cautionBinding = ContentValviliaDetailMessageBinding.inflate(
            inflater,
            binding.detailContainer,
            false
        )
        textAppearanceMapper.mapToEntity(appearance.properties)
            .attachAppearance(cautionBinding.message)
        cautionBinding.message.text = description
        binding.detailContainer.addView(
            cautionBinding.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * Shared by the ProductName and BrandName rows. Only the text passed in differs, and the style
     * comes from the row's appearance properties.
     */
    private fun addNameView(inflater: LayoutInflater, name: String, appearance: AppearanceInfo.Resource) {
        val binding = viewBinding ?: return
        val titleBinding = ContentValviliaDetailTitleBinding.inflate(
            inflater,
            binding.detailContainer,
            false
        )
        titleBinding.itemName.text = name

        textAppearanceMapper.mapToEntity(appearance.properties)
            .attachAppearance(titleBinding.itemName)

        binding.detailContainer.addView(
            titleBinding.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * Makes the badge container visible on the first added label, and appends one colored label
     * cell per call.
     */
    private fun addLabel(container: LinearLayout, labelResId: Int, backgroundColor: Int, labelColor: Int) {
        container.visibility = View.VISIBLE
        val cellBinding = CellValviLiaLabelBinding.inflate(
            layoutInflater,
            container,
            false
        )
        cellBinding.labelName.setText(labelResId)
        cellBinding.labelName.setTextColor(labelColor)
        cellBinding.labelBackground.setBackgroundColor(backgroundColor)
        container.addView(cellBinding.root)
    }

    /**
     * The price and tax labels are both styled from the same properties. The tax label's attach
     * call passes an extra true argument. The price values come from the view model through data
     * binding, and only the tax text is set directly.
     */
    private fun addPriceContainer(
        taxText: String,
        inflater: LayoutInflater,
        appearance : AppearanceInfo.Resource
    ) {
        val binding = viewBinding ?: return
        val priceBinding: ContentValviliaDetailPriceBinding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.content_valvilia_detail_price,
                binding.detailContainer,
                false
            )

        textAppearanceMapper.mapToEntity(appearance.properties)
            .attachAppearance(priceBinding.priceLabel)

        textAppearanceMapper.mapToEntity(appearance.properties)
            .also { textAppearance ->
                textAppearance.attachAppearance(priceBinding.taxLabel, true)
            }

        priceBinding.lifecycleOwner = viewLifecycleOwner
        priceBinding.viewModel = viewModel
        priceBinding.taxLabel.text = taxText

        binding.detailContainer.addView(
            priceBinding.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * Adds a horizontally scrolling picker for color or size variations. The picker is labeled
     * with the product's current size or color text.
     */
    private fun addVariation(
        inflater: LayoutInflater, title: String,
        variationList: List<YLValviLiaVariationCell>, type: YLValviLiaVariationCell.Companion.VariationType
    ) {
        val binding = viewBinding ?: return
        val variationBinding = ContentValviliaDetailVariationBinding.inflate(
            inflater,
            binding.detailContainer, false
        )
        (variationBinding.variationList.itemAnimator as? DefaultItemAnimator)?.let {
            it.supportsChangeAnimations = false
        }
        // An empty list still adds the block, but hidden with GONE, so it takes no space.
        if (variationList.isNullOrEmpty()) {
            variationBinding.root.visibility = View.GONE
        }
        else {
            variationBinding.root.visibility = View.VISIBLE
            // Colors use the thumbnail adapter, which needs the image loader, and sizes use the
            // text adapter.
            val adapter = when (type) {
                YLValviLiaVariationCell.Companion.VariationType.COLOR ->
                    ColorVariationItemAdapter(
                        imageLoader,
                        variationList
                    )
                YLValviLiaVariationCell.Companion.VariationType.SIZE ->
                    TypeVariationItemAdapter(
                        variationList
                    )
            }
            variationBinding.variationList.adapter = adapter
            // Scrolls the list to the first selected variation, so the current choice is visible
            // on open.
            val idx = variationList.indexOfFirst { it.isSelected }
            variationBinding.variationList.scrollToPosition(idx)

            variationBinding.variationLabel.text = when (type) {
                YLValviLiaVariationCell.Companion.VariationType.COLOR ->
                    getString(R.string.ec_connect_detail_color_variation_label, title)
                YLValviLiaVariationCell.Companion.VariationType.SIZE ->
                    getString(R.string.ec_connect_detail_size_variation_label, title)
            }
        }

        binding.detailContainer.addView(
            variationBinding.root,
            LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
        )
    }

    /**
     * Builds the carousel. The pager adapter is shared across rebuilds, so only the view binding
     * is new each time.
     */
    private fun addImageContainer(
        inflater: LayoutInflater, imageList : List<ProductInfo.Image>,
        appearance: AppearanceInfo.Resource
    ) {
        val binding = viewBinding ?: return
        // The image URLs are appended to the shared adapter list, which refreshView cleared just
        // before.
        imagePagerAdapter.items.addAll(imageList.map { it.url })
        // The old indicator's observer is removed before the binding is replaced. Otherwise an
        // indicator that is no longer on screen would keep receiving data-set changes from the
        // shared adapter.
        imageBinding?.let {
            imagePagerAdapter.unregisterDataSetObserver(it.imageIndicator.dataSetObserver)
        }
        imageBinding = DataBindingUtil.inflate(
            inflater, R.layout.content_valvilia_detail_image,
            binding.detailContainer, false
        )
        imageBinding?.let { imageBinding ->
            imageBinding.lifecycleOwner = viewLifecycleOwner
            imageBinding.viewModel = viewModel

            // Uses the ConstraintLayout ratio format, where the "H," prefix sizes the height from
            // the width. The default is square, and an AspectRatio of "4:3" becomes "H,4:3".
            var aspectRatio = "H,1:1"
            appearance.properties.forEach { property ->
                when (property.name) {
                    "AspectRatio" -> {
                        aspectRatio = "H," + property.value
                    }
                    "AltTextMargin" -> {
                        // Alt text margins use the same four-part top right bottom left format as
                        // separator margins, scaled by widthRatio.
                        val margins = property.value.split(" ")
                        if (margins.size >= 4) {
                            imageBinding.imageComment.setMargin(
                                (margins[3].toInt() * widthRatio).toInt(), 
                                (margins[0].toInt() * widthRatio).toInt(), 
                                (margins[1].toInt() * widthRatio).toInt(), 
                                (margins[2].toInt() * widthRatio).toInt()
                            )
                        }
                    }
                    "PagerIndicatorMargin" -> {
                        val margin = (property.value.toInt() * widthRatio).toInt()
                        imageBinding.imageIndicator.setMargin(0, 0, 0, margin)
                    }
                    "PagerArrowMargin" -> {
                        // The arrow inset is the scaled design value minus 8dp in pixels. For
                        // example, a value of 20 at a ratio of 1.0 and a density of 2 gives 20 −
                        // 16 = 4 pixels on each side.
                        val margin = (property.value.toInt() * widthRatio).toInt() - 8.dp.toPixel(resources)
                        imageBinding.leftArrow.setMargin(margin, 0, 0, 0)
                        imageBinding.rightArrow.setMargin(0, 0, margin, 0)
                    }
                }
            }

            // The params are reassigned after dimensionRatio is changed, so the pager's layout
            // picks up the new ratio.
            imageBinding.imagePager.also {
                val layoutParams = it.layoutParams as ConstraintLayout.LayoutParams
                layoutParams.dimensionRatio = aspectRatio
                it.layoutParams = layoutParams
            }

            imageBinding.imagePager.overScrollMode = View.OVER_SCROLL_NEVER
            imageBinding.imagePager.adapter = imagePagerAdapter
            // On each page change, the left arrow is shown only after the first page and the right
            // arrow only before the last. The caption is the selected image's alt text, and the
            // bounds check skips positions outside this list.
            imageBinding.imagePager.addOnPageChangeListener(object :
                ViewPager.SimpleOnPageChangeListener() {
              override fun onPageSelected(position: Int) {
                imageBinding.leftArrow.visibility = if (position > 0) {
                  View.VISIBLE
                } else {
                  View.GONE
                }
                imageBinding.rightArrow.visibility = if (position < imageList.size - 1) {
                  View.VISIBLE
                } else {
                  View.GONE
                }
                if (position in imageList.indices) {
                  imageBinding.imageComment.text = imageList[position].alt
                }
              }
            })
            // Notifies the pager after the adapter and the listener are attached, so the new image
            // list is laid out.
            imagePagerAdapter.notifyDataSetChanged()
            imageBinding.leftArrow.setOnClickListener {
                imageBinding.imagePager.setCurrentItem(
                    imageBinding.imagePager.currentItem - 1, true)
            }
            // The initial right arrow and the indicator are shown only for two or more images,
            // because a single image has nothing to page to.
            if (imageList.size >= 2) {
                imageBinding.rightArrow.visibility = View.VISIBLE
            }
            imageBinding.rightArrow.setOnClickListener {
                imageBinding.imagePager.setCurrentItem(
                    imageBinding.imagePager.currentItem + 1, true)
            }
            imageBinding.imageIndicator.setViewPager(imageBinding.imagePager)
            imageBinding.imageIndicator.visibility =
                    if (imageList.size >= 2) View.VISIBLE else View.GONE
            // Registers the new indicator so it follows later changes to the shared adapter. The
            // previous indicator was unregistered above.
            imagePagerAdapter.registerDataSetObserver(imageBinding.imageIndicator.dataSetObserver)

            // The favorite control gets its on and off heart animations from assets.
            imageBinding.favorite.setLottieAnimationAssets(
                "lottie_heart_on.json",
                "lottie_heart_off.json"
            )
            imageBinding.favorite.visibility = View.VISIBLE
            binding.detailContainer.addView(
                imageBinding.root,
                LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT)
            )
        }
    }

    /**
     * Created lazily, once per fragment instance, and reused by every carousel rebuild. Its click
     * listener opens the full-screen image pager.
     */
    private val imagePagerAdapter : ImagePagerAdapter by lazy {
        ImagePagerAdapter(
            imageLoader,
            object : ImageClickListener {
                override fun onImageClick(imageView: ImageView, imageList: ArrayList<String>, position: Int) {
                    // Guarded by the shared transition flag, so a second tap cannot open a second
                    // dialog while one is opening.
                    if (isTransitioning) {
                        return
                    }
                    isTransitioning = true

                    val binding = viewBinding ?: return
                    activity?.let { activity ->
                        AnalyticsManager.sendEventForEcImageExpand(activity,
                            "${tabbarEntry!!.title}（詳細）", "拡大", "${viewModel.itemData.value?.id}-${viewModel.itemData.value?.name}")
                    }

                    // The offset passed to the dialog is the vertical distance from the image's
                    // center to the root's center, plus the current scroll. For example, a root
                    // height of 1000 gives a view center of 500, an image at y 100 with height 400
                    // has its center at 300, and a scroll of 50 gives 500 − 300 + 50 = 250.
                    val imageCenter = imageView.y + imageView.height / 2
                    val viewCenter =  binding.root.height.toFloat() / 2
                    val detailScroll = binding.scrollView.scrollY
                    YLValviLiaImagePagerDialog.newInstance(imageList, position,
                        binding.root.height, viewCenter - imageCenter + detailScroll,
                        object : YLValviLiaImagePagerDialog.Callback {
                        // When the user pages inside the dialog, the inline carousel is moved to
                        // the same position.
                        override fun changeImagePosition(position: Int) {
                            imageBinding?.imagePager?.setCurrentItem(position)
                        }
                    }).show(childFragmentManager, TAG)

                    // The transition flag is released 500 ms after the dialog is shown.
                    Handler().postDelayed({ isTransitioning = false }, 500)
                }
            }
        )
    }

    /**
     * itemId is read from its lazy value, which may throw the InvalidParameterException described
     * above. For a non-empty id, the loading screen is shown until the view model calls
     * refreshView or an error callback.
     */
    override fun reloadData() {
        val itemId = itemId
        if (itemId.isNotEmpty()) {
            viewBinding?.loadingScreen?.visibility = View.VISIBLE
            viewModel.reloadData(itemId)
        }
    }

    /**
     * Analytics callbacks from the view model are sent only while the fragment is attached to an
     * activity, which supplies the context.
     */
    override fun sendEventForColorChange(
        category: String,
        action: String,
        label: String
    ) {
        activity?.let { activity ->
            AnalyticsManager.sendEventForEcColorChange(
                context = activity,
                category = category,
                action = action,
                label = label
            )
        }
    }

    override fun sendEventForSizeChange(
        category: String,
        action: String,
        label: String
    ) {
        activity?.let { activity ->
            AnalyticsManager.sendEventForEcSizeChange(
                context = activity,
                category = category,
                action = action,
                label = label
            )
        }
    }

    override fun sendEventForAddCart(
        category: String,
        action: String,
        label: String
    ) {
        activity?.let { activity ->
            AnalyticsManager.sendEventForEcAddCart(
                context = activity,
                category = category,
                action = action,
                label = label
            )
        }
    }

    override fun sendEventForMoveCart(
        category: String,
        action: String,
        label: String
    ) {
        activity?.let { activity ->
            AnalyticsManager.sendEventForEcMoveCart(
                context = activity,
                category = category,
                action = action,
                label = label
            )
        }
    }

    /**
     * The tab entry's id is passed as an extra screen identifier alongside the title and the
     * screen name id.
     */
    override fun sendScreen(title: String, screenNameId: String) {
        activity?.let {
            AnalyticsManager.sendScreenTrackingForEcDetail(
                it,
                title,
                tabbarEntry!!.id,
                screenNameId
            )
        }
    }

    /**
     * Runs only once per transition. It fades the tab bar back in, and fades the navigation bar in
     * only when no back stack existed, both over 200 ms, then pops the back stack.
     */
    private fun startCloseAnimation() {
        if (isTransitioning)
            return
        isTransitioning = true

        (activity as? YLMainActivity)?.let { mainActivity ->
            val navigationBar = mainActivity.navigationBarLayout
            val tabbar = mainActivity.tabbar
            if (!hasBackStackEntries && navigationBar != null) {
                YLAnimationUtil.fadeIn(navigationBar, { mainActivity.setNavigationBarVisibility(View.VISIBLE) }, 200L)
            }
            tabbar?.let { YLAnimationUtil.fadeIn(it, { mainActivity.setTabBarVisibility(View.VISIBLE) }, 200L) }
        }
        fragmentManager?.popBackStack()
    }

    /**
     * Receives favorite changes as a product id and the new favorite flag.
     */
    interface StateChangeListener {
        fun onChangeFavorite(id: String, isFavorite: Boolean)
    }

    class RelatedItemViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding: CellValviLiaRelatedItemBinding? = DataBindingUtil.bind(view)
    }

    /**
     * Binds related products, showing the sale price when the product is on sale and a sale price
     * exists, and the regular price otherwise. Every row shows the same tax text.
     */
    class RelatedItemAdapter(
        private val taxText: String,
        private val list: List<ProductSummaryInfo>
    ) : RecyclerView.Adapter<RelatedItemViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RelatedItemViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.cell_ec_connect_related_item, parent, false)
            return RelatedItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return list.size
        }

        override fun onBindViewHolder(holder: RelatedItemViewHolder, position: Int) {
            val product = list[position]
            holder.binding?.let {
                it.item = product
                it.price.text = (if (product.status.isSale) product.salePrice?.text else null)
                    ?: product.price.text
                it.tax.text = taxText
            }
        }
    }

    /**
     * The URL list is public and mutable. The fragment clears it and appends to it directly, and
     * each click passes this same list to the listener.
     */
    class ImagePagerAdapter(private val imageLoader: ValviLiaImageLoader,
                            private val imageClickListener: ImageClickListener) : PagerAdapter() {
        val items = ArrayList<String>()
        /**
         * Tracks the page the pager currently reports as primary. It changes only when a different
         * view object becomes primary.
         */
        var primaryImageView : ImageView? = null

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun getCount(): Int {
            return items.size
        }

        override fun isViewFromObject(view: View, obj: Any): Boolean {
            return view == obj
        }

        /**
         * Creates a new ImageView per page and returns it as the page key. isViewFromObject then
         * matches by identity, and destroyItem removes that same view.
         */
        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.layoutParams = LinearLayout.LayoutParams(MATCH_PARENT, MATCH_PARENT)

            imageLoader.loadImage(imageView, url = items[position], scaleType = ImageView.ScaleType.FIT_CENTER)
            imageView.setOnClickListener {
                imageClickListener.onImageClick(imageView, items, position)
            }

            container.addView(imageView)
            return imageView
        }

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            if (primaryImageView != obj) {
                primaryImageView = obj as? ImageView
            }
            super.setPrimaryItem(container, position, obj)
        }

    }

    interface ImageClickListener {
        fun onImageClick(imageView: ImageView, imageList: ArrayList<String>, position: Int)
    }

    class TypeVariationItemViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding: CellValviLiaSizeVariationItemBinding? = DataBindingUtil.bind(view)
    }

    /**
     * Size picker. Selected cells swap the text and background colors, and a no-stock marker is
     * shown in the variant that matches the selection state.
     */
    class TypeVariationItemAdapter(private val variationList : List<YLValviLiaVariationCell>) :
        RecyclerView.Adapter<TypeVariationItemViewHolder>() {

        override fun onBindViewHolder(holder: TypeVariationItemViewHolder, position: Int) {
            val variation = variationList[position]

            holder.binding?.let {binding ->
                binding.item = variation

                if (variation.isSelected) {
                    binding.typeText.apply {
                        setTextColor(Color.parseColor("#FFFFFF"))
                        setBackgroundColor(Color.parseColor("#001960"))
                    }
                } else {
                    binding.typeText.apply {
                        setTextColor(Color.parseColor("#001960"))
                        setBackgroundColor(Color.parseColor("#FFFFFF"))
                    }
                }
                // The default marker shows only for an unselected cell without stock, and the
                // active marker only for a selected cell without stock. A cell with stock shows
                // neither.
                binding.noStockDefaultImage.visibility =
                    if (variation.isSelected || variation.hasStock()) View.GONE else View.VISIBLE

                binding.noStockActiveImage.visibility =
                    if (!variation.isSelected || variation.hasStock()) View.GONE else View.VISIBLE

                // The last cell gets the trailing margin and the first cell the leading margin.
                // With a single item, position 0 is also itemCount − 1, so the first branch
                // applies and it gets (8, 0, 12, 0).
                when (position) {
                    itemCount-1 -> {
                        binding.root.setMargin(8, 0, 12, 0)
                    }
                    0 -> {
                        binding.root.setMargin(12, 0, 0, 0)
                    }
                    else -> {
                        binding.root.setMargin(8, 0, 0, 0)
                    }
                }
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TypeVariationItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_size_variation_item, parent, false)
            return TypeVariationItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return variationList.size
        }
    }

    class ColorVariationItemViewHolder(view : View) : RecyclerView.ViewHolder(view) {
        val binding: CellValviLiaColorVariationItemBinding? = DataBindingUtil.bind(view)
    }

    /**
     * Color picker. It loads each variation's thumbnail and marks sold-out colors with an icon
     * that depends on whether the cell is selected.
     */
    class ColorVariationItemAdapter(private val imageLoader : ValviLiaImageLoader,
                                    private val variationList : List<YLValviLiaVariationCell>) :
        RecyclerView.Adapter<ColorVariationItemViewHolder>() {

        override fun onBindViewHolder(holder: ColorVariationItemViewHolder, position: Int) {
            val variation = variationList[position]

            holder.binding?.let {binding ->
                binding.item = variation
                val thumbnail = variation.variation.thumbnail;
                // A null thumbnail skips loading, so the image view keeps whatever it already
                // shows.
                if (thumbnail != null) {
                    imageLoader.loadImage(binding.variationImage, url = thumbnail, scaleType = ImageView.ScaleType.CENTER_CROP)
                }
                // Cells without stock hide the frame with INVISIBLE, which keeps its space, and
                // show the sold-out icon.
                binding.variationFrame.visibility =
                        if (variation.hasStock()) View.VISIBLE else View.INVISIBLE
                binding.noStockImage.visibility =
                    if (variation.hasStock()) View.GONE else View.VISIBLE
                binding.noStockImage.setImageResource(
                    if (variation.isSelected) R.drawable.ico_color_soldout_active
                    else R.drawable.ico_color_soldout_default
                )

            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ColorVariationItemViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.cell_ec_connect_color_variation_item, parent, false)
            return ColorVariationItemViewHolder(view)
        }

        override fun getItemCount(): Int {
            return variationList.size
        }
    }

    /**
     * Horizontal spacing for related items, in units of dp, the value passed in. Every item gets a
     * left offset of 28 × dp except the last, which gets 12 × dp, and the first also gets a right
     * offset of 12 × dp. With totalCount 3 and dp 2, the offsets are left 56 and right 24 for the
     * first item, left 56 for the second and left 24 for the third.
     */
    class RelatedItemDecoration(private val totalCount : Int, val dp: Float)
        : RecyclerView.ItemDecoration() {

        override fun getItemOffsets(
            outRect: Rect,
            view: View,
            parent: RecyclerView,
            state: RecyclerView.State
        ) {
            // A view that is not bound to an adapter position returns −1, which is below
            // totalCount − 1 and so gets the 28 × dp left offset.
            val itemPosition = parent.getChildAdapterPosition(view)
            if (itemPosition == 0) {
                outRect.right = (12 * dp).toInt()
            }
            outRect.left = ((if (itemPosition < (totalCount - 1)) 28f else 12f) * dp).toInt()
        }
    }
}
