/*
 * Shows a book series as a horizontal strip of cover image buttons above a vertical list of the
 * same cells, and keeps the two in step: when the list stops scrolling, the strip scrolls to the
 * matching page, and when the strip changes page, the list selects that row. Data comes from
 * YLBookViewModel's status flow, which is collected while the view is started. Loading shows a
 * Compose spinner, Success fills both views through showBookData, and Error shows an error view
 * with reload and back actions. The fragment registers itself as the view model's callback in
 * onCreate and clears it in onDestroy. Tapping a cover or a row calls moveBookDetail, which either
 * swaps in a detail fragment or redirects.
 */
package li.yapp.sdk.features.ebook.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.ArrayAdapter
import android.widget.ImageButton
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.CellBookBinding
import li.yapp.sdk.databinding.FragmentBookBinding
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesData
import li.yapp.sdk.features.ebook.presentation.view.customview.YLHorizontalScrollViewDelegate
import li.yapp.sdk.features.ebook.presentation.viewmodel.YLBookViewModel
import li.yapp.sdk.model.gson.YLLink
import li.yapp.sdk.support.YLGlideSupport
import kotlin.math.roundToInt

@AndroidEntryPoint
internal class YLBookFragment : Hilt_YLBookFragment(), YLHorizontalScrollViewDelegate, YLBookViewModel.Callback {

    //----------------------------------------
    // BookAdapter
    //----------------------------------------
    private inner class BookSeriesAdapter(context: FragmentActivity) : ArrayAdapter<YLBookSeriesCell>(context, 0,
            ArrayList()
    ) {
        /**
         * Reuses the data binding attached to a recycled convertView and inflates a new one only
         * when there is none. It uses the fragment's inflater field, so the adapter must not draw
         * rows before onCreateView has set it.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val binding: CellBookBinding = convertView?.let { DataBindingUtil.getBinding<CellBookBinding>(it) }
                ?: CellBookBinding.inflate(inflater, parent, false)
            binding.cell = getItem(position)
            // Styling is applied only while the fragment is attached to an activity; a detached
            // fragment still gets a bound row, but without it.
            activity?.let {
                YLCustomView.customListViewCellText(it, binding.title)
                YLCustomView.customListViewCell(it, binding.root)
            }
            return binding.root
        }
    }

    //----------------------------------------
    // member variables
    //----------------------------------------
    private val viewModel: YLBookViewModel by viewModels()
    /**
     * Non-null only between onCreateView and onDestroyView, so late flow emissions and callbacks
     * reach it through safe calls.
     */
    private var binding: FragmentBookBinding? = null

    /** レイアウトのインフレートに使う LayoutInflater */
    private lateinit var inflater: LayoutInflater
    /**
     * Created in onViewCreated and dropped in onDestroyView, so showBookData's clear and addAll do
     * nothing once the view is gone.
     */
    private var bookAdapter: BookSeriesAdapter? = null

    /**
     * Set from the last successful data and resent for screen tracking on later resumes.
     */
    private var title: String? = null
    private var feedId: String? = null

    /**
     * Starts false and is reset by reloadData, so the first onResume after creation or a reload
     * sends nothing; only later resumes resend tracking.
     */
    private var screenTracked = false

    //----------------------------------------
    // Life Cycle
    //----------------------------------------
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel.setCallback(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        this.inflater = inflater
        val binding = FragmentBookBinding.inflate(inflater, container, false)

        binding.loadingScreen.setContent {
            Box(modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
        }
        // Kept hidden until a Loading status arrives.
        binding.loadingScreen.isVisible = false

        this.binding = binding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val activity: FragmentActivity = activity ?: return

        YLCustomView.customFragmentView(this, view)

        binding?.let {
            // Configure ScrollView
            it.scrollView.delegate = this

            // Configure List
            it.list.addFooterView(View(activity))
            // Adds blank space below the last row, equal to the display height minus floor(230 ×
            // density). For example, 1920 px at density 3 gives 1920 − 690 = 1230 px. The footer
            // is passed as not selectable.
            val footerView = View(activity)
            footerView.layoutParams = AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
                    YLWindowUtil.getDisplayHeight(activity) - Math.floor((230 *
                            YLWindowUtil.getDensity(activity)).toDouble()).toInt())
            it.list.addFooterView(footerView, null, false)
            // Only views whose tag is a YLBookSeriesCell react, so footers are ignored. A cell
            // with a null link throws at the !!.
            it.list.setOnItemClickListener { _, itemView, _, _ ->
                if (itemView != null && itemView.tag is YLBookSeriesCell) {
                    val item = itemView.tag as YLBookSeriesCell
                    moveBookDetail(item.link!!, item.title, false)
                }
            }
            it.list.setOnScrollListener(object : AbsListView.OnScrollListener {
                override fun onScrollStateChanged(listView: AbsListView, scrollState: Int) {
                    if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {

                        // フッターの View の場合は何もしない
                        if (listView.getChildAt(0).javaClass == View::class.java) {
                            return
                        }
                        val firstView = listView.getChildAt(0) as ViewGroup

                        // If at least half of the first row has scrolled off, the next item
                        // becomes the target page. With top −120 and bottom 80, 120 ≥ 80 gives
                        // firstVisiblePosition + 1. With top −30 and bottom 170, the target stays
                        // at firstVisiblePosition.
                        val top = Math.abs(firstView.top)
                        val bottom = Math.abs(firstView.bottom)
                        val firstVisibleItemIndex = listView.firstVisiblePosition
                        it.scrollView.scrollToPage((firstVisibleItemIndex + (if (top >= bottom) 1 else 0)).toFloat())
                    }
                }

                override fun onScroll(view: AbsListView, firstVisibleItem: Int, visibleItemCount: Int, totalItemCount: Int) {}
            })

            bookAdapter = BookSeriesAdapter(activity)
            it.list.adapter = bookAdapter
        }
    }

    override fun onResume() {
        super.onResume()

        // Skips the first resume after creation or a reload; see screenTracked.
        if (screenTracked) {
            sendScreenTracking(title, feedId)
        }
        screenTracked = true
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null

        bookAdapter = null
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cleared here to match the registration in onCreate.
        viewModel.setCallback(null)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Both collectors are bound to the view lifecycle, so they stop when the view stops and
        // start again on the next STARTED.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collect { status ->
                    when (status) {
                        is YLBookViewModel.Status.Loading -> binding?.loadingScreen?.isVisible = true
                        is YLBookViewModel.Status.Success -> {
                            binding?.loadingScreen?.isVisible = false
                            showBookData(status.data)
                        }
                        is YLBookViewModel.Status.Error -> {
                            binding?.loadingScreen?.isVisible = false
                            showErrorView(
                                status.errorType,
                                ErrorActionType.fromErrorType(
                                    status.errorType,
                                    FragmentReloadAction(this@YLBookFragment),
                                    FragmentBackPressAction(this@YLBookFragment)
                                )
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showCacheError.collect { error ->
                    error?.let { showReloadDataErrorSnackbar(it) }
                }
            }
        }

        // Uses the navigationTitle property when it is non-empty, otherwise the NAVIGATION_TITLE
        // argument, otherwise an empty string.
        viewModel.navigationTitle = navigationTitle?.takeIf { it.isNotEmpty() }
            ?: arguments?.getString("NAVIGATION_TITLE") ?: ""
        // Triggers the first load only after both collectors are launched.
        reloadData()
    }

    override fun reloadData() {
        // Loads from the tab bar link's href and resets screenTracked so the next resume does not
        // resend tracking.
        viewModel.reloadData(tabbarLink.href)
        screenTracked = false
    }

    override fun sendScreenTracking(title: String?, feedId: String?) {
        // Screens shown inside a scroll menu never send tracking from here.
        val isInScrollMenu = arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) ?: false
        if (isInScrollMenu) return
        activity?.let {
            AnalyticsManager.sendScreenTrackingForBookMaster(it, title, feedId)
        }
    }

    //----------------------------------------
    // YLBookViewModel.Callback
    //----------------------------------------
    override fun moveBookDetail(link: YLLink, title: String, skipSingleCell: Boolean) {
        // showBookData passes true when the series has at most one cell. List row clicks always
        // pass false.
        if (skipSingleCell) {
            val fragment = YLBookDetailFragment().also {
                // The detail fragment gets a copy of args plus the link serialized as JSON and
                // this fragment's navigation title.
                it.arguments = Bundle(args).apply {
                    putString("link", YLGsonUtil.gson().toJson(link))
                    putString("NAVIGATION_TITLE", navigationTitle)
                }
            }
            // Without a parent fragment, nothing happens, because the replacement targets the
            // parent's content_fragment container.
            val parent = parentFragment ?: return

            parent.childFragmentManager.beginTransaction().also {
                it.replace(R.id.content_fragment, fragment)
                it.setTransition(FragmentTransaction.TRANSIT_NONE)
                it.commit()
            }
        } else {
            // Otherwise the link is redirected, with the tapped title as the navigation title.
            YLRedirectConfig.from(this)
                .putBundle("NAVIGATION_TITLE", title)
                .fakeEntry(link)
                .redirect()
        }
    }

    //----------------------------------------
    // public method
    //----------------------------------------
    override fun onHorizontalScrollPageChanged(pageIndex: Int) {
        // Mirrors the strip's page on the list; the list's scroll listener does the reverse.
        binding?.list?.setSelection(pageIndex)
    }

    //----------------------------------------
    // private method
    //----------------------------------------
    private fun showBookData(data: YLBookSeriesData) {
        // Data that arrives after the view is destroyed is dropped.
        val localBinding = binding ?: return

        // Stored for sendScreenTracking on later resumes.
        title = data.title ?: ""
        feedId = data.feedId
        // ScrollView の設定
        localBinding.scrollContent.removeAllViews()

        data.cells.forEach { cell ->
            val imageButton = inflater.inflate(R.layout.pager_book, localBinding.scrollContent, false) as ImageButton
            YLGlideSupport.with(this).fitCenter(cell.imageUrl, imageButton)
            imageButton.setOnClickListener {
                // Computed when clicked from the current data's cell count; a single cover opens
                // its detail in place.
                val isEmptyData = data.cells.size <= 1
                moveBookDetail(cell.link!!, data.title ?: "", isEmptyData)
            }
            localBinding.scrollContent.addView(imageButton)
        }

        // Padding is cleared first so the measurement below covers only the buttons.
        localBinding.scrollContent.setPadding(0, 0, 0, 0)

        // ページングしないようにする
        localBinding.scrollView.enablePaging(0f)

        // A measure spec of 0 means UNSPECIFIED in both directions, so measuredWidth is the
        // natural total width of all covers.
        localBinding.scrollContent.measure(0, 0)

        // padding の設定
        val contentWidth = localBinding.scrollContent.measuredWidth
        val displayWidth = YLWindowUtil.getDisplayWidth(activity)

        // maxOf guards against dividing by zero when there are no cells. For example, three covers
        // measuring 900 px give pageWidth 300. On a 1080 px display, the side padding is (1080 −
        // 300) / 2 = 390, so the first and last covers can sit centered.
        val pageWidth = (contentWidth / maxOf(data.cells.size, 1)).toFloat()
        val paddingRL = ((displayWidth - pageWidth) / 2).roundToInt()
        localBinding.scrollContent.setPadding(paddingRL, 0, paddingRL, 0)

        // PageWidth を再度設定する
        localBinding.scrollView.enablePaging(pageWidth)

        // ListView の設定
        bookAdapter?.clear()
        // The list is refilled with the same cells as the strip, so list positions and strip pages
        // share indices.
        bookAdapter?.addAll(data.cells)
    }

    companion object
}
