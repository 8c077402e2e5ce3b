/*
 * Shows a catalog entry's detail items as a vertical list of full-size image cells that scrolls in
 * a loop. The entry arrives as JSON in the fragment arguments, and its first link URL is fetched
 * through the injected use case. The adapter reports three copies of the loaded items. After each
 * load, and after each drag that settles outside the middle copy, the list jumps back to the same
 * item in the middle copy, so the user never reaches an end. The optional delegate is told when
 * items load and which item gains focus.
 */
package li.yapp.sdk.features.catalog.presentation.view

import app.product.ui.EntryClickListener
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope

import com.newrelic.agent.android.instrumentation.Instrumented

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import kotlin.math.abs

import kotlinx.coroutines.launch

import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.composable.LoadingScreen
import li.yapp.sdk.core.presentation.view.composable.LoadingScreenType
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.CellProductDetailBinding
import li.yapp.sdk.databinding.FragmentProductDetailVerticalBinding
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON
import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON.Entry
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
@Instrumented
class YLProductDetailVerticalFragment : Hilt_YLProductDetailVerticalFragment() {

    companion object {
        private const val TAG = "YLProductDetailVerticalFragment"
    }

    /**
     * Receives load and focus callbacks; while it is null those callbacks are skipped.
     */
    @JvmField
    var delegate: YLProductDetailItemDelegate? = null

    private var _binding: FragmentProductDetailVerticalBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws.
     */
    private val binding: FragmentProductDetailVerticalBinding
        get() = requireNotNull(_binding)
    @Inject lateinit var catalogUseCase: CatalogUseCase
    private var rootEntry: CatalogDetailJSON.Entry? = null

    /**
     * Set when the user starts a touch scroll, so the snap logic runs only when the list settles
     * after a user drag (including any fling that follows it), not after programmatic selection.
     */
    private var isDragging = false
    /**
     * Index into the tripled adapter range, not into the entry list; getItem maps it back with a
     * modulo.
     */
    var selectedPosition = 0
        private set

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = FragmentProductDetailVerticalBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding with the view so the destroyed view hierarchy is not kept alive.
        _binding = null
    }

    override fun showProgressDialog() {}

    override fun hideProgressDialog() {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 初期化処理
        binding.list.adapter = ProductDetailAdapter(requireActivity())
        // Custom view
        YLCustomView.customFragmentView(this, binding.root)
        // 無限スクロールを実現する
        binding.list.setOnScrollListener(object : AbsListView.OnScrollListener {
            override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
                when (scrollState) {
                    // スクロールを止めた場合
                    AbsListView.OnScrollListener.SCROLL_STATE_IDLE -> {
                        // ドラッグの後の場合
                        if (isDragging) {
                            // The first visible cell decides the target: if its hidden top part is
                            // smaller than its visible bottom part, it is the selected cell;
                            // otherwise the next one is.
                            val subView = view.getChildAt(0) as ViewGroup
                            val rH: Int = abs(subView.top)
                            val rL = abs(subView.bottom)
                            selectedPosition =
                                view.firstVisiblePosition + (if (rH < rL) 0 else 1)
                            // Equals the number of entries, because getCount returns three copies;
                            // with a single entry, count is 1 and this is 0.
                            val lastPosition = binding.list.adapter.count / 3
                            var scrollPosition = selectedPosition
                            if (lastPosition != 0) {
                                // Maps the position into the middle copy, for example with 4
                                // entries (count 12) position 9 becomes 9 % 4 + 4 = 5, and
                                // position 2 becomes 6.
                                scrollPosition =
                                    selectedPosition % lastPosition + lastPosition
                            }
                            // 中央のブロック外の場合は中央のブロックの同じ位置へ移動する
                            if (selectedPosition >= lastPosition && selectedPosition < lastPosition * 2) {
                                // Already inside the middle copy, so no jump is made here; the
                                // follow-up work is handed to a posted runnable.
                                binding.list.post(ScrollPostRunnable(2, view, this@YLProductDetailVerticalFragment))
                            } else {
                                // selectedPosition is not rewritten after the jump, but it points
                                // to the same entry through the adapter's modulo.
                                binding.list.setSelection(scrollPosition)
                                reloadItemData()
                            }
                            isDragging = false
                        }
                    }
                    AbsListView.OnScrollListener.SCROLL_STATE_FLING -> {
                    }
                    AbsListView.OnScrollListener.SCROLL_STATE_TOUCH_SCROLL -> {
                        isDragging = true
                    }
                    else -> {
                    }
                }
            }

            override fun onScroll(
                view: AbsListView,
                firstVisibleItem: Int,
                visibleItemCount: Int,
                totalItemCount: Int,
            ) {}
        })
        // When the argument is missing, Gson returns null for a null string, so rootEntry stays
        // null and an empty URL is requested.
        val rootEntryText = arguments?.getString("root_entry")
        rootEntry = YLGsonUtil.gson().fromJson(rootEntryText, CatalogDetailJSON.Entry::class.java)

        // ローディング実施
        binding.loadingScreen.setContent {
            YappliTheme {
                LoadingScreen(type = LoadingScreenType.ScreenWithNavigationBar)
            }
        }

        reloadData()
    }

    override fun reloadData() {
        // ローディング開始
        binding?.loadingScreen?.visibility = View.VISIBLE

        // TODO ここをViewModel経由に変更する
        val url = rootEntry?.link?.get(0)?.href ?: ""
        // Scoped to the view lifecycle so the request is cancelled when the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch {
            catalogUseCase.fetchCatalogDetail(url)
                .onSuccess { result ->
                    // ローディング終了
                    binding.loadingScreen?.visibility = View.GONE

                    // 成功時処理
                    val data: CatalogDetailJSON = result.get()
                    (binding.list?.adapter as? ProductDetailAdapter)?.let {
                        it.listItems = data.feed.entry
                        it.notifyDataSetChanged()
                        // Starts on the first item of the middle copy, leaving a full copy above
                        // and below for scrolling.
                        binding.list?.setSelection(it.count / 3)
                    }
                    delegate?.productDetailItemDidLoad(url, data.feed.entry)
                    // Data served from cache alongside an error is still shown, with a snackbar
                    // that offers a retry.
                    if (result.isCache) {
                        result.exception?.let {
                            showReloadDataErrorSnackbar(ErrorType.fromNetWorkError(it)) { reloadData() }
                        }
                    }
                }
                .onFailure { error ->
                    // ローディング終了
                    binding.loadingScreen.visibility = View.GONE

                    // 失敗時処理
                    val errorType = ErrorType.fromNetWorkError(error)
                    // Reload hides the error view before fetching again; back goes through the
                    // activity's back dispatcher.
                    showErrorView(
                        errorType = errorType,
                        actionType = ErrorActionType.fromErrorType(
                            errorType = ErrorType.fromNetWorkError(error),
                            onReload = {
                                hideErrorView()
                                reloadData()
                            },
                            onBack = {
                                activity?.onBackPressedDispatcher?.onBackPressed()
                            },
                        )
                    )
                }
        }
    }

    /**
     * Called after a snap outside the middle copy. With no items it starts a full reload;
     * otherwise it reports the focused entry with the tripled count.
     */
    fun reloadItemData() {
        val adapter = binding?.list?.adapter as? ProductDetailAdapter ?: return
        if (adapter.count == 0) {
            reloadData()
        } else {
            val entry = adapter.getItem(selectedPosition)
            if (entry != null) {
                delegate?.productDetailItemDidFocus(entry, adapter.count)
            }
        }
    }

    /**
     * Repeats the feed three times so the list can be scrolled in a loop.
     */
    inner class ProductDetailAdapter(activity: FragmentActivity) : YLGsonFeedAdapter<Entry?>(activity) {
        override fun getItem(position: Int): Entry? {
            // Divides by the list size, so it must only be called when items are present;
            // reloadItemData checks the count first.
            return super.getItem(position % listItems.size)
        }

        override fun getCount(): Int {
            val size = super.getCount()
            // A single entry is not repeated, so a one-item list does not loop; zero entries gives
            // zero.
            return if (size !=1) size * 3 else 1
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the cell binding from a recycled view when one is available.
            var itemBinding: CellProductDetailBinding? = if (convertView == null) {
                null
            } else {
                CellProductDetailBinding.bind(convertView)
            }
            if (itemBinding == null) {
                itemBinding = CellProductDetailBinding.inflate(inflater, parent, false)
                // Each new cell takes the list's full width and height, so one item fills the
                // screen at a time.
                itemBinding.root.layoutParams = AbsListView.LayoutParams(
                    binding?.list!!.width,
                    binding?.list!!.height
                )
            }
            val entry = getItem(position)
            // Only entries with a first link that has an href get an image loaded.
            if (entry?.link?.get(0)?.href != null) {
                YLGlideSupport.with(activity).fitCenter(entry.link!![0].href, itemBinding.imageView)
            }
            // Clicks are routed with the entry, which may be null, together with this fragment.
            itemBinding.imageView.setOnClickListener(EntryClickListener(entry, this@YLProductDetailVerticalFragment))

            YLCustomView.customCollectionView(activity, itemBinding.root.toViewList())
            return itemBinding.root
        }
    }
}
