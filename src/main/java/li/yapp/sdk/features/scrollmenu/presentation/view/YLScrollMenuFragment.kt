/*
 * Shows one swipeable page per ScrollMenuData item in a ViewPager2. A Compose menu bar sits in the
 * activity's navigation bar container while the fragment is started. onViewCreated builds the bar,
 * starts collectors on the view model's uiState, selectedItemIndex and showCacheError, and then
 * asks for data. A Loaded state builds the pager adapter once for each distinct data value and
 * moves to the selected index. The action bar and swipe settings of the displayed page are
 * mirrored through two observer jobs that are replaced on every selection. Adapter state saved
 * when the view is destroyed is restored on the next setup only if the data hash still matches.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.platform.ComposeView
import androidx.core.view.doOnPreDraw
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.SnackbarWarningTarget
import li.yapp.sdk.core.presentation.extension.closeSoftwareKeyboard
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.observeActionBarCustomize
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLNetworkUtil
import li.yapp.sdk.databinding.FragmentScrollmenuBinding
import li.yapp.sdk.features.scrollmenu.domain.entity.ScrollMenuData
import li.yapp.sdk.features.scrollmenu.presentation.view.composable.ScrollMenuBar
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.observeScrollMenuCustomize
import li.yapp.sdk.features.scrollmenu.presentation.viewmodel.ScrollMenuFragmentViewModel
import li.yapp.sdk.model.YLRouteitem
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.MutableStateFlow

@AndroidEntryPoint
internal class YLScrollMenuFragment : Hilt_YLScrollMenuFragment(), ActionBarCustomize, FragmentContainerFragment {

    companion object {
        private const val TAG = "YLScrollMenuFragment"

        /**
         * The adapter writes this key as true into the arguments it gives each page fragment it
         * creates.
         */
        const val BUNDLE_IS_IN_SCROLL_MENU = "BUNDLE_IS_IN_SCROLL_MENU"

        /**
         * 引数の [Fragment] の親か上位の親で [YLScrollMenuFragment] に到達するまで親の上層にいく
         * [fragment] が [YLScrollMenuFragment] そのものだった場合は [fragment] を返す
         * 親を辿りきって見つからなかった場合は null
         */
        @JvmStatic
        fun Fragment?.getParentScrollMenuFragment(): YLScrollMenuFragment? = when (this) {
            is YLScrollMenuFragment -> this
            // The recursion walks parentFragment upward; for a page inside a YLRootFragment inside
            // this fragment, it returns this fragment on the third step, and it returns null once
            // the chain runs out.
            null -> null
            else -> this.parentFragment.getParentScrollMenuFragment()
        }
    }

    val viewModel: ScrollMenuFragmentViewModel by viewModels()

    /**
     * Set in onCreateView and cleared in onDestroyView; null means there is no view, so methods
     * that need it return early.
     */
    private var binding: FragmentScrollmenuBinding? = null

    /**
     * ScrollMenu のメニューバーの ComposeView
     * Activity のナビゲーションバー領域に設置される
     */
    private var composeView: ComposeView? = null

    /**
     * Each job is cancelled before it is replaced, so only the currently selected page is
     * observed.
     */
    private var actionBarCustomizeJob: Job? = null
    private var scrollMenuCustomizeJob: Job? = null

    /**
     * 表示中のページからの ViewPager のスワイプ可否の指定
     */
    private var swipeEnabled: Boolean = true

    /**
     * Custom action bar creator, taken over from the displayed page.
     */
    override val customActionBarCreator = MutableStateFlow(ActionBarCustomize.defaultActionBarCreator)
    /**
     * Whether the action bar overlaps the content, taken over from the displayed page.
     */
    override val needsActionBarOverlap = MutableStateFlow(false)

    /**
     * 破棄時に保存したアダプタの状態とそのデータのハッシュ値
     */
    private var savedBundle: Bundle? = null
    /**
     * Compared with data.hashCode() in setupData to decide whether savedBundle still fits the data
     * being shown.
     */
    private var savedDataHashCode: Int? = null

    /** 表示中のページの切り替えとスクロール状態の変化を受け取る ViewPager リスナー */
    private val onPageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // While a Loaded state is applied, this callback is unregistered, so setCurrentItem calls
        // made by the code are not reported back as selections.
        override fun onPageSelected(position: Int) {
            viewModel.onPagerSelected(position)
        }

        /**
         * スクロール状態が変化した場合キーボードを下げる
         */
        override fun onPageScrollStateChanged(state: Int) {
            activity?.closeSoftwareKeyboard()
        }
    }

    /** 指定したインデックスのページのフラグメントを取得します。 */
    private fun getPageFragment(index: Int): Fragment? {
        // FragmentStateAdapter tags page fragments "f" plus their item id, so this returns null
        // until the pager has created and attached that page.
        return childFragmentManager.findFragmentByTag("f$index")
    }

    private fun observeFragmentActionBarCustomize(pageFragment: Fragment?) {
        actionBarCustomizeJob?.cancel()
        // The emit references forward the page's values into this fragment's own flows; a null
        // page only cancels the previous job.
        actionBarCustomizeJob = pageFragment?.observeActionBarCustomize(customActionBarCreator::emit, needsActionBarOverlap::emit)
    }

    private fun observeFragmentScrollMenuCustomize(pageFragment: Fragment?) {
        scrollMenuCustomizeJob?.cancel()
        if (pageFragment is ScrollMenuCustomize) {
            // The page's value is combined with the view model setting in updateUserInputEnabled;
            // both must allow swiping.
            scrollMenuCustomizeJob = pageFragment.observeScrollMenuCustomize { isSwipeEnabled ->
                swipeEnabled = isSwipeEnabled
                updateUserInputEnabled()
            }
        } else {
            // ScrollMenuCustomize でないページではスワイプ指定を既定に戻す
            swipeEnabled = true
            updateUserInputEnabled()
        }
    }

    /**
     * スクロールメニュー内のスクリーントラッキング送信
     */
    private fun sendScreenTrackingForScrollMenu(selectedItemIndex: Int) {
        // Returns silently when detached, when nothing is loaded, or when the index is outside
        // items, for example index 5 with 3 items.
        val activity = activity ?: return
        val data = viewModel.getLoadedData() ?: return
        val item = data.items.getOrNull(selectedItemIndex) ?: return

        AnalyticsManager.sendScreenTrackingForScrollMenu(
            activity,
            data.title,
            data.id,
            item.title,
            item.id
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return FragmentScrollmenuBinding.inflate(inflater, container, false).run {
            binding = this
            root
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        savedBundle = null
        savedDataHashCode = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pager state saving is turned off in onViewCreated, so the adapter's fragment states are
        // kept here instead and outlive only this view, not the fragment.
        savedBundle = (binding?.pager?.adapter as? ScrollMenuPagerAdapter)?.saveState() as? Bundle
        // Stored together with the bundle so that a later setup with different data ignores the
        // stale page states.
        savedDataHashCode = viewModel.getLoadedData()?.hashCode()
        composeView = null
        binding = null
    }

    override fun onStart() {
        // composeView is created in onViewCreated and cleared in onDestroyView, so it is attached
        // only between start and stop of the current view.
        super.onStart()
        (activity as? YLMainActivity)?.navigationBarContentContainer?.addView(composeView)
    }

    override fun onStop() {
        super.onStop()
        (activity as? YLMainActivity)?.navigationBarContentContainer?.removeView(composeView)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val binding = this.binding ?: throw IllegalStateException()
        val context = requireContext()

        binding.pager.visibility = View.GONE
        // Keeps the pager from restoring its own adapter state; restoration goes through
        // savedBundle in setupData instead.
        binding.pager.isSaveEnabled = false

        binding.loadingScreen.visibility = View.GONE
        binding.loadingScreen.setContent {
        }

        composeView = ComposeView(context).apply {
            // Kept across recompositions of this ComposeView, so animate is true only when the
            // data is equal to the data of the previous composition; newly loaded data draws
            // without animation.
            var previousData: ScrollMenuData? = null
            setContent {
                val uiState = viewModel.uiState.collectAsState().value
                if (uiState is ScrollMenuFragmentViewModel.UiState.Loaded) {
                    ScrollMenuBar(
                        items = uiState.data.items,
                        settings = uiState.data.settings,
                        animate = uiState.data == previousData,
                        selectedIndex = uiState.selectedIndex,
                        onSelectItem = TabSelectedAction(this@YLScrollMenuFragment)
                    )
                    previousData = uiState.data
                }
            }
        }

        // ScrollMenuFragmentViewModel を使用した状態のデータを読み出し、UIへ反映
        viewLifecycleOwner.lifecycleScope.launch {
            // Declared outside repeatOnLifecycle, so it survives stop/start cycles; when
            // collection restarts with equal data, the adapter is not rebuilt.
            var preSetupData: ScrollMenuData? = null
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.uiState.collect { uiState ->
                        when (uiState) {
                            is ScrollMenuFragmentViewModel.UiState.Loading -> {
                                binding.loadingScreen.visibility = View.VISIBLE
                            }
                            is ScrollMenuFragmentViewModel.UiState.Loaded -> {
                                binding.loadingScreen.visibility = View.GONE

                                // データ反映中のページ変更通知を受けないようリスナーを外す
                                binding.pager.unregisterOnPageChangeCallback(onPageChangeCallback)
                                // このデータに対するセットアップは一度のみ行う
                                val isReloaded = uiState.data != preSetupData
                                // Uses equals, so a reload that returns equal data keeps the
                                // existing adapter and pages.
                                if (isReloaded) {
                                    // Being offline does not block setup; setupData only shows a
                                    // warning snackbar.
                                    val isOnline = this@YLScrollMenuFragment.context?.let {
                                        YLNetworkUtil.isOnline(it)
                                    } ?: false
                                    setupData(uiState.data, isOnline)
                                    preSetupData = uiState.data
                                }
                                // After a rebuild, the jump is immediate; for a plain selection
                                // change with the same data, it scrolls smoothly.
                                if (binding.pager.currentItem != uiState.selectedIndex) {
                                    // セットアップ直後はアニメーションなしで選択位置へ移動する
                                    binding.pager.setCurrentItem(uiState.selectedIndex, !isReloaded)
                                }
                                binding.pager.registerOnPageChangeCallback(onPageChangeCallback)
                            }
                            is ScrollMenuFragmentViewModel.UiState.Error -> {
                                binding.loadingScreen.visibility = View.GONE
                                showErrorView(
                                    errorType = uiState.errorType,
                                    actionType = ErrorActionType.fromErrorType(
                                        errorType = uiState.errorType,
                                        onReload = RetryLoadAction(this@YLScrollMenuFragment),
                                        onBack = BackPressedAction(this@YLScrollMenuFragment)
                                    )
                                )
                            }
                            else -> {
                            }
                        }
                    }
                }
                // 表示中のタブが切り替わった場合に呼び出される
                launch {
                    // doOnPreDraw postpones the lookup until the next draw, when the pager has had
                    // a chance to create the page fragment for this index.
                    viewModel.selectedItemIndex.filterNotNull().collect { index ->
                        // 描画前に表示中ページのフラグメントの指定を監視する
                        view.doOnPreDraw {
                            val pageFragment = getPageFragment(index)
                            observeFragmentActionBarCustomize(pageFragment)
                            observeFragmentScrollMenuCustomize(pageFragment)
                        }
                    }
                }
                launch {
                    viewModel.showCacheError.collect {
                        showReloadDataErrorSnackbar(it)
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            // Tracking is sent only while resumed; each return to RESUMED starts a new collection
            // of selectedItemIndex.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                launch {
                    viewModel.selectedItemIndex.filterNotNull().collect { index ->
                        sendScreenTrackingForScrollMenu(index)
                    }
                }
            }
        }

        // Called after the collectors are launched, so the states produced by the reload reach
        // them.
        reloadData()
    }

    // region data setup

    private fun setupData(data: ScrollMenuData, isOnline: Boolean) {
        val binding = binding ?: return

        // With no items, the pager never gets an adapter and stays GONE, as set in onViewCreated.
        if (data.items.isEmpty()) {

            // データが空の時はタブを表示しない
            binding.pager.removeAllViews()
            composeView?.also {
                binding.root.removeView(it)
            }
        } else {
            updateUserInputEnabled()
            binding.pager.let { pager ->
                val adapter = ScrollMenuPagerAdapter(data)
                // restoreState is applied before the adapter is attached to the pager, while the
                // adapter has no fragments yet.
                val scrollMenuSavedBundle = savedBundle
                // データが変更されていない場合のみ保存したページの状態を復元する
                if (scrollMenuSavedBundle != null && savedDataHashCode == data.hashCode()) {
                    adapter.restoreState(scrollMenuSavedBundle)
                    // The saved state is used once; later setups start fresh.
                    savedBundle = null
                    savedDataHashCode = null
                }
                pager.adapter = adapter
                pager.visibility = View.VISIBLE
            }
            if (!isOnline) {
                showNetworkWarningSnackbar(SnackbarWarningTarget.PARENT_FRAGMENT)
            }
        }
    }

    /**
     * スクロールメニュー内の各タブのページを提供します。
     * ScrollMenuData.items の内容のみに依存する
     */
    private inner class ScrollMenuPagerAdapter(
        val data: ScrollMenuData
    ) : FragmentStateAdapter(this@YLScrollMenuFragment) {

        /**
         * Each item becomes a route item whose fragment class is YLRootFragment and whose entry
         * and title come from the item.
         */
        private val routeItems = data.items.map {
            YLRouteitem().apply {
                title = it.title
                iconUrl = BaseApplication.getIconPath(it.iconPath)
                icon = 0
                clss = YLRootFragment::class.java
                entry = it.entry
            }
        }

        override fun getItemCount(): Int {
            return if (data.settings.enableLoop) {
                // With looping enabled, the pager has Int.MAX_VALUE positions and pages repeat by
                // position modulo item count; with 3 items, positions 0, 3 and 6 all show item 0.
                Integer.MAX_VALUE
            } else {
                data.items.size
            }
        }

        override fun getItemId(position: Int): Long {
            // Positions that show the same item share an id; with 3 items, position 4 gets id 1.
            return (position % routeItems.size).toLong()

        }

        override fun containsItem(itemId: Long): Boolean {
            // Only ids 0 to size minus 1 are valid, matching what getItemId can return.
            return (itemId < routeItems.size)
        }

        override fun createFragment(position: Int): Fragment {
            // The arguments are cloned so that the flag is not written into this fragment's own
            // arguments; without arguments, an empty Bundle without the flag is used.
            val bundle = this@YLScrollMenuFragment.arguments?.clone()?.let { bundle ->
                (bundle as? Bundle)?.apply { putBoolean(BUNDLE_IS_IN_SCROLL_MENU, true) }
            } ?: Bundle(0)
            // Throws when the route item produces no fragment.
            return routeItems[position % routeItems.size].getFragment(bundle) ?: throw InvalidParameterException()
        }
    }
    // endregion data setup

    // region UI

    /**
     * ViewModel の設定と表示中のページの指定から ViewPager の手動スワイプ可否を反映する
     */
    private fun updateUserInputEnabled() {
        // Swiping is allowed only when both the view model setting and the current page allow it.
        binding?.pager?.isUserInputEnabled = viewModel.getSettingSwipeEnabled() && swipeEnabled
    }

    // endregion UI

    /**
     * データの再読み込み
     */
    override fun reloadData() {
        // tabbarLink.href identifies what the view model loads.
        viewModel.reloadData(tabbarLink.href)
    }

    /**
     * 表示中のタブのフラグメントが [FragmentContainerFragment] ならば、そのバックスタックを戻す
     *
     * @return バックスタックを戻した場合は true
     */
    override fun popFirstBackStack(): Boolean {
        // Null unless the state is Loaded, in which case there is no page to ask and false is
        // returned.
        val page = (viewModel.uiState.value as? ScrollMenuFragmentViewModel.UiState.Loaded)?.selectedIndex
        val pageFragment = page?.let { getPageFragment(it) }
        if (pageFragment is FragmentContainerFragment) {
            // The page's own handler goes first; its child back stack is popped only if that
            // handler did nothing.
            if (pageFragment.popFirstBackStack()) {
                return true
            }

            // ページ自身の子フラグメントのバックスタックを戻す
            pageFragment.childFragmentManager.let { manager ->
                if (manager.backStackEntryCount > 0) {
                    manager.popBackStackImmediate()
                    return true
                }
            }
        }
        return false
    }
}
