/*
 * Shows a set of photo detail cells in a swiping pager that loops without end, with a toolbar and
 * an info panel for the current photo. Cells come either from a JSON list passed in the arguments
 * or from the view model's status flow. Both paths fill MyAdapter, which stores three copies of
 * the list, and then jump to the start index in the middle copy. When a swipe comes to rest in the
 * first or third copy, onPageScrollStateChanged jumps back into the middle copy without animation.
 * showItemData refreshes the toolbar, share action and info panel for the page being shown, and
 * moveItemInfo slides the info panel and fades the backdrop behind it.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Point
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.View.MeasureSpec
import android.view.ViewGroup
import android.view.ViewGroup.MarginLayoutParams
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.google.gson.reflect.TypeToken
import com.jfeinstein.jazzyviewpager.JazzyViewPager
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.FragmentPhotoAssetBinding
import li.yapp.sdk.databinding.PagerPhotoAssetBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel
import li.yapp.sdk.support.YLGlideSupport

@AndroidEntryPoint
internal class YLPhotoAssetFragment : Hilt_YLPhotoAssetFragment(), ViewPager.OnPageChangeListener {

    companion object {
        /**
         * Length in milliseconds of the info panel slide and the backdrop fade run by
         * moveItemInfo.
         */
        private const val DURATION: Long = 300

        /**
         * Reports a share menu choice to analytics, and does nothing when the fragment is no
         * longer attached to an activity.
         */
        private fun sendEventForPhotoDetailToolbar(activity: Activity?, category: String, title: String) {
            activity?.let {
                AnalyticsManager.sendEventForPhotoDetailToolbar(
                    activity = it,
                    itemLabel = category,
                    detailTitle = title
                )
            }
        }
    }

    /**
     * Position of the first photo to show, counted within one copy of the list. The "index"
     * argument wins when its key is present, even if its value is null, which gives 0. Otherwise
     * the fragment part of the tab bar link is used, so a link ending in #4 gives 4. Both strings
     * go through toInt, which throws on text that is not a number. With neither source the result
     * is 0.
     */
    private val startIndex: Int by lazy {
        var result = 0

        // Fragmentに埋め込まれている場合はそちらを優先
        if (arguments?.containsKey("index") == true) {
            val index = arguments?.getString("index")
            if (index != null) {
                result = index.toInt()
            }
        } else {
            // Fragmentに埋め込まれていない場合はURIのフラグメントから取得する
            val tabbarURI = Uri.parse(tabbarLink.href)
            val uriFragment = tabbarURI.fragment
            if (uriFragment != null) {
                result = uriFragment.toInt()
            }
        }
        result
    }

    /**
     * The view model is keyed by the tab bar link. Its last path segment becomes id and its "id"
     * query parameter becomes detailId, each falling back to an empty string.
     */
    private val viewModel: YLPhotoDetailViewModel by viewModels(extrasProducer = {
        val url = Uri.parse(tabbarLink.href)
        defaultViewModelCreationExtras.withCreationCallback<YLPhotoDetailViewModel.Factory> { factory ->
            factory.create(
                id = url.lastPathSegment ?: "",
                detailId = url.getQueryParameter("id") ?: ""
            )
        }
    })

    /**
     * Most methods dereference this with !!, so they must only run while it is set, which is from
     * onCreateView until onDestroy.
     */
    private var binding: FragmentPhotoAssetBinding? = null
    /**
     * This is the same instance as the pager's adapter and is set in onViewCreated. Until then the
     * pager callbacks, reloadData and scrollToCurrent return early.
     */
    private var adapter: MyAdapter? = null
    private var firstLayout = true

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPhotoAssetBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onPageScrollStateChanged(state: Int) {
        if (adapter == null) {
            return
        }
        val currentItem = binding!!.viewPager.currentItem
        // While the pager animates toward a page, currentItem already holds the target, so the
        // toolbar and info panel are refreshed before the page settles.
        if (state == ViewPager.SCROLL_STATE_SETTLING) {
            showItemData(currentItem)
        }
        if (state == ViewPager.SCROLL_STATE_IDLE) {
            // 前後の周回に出たら中央の周回の同じ位置へ戻す
            val count = adapter!!.count
            val viewPager = binding!!.viewPager
            // With 4 photos the adapter holds 12 pages and the middle copy is 4..7. Resting on 3,
            // the last photo of the first copy, jumps to 7; resting on 8, the first photo of the
            // third copy, jumps to 4; both show the same photo. The jump has no animation, and the
            // one-pixel fake drag after it takes the pager through a drag that ends at once.
            if (currentItem < count / 3) {
                viewPager.setCurrentItem(count / 3 * 2 - 1, false)
                if (viewPager.beginFakeDrag()) {
                    viewPager.fakeDragBy(1f)
                    viewPager.endFakeDrag()
                }
            } else if (currentItem >= count / 3 * 2) {
                viewPager.setCurrentItem(count / 3, false)
                if (viewPager.beginFakeDrag()) {
                    viewPager.fakeDragBy(1f)
                    viewPager.endFakeDrag()
                }
            }
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    /**
     * Screen tracking is sent only for positions in the middle copy. A page reached in an outer
     * copy is therefore counted once, when the jump back into the middle copy selects it.
     */
    override fun onPageSelected(position: Int) {
        if (adapter == null) {
            return
        }
        val realCount = adapter!!.count / 3
        if (position >= realCount && position <= realCount * 2 - 1) {
            val pagerAdapter = binding!!.viewPager.adapter
            if (pagerAdapter is MyAdapter) {
                val currentAdapterItem = pagerAdapter.cells[position]
                if (currentAdapterItem != null) {
                    val title = currentAdapterItem.title ?: ""
                    val detailId = currentAdapterItem.id
                    activity?.let {
                        AnalyticsManager.sendScreenTrackingForPhotoDetail(
                            activity = it,
                            detailTitle = title,
                            detailId = detailId
                        )
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // reloadData returns at once when cells are already loaded, so resuming the fragment only
        // loads when the pager is still empty.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tapping the backdrop slides the info panel back by calling moveItemInfo(false).
        binding!!.modalView.setOnClickListener {
            moveItemInfo(false)
        }

        YLCustomView.customFragmentView(this, view)

        with(binding!!.viewPager) {
            setFadeEnabled(true)
            setTransitionEffect(JazzyViewPager.TransitionEffect.Tablet)
            pageMargin = 30
            // The adapter is also kept in the field, because the pager callbacks and reloadData
            // read it from there.
            adapter = MyAdapter(this@YLPhotoAssetFragment.requireActivity()).also {
                this@YLPhotoAssetFragment.adapter = it
            }
            addOnPageChangeListener(this@YLPhotoAssetFragment)
            isEnabled = false
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // On success the new cells replace the adapter's and the pager jumps to startIndex in
            // the middle copy. On error the error view offers reload and back actions.
            viewModel.status.collect {
                when (it) {
                    is YLPhotoDetailViewModel.Status.Initial, is YLPhotoDetailViewModel.Status.Loading -> Unit
                    is YLPhotoDetailViewModel.Status.Success -> {
                        adapter?.setListItems(it.data.cells)
                        adapter?.notifyDataSetChanged()

                        scrollToCurrent(startIndex, it.data.cells)
                    }
                    is YLPhotoDetailViewModel.Status.Error -> {
                        showErrorView(
                            errorType = it.errorType,
                            actionType = ErrorActionType.fromErrorType(
                                errorType = it.errorType,
                                onReload = { viewModel.reloadData() },
                                onBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.showCacheError.collect {
                // A non-null value is an error type, which is shown in a snackbar with a reload
                // action.
                if (it != null) {
                    showReloadDataErrorSnackbar(
                        errorType = it,
                        retryAction = { viewModel.reloadData() }
                    )
                }
            }
        }
    }

    /**
     * Slides the info panel by the measured height of infoInner plus the toolbar, and fades the
     * modal backdrop. With toBottom true, the panel moves up from its place by that amount and the
     * backdrop appears and fades in. With toBottom false, the panel starts that far up and slides
     * back down, and the backdrop fades out and is hidden at the end. For example, a 200 px inner
     * view plus a 56 px toolbar moves the panel 256 px. The heights come from the measure calls in
     * showItemData.
     */
    private fun moveItemInfo(toBottom: Boolean) {
        var toY = (binding!!.infoInner.measuredHeight + binding!!.toolbar.measuredHeight).toFloat() // 移動量
        val alpha: Float
        val transAnim: Animation
        val alphaAnim: Animation
        if (!toBottom) {
            toY = -toY
            transAnim = TranslateAnimation(0f, 0f, toY, 0f)
            alpha = 0f
            alphaAnim = AlphaAnimation(1f, alpha)
        } else {
            toY = -toY
            transAnim = TranslateAnimation(0f, 0f, 0f, toY)
            alpha = 1f
            binding!!.modalView.visibility = View.VISIBLE
            alphaAnim = AlphaAnimation(0f, alpha)
        }

        transAnim.duration = DURATION
        // fillAfter keeps the panel drawn at the end offset, since the animation does not move the
        // view's layout position.
        transAnim.fillAfter = true
        transAnim.fillBefore = true
        binding!!.info.startAnimation(transAnim)
        alphaAnim.setAnimationListener(object : Animation.AnimationListener {
            override fun onAnimationStart(animation: Animation) {}

            override fun onAnimationEnd(animation: Animation) {
                if (!toBottom) {
                    binding!!.modalView.visibility = View.GONE
                }
                binding!!.info.visibility = View.VISIBLE
            }

            override fun onAnimationRepeat(animation: Animation) {}
        })
        alphaAnim.duration = DURATION
        binding!!.modalView.startAnimation(alphaAnim)
    }

    /**
     * Jumps without animation to index within the middle copy and refreshes the info for that
     * page. With 5 photos the adapter holds 15 pages, so index 2 becomes 5 + 2 = 7. The index is
     * not clamped to the list length.
     */
    private fun scrollToCurrent(index: Int, items: List<YLPhotoDetailCell>) {
        if (adapter == null || items.isEmpty()) {
            return
        }

        val realCount = adapter!!.count / 3
        val initIndex = realCount + index
        for (i in 0 until items.size) {
            val href = items[0]?.link?.href
            if (href == tabbarLink.href) {
                break
            }
        }
        binding!!.viewPager.setCurrentItem(initIndex, false)
        showItemData(initIndex)
    }

    override fun reloadData() {
        // Returns when the adapter is missing or already filled, so data loads only into an empty
        // pager.
        if (adapter == null) {
            return
        }

        if (adapter!!.cells.isNotEmpty()) {
            return
        }

        var isJson = false
        // Only the first link of the tab bar entry is checked. When its type is JSON, any
        // list_items argument is ignored and the view model loads instead.
        var linkType = tabbarEntry?.link?.get(0)?.type
        if (linkType == "application/json") {
            isJson = true
        }

        // jsonのurlは対応しない
        if (arguments?.containsKey("list_items") == true && !isJson) {
            val listItems = arguments?.getString("list_items")
            // A list_items value that is present but null or empty leaves the pager empty without
            // asking the view model.
            if (listItems.isNullOrEmpty()) {
                return
            }
            val type = object : TypeToken<List<YLPhotoDetailCell>>() {}.type
            // Gson parses the argument as a JSON array of cells, and malformed text throws here.
            val items: List<YLPhotoDetailCell> = YLGsonUtil.gson().fromJson(listItems, type)
            adapter!!.setListItems(items)
            adapter!!.notifyDataSetChanged()
            scrollToCurrent(startIndex, items)
        } else {
            viewModel.reloadData()
        }
    }

    /**
     * Rebinds the toolbar and info panel to the cell at the given adapter position, which may lie
     * in any copy. The share button listener is replaced on each call, so it shares the current
     * cell's link and content type.
     */
    private fun showItemData(index: Int) {
        val activity: Activity = requireActivity()
        val current = adapter?.cells?.get(index)
        val shareURI = current?.link?.href
        val shareMimeType = current?.content?.type

        binding!!.toolbarActionButton.setOnClickListener {
            val dialog = YLShareMenuDialog.newInstance(true, current?.title, current?.id, shareURI, shareMimeType, shareURI)
            dialog.listener = (object : YLShareMenuDialog.OnShareItemClickListener {
                override fun onItemClick(category: String, title: String) {
                    // Analytics送信
                    sendEventForPhotoDetailToolbar(this@YLPhotoAssetFragment.activity, category, title)
                }
            })
            dialog.show(childFragmentManager, YLShareMenuDialog.SHARE_MENU_DIALOG_TAG)
        }
        val config = requireActivity().application as BaseApplication
        val textColor = config.getConfig("tabbar-selected-item-title-color")
        // When the config holds a colour, both toolbar icons are tinted with it. Color.parseColor
        // throws on a string it cannot read.
        if (textColor != null && textColor != "") {
            val color = Color.parseColor(textColor)
            YLCustomView.customImageWithColorOverlay(
                activity,
                binding!!.toolbarActionButton,
                R.drawable.action_btn,
                color
            )
            YLCustomView.customImageWithColorOverlay(
                activity,
                binding!!.toolbarInfoButton,
                R.drawable.ico_yp_16, color
            )
        }
        binding!!.infoTitle.text = current?.title
        binding!!.infoSummary.text = current?.summary
        val size: Point = YLWindowUtil.getContentSize(activity)

        // infoTop is the content height less the laid-out tab bar height (0 when the bar is
        // absent) and less the tabbar_height dimension. With 1800 px of content, a 150 px bar and
        // a 150 px dimension, the panel starts 1500 px from the top.
        val tabBarView = activity.findViewById<View>(R.id.navigation_bar_layout)
        val tabBarHeight = if (tabBarView != null) tabBarView.height else 0
        val tabBarHeightComputed = resources.getDimensionPixelSize(R.dimen.tabbar_height)

        // Each view is measured at the content width with unbounded height, so its measuredHeight
        // is known before layout. The infoInner and toolbar heights are read here and by
        // moveItemInfo.
        binding!!.infoTitle.measure(
            MeasureSpec.makeMeasureSpec(
                size.x,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        binding!!.infoTable.measure(
            MeasureSpec.makeMeasureSpec(
                size.x,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        binding!!.infoInner.measure(
            MeasureSpec.makeMeasureSpec(
                size.x,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        binding!!.toolbar.measure(
            MeasureSpec.makeMeasureSpec(
                size.x,
                MeasureSpec.EXACTLY
            ), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
        )
        run {
            val params = binding!!.infoBackground.layoutParams
            params.height = binding!!.infoInner.measuredHeight
            binding!!.infoBackground.layoutParams = params
        }
        run {
            val params = binding!!.info.layoutParams as ConstraintLayout.LayoutParams
            params.height = binding!!.infoInner.measuredHeight
            binding!!.info.layoutParams = params
        }
        firstLayout = false
        val infoTop = size.y - tabBarHeight - tabBarHeightComputed
        val infoParams = binding!!.info.layoutParams as MarginLayoutParams
        // The margin is only reassigned when it differs, which avoids requesting a new layout on
        // every page change.
        if (infoParams.topMargin != infoTop) {
            infoParams.setMargins(0, infoTop, 0, 0)
            binding!!.info.layoutParams = infoParams
        }
        // Tapping the title or the info button opens the panel with moveItemInfo(true).
        binding!!.infoTitle.setOnClickListener {
            moveItemInfo(true)
        }
        binding!!.toolbarInfoButton.setOnClickListener {
            moveItemInfo(true)
        }
    }

    /**
     * Builds pages from cells, which holds three back-to-back copies of the photo list. Pager
     * positions index cells directly.
     */
    private inner class MyAdapter(fragmentActivity: FragmentActivity) : PagerAdapter() {
        private val activity: Activity

        private val layoutInflater: LayoutInflater

        var cells: ArrayList<YLPhotoDetailCell>

        init {
            activity = fragmentActivity
            layoutInflater = fragmentActivity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            cells = ArrayList()
        }

        override fun getCount(): Int {
            return cells.size
        }

        override fun isViewFromObject(view: View, `object`: Any): Boolean {
            return view === `object` as View
        }

        /**
         * POSITION_NONE makes notifyDataSetChanged drop and rebuild every page, so new cells
         * appear even where positions stay the same.
         */
        override fun getItemPosition(`object`: Any): Int {
            return POSITION_NONE
        }

        override fun instantiateItem(container: ViewGroup, index: Int): Any {
            val adapterBinding = PagerPhotoAssetBinding.inflate(layoutInflater, container, false)
            val currentAdapterItem = cells[index]
            val imageView = adapterBinding.imageView

            // Tapping a photo toggles the toolbar and info panel, except while the backdrop is
            // visible.
            imageView.setOnClickListener {
                if (binding!!.modalView.visibility == View.VISIBLE) {
                    return@setOnClickListener
                }
                val toolbar = binding!!.toolbar
                // fadeOut leaves the toolbar VISIBLE until its animation ends, so a tap during the
                // fade starts another fade-out rather than a fade-in.
                if (toolbar.visibility == View.VISIBLE) {
                    fadeOut(toolbar)
                    fadeOut(binding!!.info)
                } else {
                    fadeIn(toolbar)
                    fadeIn(binding!!.info)
                }
            }

            if (currentAdapterItem != null) {
                YLGlideSupport.with(activity).fitCenter(currentAdapterItem.link.href, imageView)
            }
            container.addView(adapterBinding.root, 0)
            YLCustomView.customCollectionView(activity, listOf(adapterBinding.root))
            // Registers this page view for its position with the JazzyViewPager, whose transition
            // effect works on views by position.
            binding!!.viewPager.setObjectForPosition(adapterBinding.root, index)
            return adapterBinding.root
        }

        private fun fadeIn(view: ViewGroup?) {
            val duration: Long = 300
            view?.visibility = View.VISIBLE
            val fadeInAnimation: Animation = AlphaAnimation(0f, 1f)
            fadeInAnimation.duration = duration
            view?.startAnimation(fadeInAnimation)
        }

        private fun fadeOut(view: ViewGroup?) {
            val duration: Long = 300
            val fadeOutAnimation: Animation = AlphaAnimation(1f, 0f)
            fadeOutAnimation.duration = duration
            fadeOutAnimation.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation) {}
                override fun onAnimationEnd(animation: Animation) {
                    view?.visibility = View.GONE
                }

                override fun onAnimationRepeat(animation: Animation) {}
            })
            view?.startAnimation(fadeOutAnimation)
        }

        /**
         * Pages are removed by identity, matching isViewFromObject, since instantiateItem returns
         * the root view itself as the page key.
         */
        override fun destroyItem(collection: View, position: Int, view: Any) {
            (collection as ViewPager).removeView(view as View)
        }

        /**
         * Pads short lists before copying: one photo [A] becomes [A, A, A] and two photos [A, B]
         * become [A, B, A, B], so each copy holds at least three pages. Lists of three or more are
         * used as they are. Three copies then go into a fresh list, so [A, B] gives 12 cells with
         * the middle copy at 4..7. An empty list gives no cells.
         */
        fun setListItems(listItems: List<YLPhotoDetailCell>) {
            val temp: MutableList<YLPhotoDetailCell> = listItems.toMutableList()
            if (listItems.size == 1) {
                temp.add(listItems[0])
                temp.add(listItems[0])
            } else if (listItems.size == 2) {
                temp.add(listItems[0])
                temp.add(listItems[1])
            }
            // ループ表示のため3周分並べる
            cells = ArrayList()
            for (i in 0..2) {
                for (listItem in temp) {
                    cells.add(listItem)
                }
            }
        }
    }
}
