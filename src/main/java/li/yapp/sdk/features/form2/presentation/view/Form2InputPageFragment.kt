/*
 * Shows one form page as a grid RecyclerView of component items, built from the page that the
 * parent pager's shared view model holds at the index given in the arguments. onViewCreated builds
 * the items and sizes the grid spans from the common divisor of the component widths. It also
 * centers short content vertically with a pre-draw listener and later layout changes, and fires
 * scroll-down visibility hooks. onResume asks for location permission when the page has a shop
 * selector, then has the view model fetch the location, possibly through a settings resolution
 * dialog. onUnselected remembers the focused input, and onSelected scrolls back to it and focuses
 * it through SmoothScroller, ScrollToCallback and SoftKeyboardFocusCallback.
 */
package li.yapp.sdk.features.form2.presentation.view

import android.app.Activity
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.children
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.xwray.groupie.GroupAdapter
import com.xwray.groupie.GroupieViewHolder
import dagger.hilt.android.AndroidEntryPoint
import java.math.BigInteger
import javax.inject.Inject
import kotlin.math.max
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.PermissionManager
import li.yapp.sdk.core.presentation.PermissionManager.Permission
import li.yapp.sdk.core.presentation.PermissionManager.Permission.ACCESS_COARSE_LOCATION
import li.yapp.sdk.core.presentation.PermissionManager.Permission.ACCESS_FINE_LOCATION
import li.yapp.sdk.features.barcode.presentation.view.YLBarcodeReaderActivity
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputAddressComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputNameComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputShopSelectComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.InputTextComponentInfo
import li.yapp.sdk.features.form2.domain.entity.components.TextComponentInfo
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.BaseInputComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.ImageComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputAddressComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputDateComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputNameComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.InputTextComponentItem
import li.yapp.sdk.features.form2.presentation.view.item.input.TextComponentItem
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel

@AndroidEntryPoint
class Form2InputPageFragment : Hilt_Form2InputPageFragment() {

    companion object {
        /**
         * Stores only the page index under "page_index"; the page itself is looked up lazily from
         * the view model when first needed.
         */
        fun newInstance(pageIndex: Int): Form2InputPageFragment {
            return Form2InputPageFragment().apply {
                this.arguments = Bundle().apply {
                    putInt("page_index", pageIndex)
                }
            }
        }
    }

    @Inject
    lateinit var permissionManager: PermissionManager

    /**
     * Set in onCreateView; it is nullable, so smoothScrollTo and the scroller's delayed callback
     * do nothing once no list is attached.
     */
    internal var recyclerView: RecyclerView? = null

    /**
     * Lazy cast to the parent: the first access throws ClassCastException unless this fragment is
     * hosted by a Form2InputPagerFragment, whose view model all pages share.
     */
    val viewModel by lazy {
        (parentFragment as Form2InputPagerFragment).viewModel
    }
    /**
     * Resolved once on first use: it throws when the index argument is missing, and it is null
     * when the view model has no pages yet. The lazy delegate caches that null, so pages loaded
     * later are not picked up.
     */
    private val page by lazy {
        val pageIndex = arguments?.getInt("page_index") ?: throw IllegalStateException()
        viewModel.pages.value?.get(pageIndex)
    }
    /**
     * Rebuilt in onViewCreated in the same order the adapter receives, so an index here equals an
     * adapter position, which the scroll listener and onSelected rely on.
     */
    private val componentItems: MutableList<BaseComponentItem<*>> = mutableListOf()
    /**
     * The input-taking subset of componentItems, in the same order; focusedIndex and the
     * hasNextInputComponent flags refer to positions in this list.
     */
    private val inputComponentItems: MutableList<BaseInputComponentItem<*>> = mutableListOf()
    /**
     * Key of the input that receives the next scanned barcode; it is saved in the instance state
     * so a scan result can still be applied after the fragment is recreated while the scanner is
     * open.
     */
    private var scanBarcodeTargetKey: String = ""
    /**
     * Index into inputComponentItems of the input that had focus when the page was last
     * unselected; NO_POSITION (-1) makes onSelected fall back to the first input.
     */
    private var focusedIndex = RecyclerView.NO_POSITION

    /**
     * Cancelled scans and results without a "barcode" extra are ignored; otherwise the text is
     * written to the input whose key was stored when the scan started.
     */
    private val barcodeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val barcode = result.data?.getStringExtra("barcode") ?: return@registerForActivityResult
            viewModel.updateInputText(scanBarcodeTargetKey, barcode)
        }
    }
    /**
     * Reports whether the user accepted the location settings resolution by emitting into
     * locationSettingResolutionResult, which the suspend block in onPermissionResult is awaiting.
     */
    private val locationSettingResolutionLauncher = registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
        lifecycleScope.launch {
            locationSettingResolutionResult.emit(activityResult.resultCode == Activity.RESULT_OK)
        }
    }

    /**
     * No replay or buffer: an emitted result reaches only a collector already suspended in
     * first(), and with no collector it is dropped.
     */
    private val locationSettingResolutionResult: MutableSharedFlow<Boolean> = MutableSharedFlow()

    /**
     * Together with lastTop, this holds the list position seen at the previous scroll-state
     * change, which the scroll listener compares against to detect downward scrolling.
     */
    private var lastFirstVisiblePosition = 0
    private var lastTop = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Restores the barcode target key written in onSaveInstanceState, defaulting to an empty
        // key.
        scanBarcodeTargetKey = savedInstanceState?.getString("scanBarcodeTargetKey") ?: ""
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The whole view is a bare RecyclerView with side and bottom padding from dimens; its top
        // padding starts at 0 and is later set by the centering logic.
        return RecyclerView(requireContext()).also { recyclerView ->
            this.recyclerView = recyclerView
            recyclerView.setPadding(
                resources.getDimensionPixelSize(R.dimen.form2_screen_side_padding),
                0,
                resources.getDimensionPixelSize(R.dimen.form2_screen_side_padding),
                resources.getDimensionPixelSize(R.dimen.form2_input_page_bottom_padding)
            )
            // Lets items scroll through the padding area instead of being clipped at it.
            recyclerView.clipToPadding = false
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With no page or no rows, no adapter or listeners are set and the list stays empty.
        val page = page ?: return
        if (page.rows.isEmpty()) {
            return
        }
        // Widths are in 1/1000 units; their GCD gives the size of one grid span
        val itemWidth = page.rows
            .flatMap { it.components }
            .map { BigInteger.valueOf((it.widthPercent * 1000).toInt().toLong()) }
            .reduce { acc, bigInteger -> acc.gcd(bigInteger) }
        // Cleared first because onViewCreated runs again when the view is recreated, and the lists
        // are fields that outlive the view.
        componentItems.clear()
        // Maps each component type to its item; unknown types yield null and are dropped from the
        // list, yet they still count in the width divisor above.
        componentItems += page.rows.flatMap { it.components }.mapNotNull {
            when (it) {
                is TextComponentInfo -> {
                    TextComponentItem(it)
                }
                is InputTextComponentInfo -> {
                    // Input items get the shared view model and the view lifecycle owner, so they
                    // observe state only while this view exists; several also receive the
                    // activity's form_content_root view group.
                    InputTextComponentItem(
                        it,
                        viewModel,
                        viewLifecycleOwner,
                        requireActivity().findViewById<ViewGroup>(R.id.form_content_root)
                    )
                }
                is InputDateComponentInfo -> {
                    InputDateComponentItem(
                        it,
                        viewModel,
                        viewLifecycleOwner
                    )
                }
                is InputAddressComponentInfo -> {
                    InputAddressComponentItem(
                        it,
                        viewModel,
                        viewLifecycleOwner,
                        requireActivity().findViewById<ViewGroup>(R.id.form_content_root)
                    )
                }
                is InputNameComponentInfo -> {
                    InputNameComponentItem(
                        it,
                        viewModel,
                        viewLifecycleOwner,
                        requireActivity().findViewById<ViewGroup>(R.id.form_content_root))
                }
                is ImageComponentInfo -> {
                    ImageComponentItem(it)
                }
                is InputSelectComponentInfo -> {
                    InputSelectComponentItem(it, viewModel, viewLifecycleOwner)
                }
                is InputShopSelectComponentInfo -> {
                    InputShopSelectComponentItem(it, viewModel, viewLifecycleOwner, requireActivity())
                }
                else -> {
                    null
                }
            }
        }
        inputComponentItems.clear()
        // Keeps adapter order, so input items appear here in the same sequence as on screen.
        inputComponentItems.addAll(componentItems.filterIsInstance<BaseInputComponentItem<*>>())
        val inputItemCount = inputComponentItems.size
        for ((index, item) in inputComponentItems.withIndex()) {
            // Only the last input gets false; with three inputs the flags are true, true, false.
            item.hasNextInputComponent = (index < inputItemCount - 1)
        }
        val componentAdapter = ComponentAdapter().apply {
            // Example: widths 0.5 and 0.25 become 500 and 250, their divisor is 250, and spanCount
            // is 1000 / 250 = 4. A width like 0.3333 is truncated to 333 before the divisor is
            // taken.
            spanCount = 1000 / itemWidth.toInt()
            addAll(componentItems)
        }
        recyclerView?.let { recyclerView ->
            recyclerView.layoutManager = GridLayoutManager(
                requireContext(),
                componentAdapter.spanCount
            ).also {
                // Per-item span sizes come from the adapter's own lookup, which works against the
                // spanCount set above.
                it.spanSizeLookup = componentAdapter.spanSizeLookup
            }
            recyclerView.adapter = componentAdapter
            if (componentItems.isNotEmpty()) {
                // Vertically centers the content once the first layout pass has produced children
                recyclerView.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                    // Guards against running the centering twice if another pre-draw arrives
                    // before the removal takes effect.
                    private var done = false
                    override fun onPreDraw(): Boolean {
                        return if (recyclerView.childCount > 0 && !done) {
                            recyclerView.viewTreeObserver.removeOnPreDrawListener(this)
                            done = true
                            // Pinning is on when any input is editable; calculatePaddingTop then
                            // centers within half of the available height.
                            val isPinning = inputComponentItems.any { !it.readonly }
                            val initialTopPadding = calculatePaddingTop(recyclerView, isPinning)
                            // Only pages that needed centering track item height changes
                            // afterwards, recomputing the top padding whenever any item view's
                            // height changes so the content stays centered.
                            if (initialTopPadding > 0) {
                                (recyclerView.adapter as ComponentAdapter).layoutChangeCallback = { _, newRect, oldRect ->
                                    if (newRect.height() != oldRect.height()) {
                                        val newTopPadding = max(calculatePaddingTop(recyclerView, isPinning), 0)
                                        recyclerView.setPadding(
                                            recyclerView.paddingLeft,
                                            newTopPadding,
                                            recyclerView.paddingRight,
                                            recyclerView.paddingBottom
                                        )
                                    }
                                }
                            }
                            // When the padding changes, this frame is skipped by returning false
                            // and the list is scrolled to the top so the new offset shows; the
                            // LinearLayoutManager cast holds because GridLayoutManager extends it.
                            if (initialTopPadding != recyclerView.paddingTop) {
                                recyclerView.setPadding(
                                    recyclerView.paddingLeft,
                                    max(initialTopPadding, 0),
                                    recyclerView.paddingRight,
                                    recyclerView.paddingBottom
                                )
                                (recyclerView.layoutManager as LinearLayoutManager)
                                    .scrollToPositionWithOffset(0, 0)
                                false
                            } else {
                                true
                            }
                        } else {
                            true
                        }
                    }
                })
            }
            // On each scroll-state change, calls onVisibleWhenListScrollDown on every attached
            // child if the list moved down since the previous change. That is the case when the
            // list rose on screen, when the first item's top fell at the same first position, or
            // when the first visible position grew.
            recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                private var lastViewY = 0
                override fun onScrollStateChanged(recyclerViewParam: RecyclerView, newState: Int) {
                    val rv = recyclerView
                    val gridLayoutManager = rv.layoutManager as GridLayoutManager
                    val firstVisiblePosition = gridLayoutManager.findFirstVisibleItemPosition()
                    val firstVisibleItem = rv.getChildAt(0)
                    val top = firstVisibleItem.top
                    val viewLocationOnScreen = IntArray(2) { 0 }
                    rv.getLocationOnScreen(viewLocationOnScreen)
                    val viewY = viewLocationOnScreen[1]

                    if ((viewY < lastViewY) || (top < lastTop && firstVisiblePosition == lastFirstVisiblePosition) || firstVisiblePosition > lastFirstVisiblePosition) {
                        rv.children.forEach {
                            val adapterPosition = rv.getChildAdapterPosition(it)
                            // Child adapter positions index componentItems directly because the
                            // adapter was filled from that list in order.
                            componentItems[adapterPosition].onVisibleWhenListScrollDown()
                        }
                    }
                    lastViewY = viewY
                    lastFirstVisiblePosition = firstVisiblePosition
                    lastTop = top
                }
            })
        }
        // Collects view actions only while the view is resumed, restarting on each resume; a
        // ScanBarcode action is consumed right after the scanner is launched.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                viewModel.viewAction.collect {
                    when (it) {
                        is Form2ViewModel.ViewAction.ScanBarcode -> {
                            scanBarcodeTargetKey = it.target.key
                            launchBarcodeReader(it.availableBarcodeTypes)
                            viewModel.consumeViewAction()
                        }

                        else -> {}
                    }
                }
            }
        }
    }

    /**
     * Saves the pending barcode target so the scan result still finds its input after recreation.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("scanBarcodeTargetKey", scanBarcodeTargetKey)
    }

    /**
     * Posted to run after pending layout. It picks the remembered input or the first one, scrolls
     * to its adapter position, and focuses it once the scroll stops; on a page with no inputs it
     * only clears the current focus.
     */
    fun onSelected() {
        view?.post {
            // getOrElse falls back to the first input when focusedIndex is -1 or past the end.
            val item = inputComponentItems
                .getOrElse(focusedIndex) { inputComponentItems.firstOrNull() }
            if (item != null) {
                val adapterPosition = componentItems.indexOf(item)
                smoothScrollTo(adapterPosition, ScrollToCallback(adapterPosition, SoftKeyboardFocusCallback(item, this)))
            } else {
                clearFocus()
            }
        }
    }

    fun onUnselected() {
        // Stores -1 when no input has focus, so the next onSelected focuses the first input.
        focusedIndex = inputComponentItems.indexOfFirst { it.hasFocus() }
    }

    override fun onResume() {
        super.onResume()
        val page = page ?: return
        // Collects the permissions this page needs: both location permissions for each shop
        // selector, none for other components, without duplicates.
        val rowRequestPermissions = page.rows
            .flatMap { it.components }
            .map { component ->
                when (component) {
                    is InputShopSelectComponentInfo -> {
                        listOf(ACCESS_COARSE_LOCATION, ACCESS_FINE_LOCATION)
                    }
                    else -> {
                        emptyList()
                    }
                }
            }
            .flatten()
            .distinct()
        val checkResult = permissionManager.checkPermissionStates(rowRequestPermissions)
        if (rowRequestPermissions.contains(ACCESS_FINE_LOCATION) || rowRequestPermissions.contains(ACCESS_COARSE_LOCATION)) {
            // Either location permission is enough to fetch the location, so a coarse-only grant
            // still proceeds.
            if (checkResult.grantedPermissions.contains(ACCESS_FINE_LOCATION) || checkResult.grantedPermissions.contains(ACCESS_COARSE_LOCATION)) {
                onPermissionResult(checkResult.grantedPermissions)
            } else if (checkResult.requireRequestPermissions.isNotEmpty() && !permissionManager.resumeFromRequestPermission) {
                permissionManager.requestPermissions(rowRequestPermissions) { result ->
                    onPermissionResult(result.grantedPermissions)
                }
            }
        }
    }

    private fun onPermissionResult(grantedPermissions: List<Permission>) {
        if (grantedPermissions.contains(ACCESS_FINE_LOCATION) || grantedPermissions.contains(ACCESS_COARSE_LOCATION)) {
            // Shows the location settings resolution and waits for its result
            viewModel.updateCurrentLocation { intentSender ->
                locationSettingResolutionLauncher.launch(
                    IntentSenderRequest.Builder(intentSender.resolution).build()
                )
                // Suspends until the launcher callback emits; the value is true only for
                // RESULT_OK.
                locationSettingResolutionResult.first()
            }
        }
    }

    private fun clearFocus() {
        activity?.currentFocus?.clearFocus()
    }

    /**
     * Clears focus, then starts the barcode reader with the allowed formats under
     * "EX_BARCODE_FORMATS"; the result comes back through barcodeLauncher.
     */
    private fun launchBarcodeReader(barcodeType: Int) {
        clearFocus()
        Intent(activity, YLBarcodeReaderActivity::class.java).apply {
            putExtra("EX_BARCODE_FORMATS", barcodeType)
        }.also {
            barcodeLauncher.launch(it)
        }
    }

    /**
     * Returns the top padding that centers the laid-out content. Available height is the decor
     * height minus the global top offset and the bottom padding, halved when pinning. Content
     * height is the last child's bottom minus the current top padding. The result is half the free
     * space minus the first child's top margin, floored at 0. Example: 2000 - 100 - 100 = 1800,
     * pinned 900; with content 500 and margin 20, (900 - 500) / 2 - 20 = 180.
     */
    private fun calculatePaddingTop(recyclerView: RecyclerView, isPinning: Boolean): Int {
        val rootHeight = activity?.window?.decorView?.height ?: 0
        val componentRowMargin = recyclerView.context.resources.getDimensionPixelSize(R.dimen.form2_input_page_global_top_offset)
        val parentHeight = if (isPinning) (rootHeight - componentRowMargin - recyclerView.paddingBottom) / 2 else rootHeight - componentRowMargin - recyclerView.paddingBottom
        val lastChildView = recyclerView.getChildAt(recyclerView.childCount - 1)
        val globalPaddingTop: View? = recyclerView.getChildAt(0)
        val globalPaddingTopMargin = (globalPaddingTop?.layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0
        val allContentHeight = lastChildView.bottom - recyclerView.paddingTop
        return max((parentHeight - allContentHeight) / 2 - globalPaddingTopMargin, 0)
    }

    /**
     * Posted so the scroll starts after pending layout; the callback runs 100 ms after the
     * scroller stops.
     */
    internal fun smoothScrollTo(adapterPosition: Int, callback: () -> Unit) {
        recyclerView?.post {
            val smoothScroller = SmoothScroller(this, callback, requireContext())
            smoothScroller.targetPosition = adapterPosition
            recyclerView?.layoutManager?.startSmoothScroll(smoothScroller)
        }
    }

    /**
     * Attaches a layout-change listener to every item view it creates and forwards the new and old
     * bounds to layoutChangeCallback, which stays null until the centering code sets it.
     */
    class ComponentAdapter : GroupAdapter<GroupieViewHolder>() {
        var layoutChangeCallback: ((view: View, newRect: Rect, oldRect: Rect) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GroupieViewHolder {
            return super.onCreateViewHolder(parent, viewType).also {
                val listener = View.OnLayoutChangeListener { view, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom ->
                    layoutChangeCallback?.invoke(
                        view,
                        Rect(left, top, right, bottom),
                        Rect(oldLeft, oldTop, oldRight, oldBottom)
                    )
                }
                it.itemView.addOnLayoutChangeListener(listener)
            }
        }
    }
}
