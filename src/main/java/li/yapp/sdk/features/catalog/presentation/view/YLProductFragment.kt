/*
 * Shows a product catalog, fetched for the tab bar link, in a ListView as either a three-across
 * photo grid or a one-per-row list, switched by a two-button tab header above the rows.
 * onCreateView builds the binding, adapter, tab header and navigation title, then onViewCreated
 * calls reloadData, whose coroutine fills the adapter and picks the tab and tile shape from the
 * catalog style. selectContentTab keeps the tab buttons, the adapter's selectedTabIndex and the
 * list in step. The inner adapter reads isSquareTile and photoCollectionMargin from the fragment.
 * Binding and adapter exist only between onCreateView and onDestroyView, so later callbacks reach
 * them through null-safe calls.
 */
package li.yapp.sdk.features.catalog.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.lifecycle.lifecycleScope
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.product.ui.AdapterEntryClickListener
import app.product.ui.ContentTabClickListener
import app.product.ui.ProductListItemClickListener
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.CellPhotoCollectionBinding
import li.yapp.sdk.databinding.CellProductListBinding
import li.yapp.sdk.databinding.ContentTabIndicatorBinding
import li.yapp.sdk.databinding.FragmentProductBinding
import li.yapp.sdk.features.catalog.data.api.CatalogJSON
import li.yapp.sdk.features.catalog.domain.entity.CatalogData
import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
@Instrumented
internal class YLProductFragment : Hilt_YLProductFragment() {

    companion object {}

    /**
     * Non-null only while the view exists; it is set in onCreateView and cleared in onDestroyView.
     */
    private var fragmentBinding: FragmentProductBinding? = null
    private lateinit var contentTablayout: LinearLayout
    /**
     * Padding in whole pixels, from the dimension resource truncated by toInt, applied around grid
     * rows.
     */
    private var photoCollectionMargin = 0
    /**
     * Chooses a square or rectangular image crop in grid rows; reloadData sets it from the catalog
     * style before selectContentTab redraws.
     */
    private var isSquareTile = false
    private var titleText: String? = null
    @Inject lateinit var catalogUseCase: CatalogUseCase
    private var tabTitles: Array<String> = emptyArray()
    /**
     * Recreated on each onCreateView and dropped in onDestroyView, so callers use ?. on it.
     */
    var productAdapter: MyAdapter? = null
    override fun getNavigationTitle(): String? = titleText

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        fragmentBinding = FragmentProductBinding.inflate(inflater, container, false)
        productAdapter = MyAdapter(this)

        val listView = fragmentBinding!!.list

        YLCustomView.customFragmentView(this, fragmentBinding!!.root)

        photoCollectionMargin = requireActivity().resources.getDimension(R.dimen.photo_collection_margin).toInt()
        listView.dividerHeight = 0

        // Inflated against the list but not attached, so it can be added below as a header.
        contentTablayout = inflater.inflate(R.layout.content_tab_bar, listView, false) as LinearLayout
        tabTitles = arrayOf(getString(R.string.product_tab_0), getString(R.string.product_tab_1))
        val activity = requireActivity()
        for (i in tabTitles.indices) {
            val binding = ContentTabIndicatorBinding.inflate(
                activity.layoutInflater, contentTablayout, true
            )
            val tabButton = binding.contentTabButton
            YLCustomView.customContentTab(activity, tabButton)
            // Each button's tag is its index as text, for example "1" for the second tab.
            tabButton.tag = String.format("%d", i)
            tabButton.setOnClickListener(ContentTabClickListener(0, this))
            tabButton.text = tabTitles[i]
        }
        // The header takes list position 0, so data rows start at 1, which is why selectContentTab
        // scrolls to position 1.
        listView.addHeaderView(contentTablayout)
        listView.dividerHeight = 0
        listView.adapter = productAdapter
        listView.onItemClickListener = ProductListItemClickListener(listView, this)
        // Starts on the grid tab; reloadData may switch tabs once the catalog style is known.
        selectContentTab(0)

        // The title is resolved from the stored titleText, then the NAVIGATION_TITLE argument,
        // then the tab bar entry. With an argument of "", the let turns "" into
        // tabbarEntry?.title. If there is no arguments bundle, the value stays null, the let is
        // skipped and the title stays null.
        setNavigationTitle(getNavigationTitle())
        if (getNavigationTitle().isNullOrEmpty()) {
            setNavigationTitle(arguments?.getString("NAVIGATION_TITLE", ""))
        }
        setNavigationTitle(
            getNavigationTitle()?.let {
                if (it.isEmpty()) {
                    tabbarEntry?.title
                } else {
                    getNavigationTitle()
                }
            }
        )

        // Compose spinner shown as the loading overlay; reloadData toggles its visibility.
        fragmentBinding!!.loadingContainer.setContent {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }

        return fragmentBinding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        fragmentBinding = null
        productAdapter = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Loading waits until here because reloadData needs viewLifecycleOwner, which exists only
        // once a view has been created.
        reloadData()
    }

    /**
     * Marks only the button at index as selected and stores the index in the adapter. It then
     * reassigns the adapter so the list rebuilds rows with the new layout and count, and jumps to
     * the first row below the header.
     */
    fun selectContentTab(index: Int) {
        for (i in 0 until contentTablayout.childCount) {
            val button = contentTablayout.getChildAt(i).findViewById<Button>(R.id.content_tab_button)
            button?.isSelected = i == index
        }
        productAdapter?.selectedTabIndex = index
        fragmentBinding?.list?.adapter = productAdapter
        fragmentBinding?.list?.setSelection(1)
    }

    /**
     * Runs in the view lifecycle scope, so the fetch is cancelled with the view. Success fills the
     * list; if the data came from cache, it also reports the error in a snackbar while the cached
     * items stay shown. Failure replaces the content with an error view whose reload action hides
     * it and calls this method again.
     */
    override fun reloadData() {
        fragmentBinding?.loadingContainer?.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            catalogUseCase.fetchCatalog(tabbarLink.href).onSuccess { listRefreshValue ->
                fragmentBinding?.loadingContainer?.visibility = View.GONE

                listRefreshValue.get().let { catalogData ->
                    productAdapter?.listItems = catalogData.items
                    // LIST opens the list tab, whose rows do not read isSquareTile. TILE_RECTANGLE
                    // and TILE_SQUARE open the grid with the matching crop. Any other style leaves
                    // tab and shape unchanged.
                    when (catalogData.style) {
                        CatalogData.Style.LIST -> {
                            isSquareTile = true
                            selectContentTab(1)
                        }

                        CatalogData.Style.TILE_RECTANGLE -> {
                            isSquareTile = false
                            selectContentTab(0)
                        }

                        CatalogData.Style.TILE_SQUARE -> {
                            isSquareTile = true
                            selectContentTab(0)
                        }
                        else -> {}
                    }
                    // Screen tracking is skipped only when the fragment is marked as inside a
                    // scroll menu; a missing flag counts as false, so tracking is sent.
                    if (
                        requireArguments().getBoolean(
                            "BUNDLE_IS_IN_SCROLL_MENU", false
                        ).not()
                    ) {
                        activity?.let {
                            AnalyticsManager.sendScreenTrackingForProductMaster(
                                it,
                                catalogData.trackingData.title,
                                catalogData.trackingData.id
                            )
                        }
                    }
                }

                // Cached data came with a failure; the recorded exception picks the error type, or
                // UnknownError when none was kept.
                if (listRefreshValue.isCache) {
                    val errorType = listRefreshValue.exception?.let {
                        ErrorType.fromNetWorkError(it)
                    } ?: ErrorType.UnknownError
                    showReloadDataErrorSnackbar(errorType)
                }
            }.onFailure {
                fragmentBinding?.loadingContainer?.visibility = View.GONE
                val errorType = ErrorType.fromNetWorkError(it)
                this@YLProductFragment.showErrorView(
                    errorType = errorType,
                    actionType = ErrorActionType.fromErrorType(
                        errorType = errorType,
                        onReload = {
                            this@YLProductFragment.hideErrorView()
                            this@YLProductFragment.reloadData()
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
     * Only stores the title, which getNavigationTitle returns.
     */
    override fun setNavigationTitle(title: String?) {
        titleText = title
    }

    /**
     * Has two modes chosen by selectedTabIndex: 0 packs three entries into each row, and 1 shows
     * one entry per row.
     */
    inner class MyAdapter(private val fragment: YLBaseFragment) : YLGsonFeedAdapter<CatalogJSON.Entry?>(fragment.requireActivity()) {
        var selectedTabIndex = 0

        /**
         * Ceiling of itemCount / 3. For 7 items, integer division gives 2, plus 1 makes 3 rows; 6
         * items give exactly 2 and 0 items give 0.
         */
        private fun getCollectionRowCount(): Int {
            val itemCount = listItems.size
            return if (itemCount % 3 == 0) {
                itemCount / 3
            } else {
                (Math.floor((itemCount / 3).toDouble()) + 1).toInt()
            }
        }

        /**
         * Any index other than 0 counts one row per item.
         */
        override fun getCount(): Int {
            val itemCount = listItems.size
            return if (selectedTabIndex == 0) getCollectionRowCount() else itemCount
        }

        override fun getView(position: Int, cv: View?, parent: ViewGroup?): View? {
            val activity = this@YLProductFragment.activity
            var convertView: View? = cv
            if (selectedTabIndex == 0) {
                val binding = if (convertView != null) {
                    CellPhotoCollectionBinding.bind(convertView)
                } else {
                    CellPhotoCollectionBinding.inflate(inflater, parent, false)
                }

                val photoContainer = listOf(
                    binding.photo0,
                    binding.photo1,
                    binding.photo2
                )

                // Padding and collection styling are applied only to newly inflated rows; recycled
                // rows keep what they got then. Bottom padding is added only when
                // getCollectionRowCount() equals position.
                if (convertView == null) {
                    convertView = binding.root
                    convertView.setPadding(
                        photoCollectionMargin, photoCollectionMargin, photoCollectionMargin,
                        if (getCollectionRowCount() == position) photoCollectionMargin else 0
                    )
                    if (activity != null) YLCustomView.customCollectionView(activity, photoContainer)
                }

                // Each slot is cleared and hidden first so a reused row never keeps an old image.
                // Slot i of a row shows item position * 3 + i, so row 2, slot 1 shows item 7. A
                // null entry leaves the slot invisible.
                for (i in photoContainer.indices) {
                    val probe = photoContainer[i]
                    probe.setImageDrawable(null)
                    probe.visibility = View.INVISIBLE

                    val entry = getItem(position * 3 + i)
                    if (entry != null) {
                        probe.visibility = View.VISIBLE
                        if (activity != null) {
                            // An entry without src passes an empty string to the loader.
                            YLGlideSupport.with(activity).loadChoosedRectangleSquare(
                                entry.content?.src ?: "",
                                probe,
                                entry.getContentImageSize(activity),
                                true,
                                isSquareTile
                            )
                        }
                        probe.setOnClickListener(
                            AdapterEntryClickListener(
                                this,
                                entry,
                                this@YLProductFragment
                            )
                        )
                    }
                }
            } else if (selectedTabIndex == 1) {
                val binding = if (convertView != null) {
                    CellProductListBinding.bind(convertView)
                } else {
                    // Here the list row sets convertView; grid rows set it in the null branch
                    // above.
                    CellProductListBinding.inflate(inflater, parent, false).also {
                        convertView = it.root
                    }
                }

                val entry = getItem(position)
                val imageUrl = entry?.content?.src
                // The icon is loaded only when both activity and image URL are present.
                if (activity != null && imageUrl != null) {
                    YLGlideSupport.with(activity).fitCenter(imageUrl, binding.icon)
                }
                binding.text.text = entry?.title

                if (activity != null) {
                    YLCustomView.customListViewCell(activity, binding.root)
                    YLCustomView.customListViewCellText(activity, binding.text)
                }
            }
            // For a tab index other than 0 or 1, the incoming cv is returned unchanged.
            return convertView
        }
    }
}
