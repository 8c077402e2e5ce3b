/*
 * Reads a JSON entry from this fragment's arguments and turns its links into tabs. Each link with
 * a non-empty href that the router maps to a fragment class becomes a tab. It builds one button
 * per tab and shows the chosen tab's fragment in the content_fragment container through the child
 * fragment manager. loadTabItems must fill tabItems before buildTabButtons and selectTab use them:
 * onCreateView does the first load, and changeCurrentFragment repeats all three steps in order.
 * After each tab commit, the content fragment's action bar and scroll menu swipe settings are
 * relayed into this fragment's own state flows.
 */
package li.yapp.sdk.core.presentation.view

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import li.yapp.sdk.R
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.interfaces.FragmentContainerFragment
import li.yapp.sdk.core.presentation.view.interfaces.observeActionBarCustomize
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.databinding.ContentTabIndicatorBinding
import li.yapp.sdk.databinding.FragmentRootBinding
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.ScrollMenuCustomize
import li.yapp.sdk.features.scrollmenu.presentation.view.interfaces.observeScrollMenuCustomize
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLEntry

open class YLRootFragment : YLFragment(), FragmentContainerFragment, ActionBarCustomize, ScrollMenuCustomize,
    FragmentManager.OnBackStackChangedListener {
    /**
     * Stays null until onCreateView runs, so every method that touches it uses safe calls and does
     * nothing before a view exists.
     */
    private var tabBarLayout: LinearLayout? = null
    /**
     * Index into tabItems of the shown tab. It starts at 0, so the first resume selects the first
     * tab.
     */
    private var currentTabIndex: Int = 0
    var currentFragment: Fragment? = null
        private set
    private var progressLayout: FrameLayout? = null
    /**
     * Set by changeCurrentFragment; nothing in this class sets it back to false.
     */
    var isRedirected: Boolean = false
        private set
    /**
     * Kept so the previous content fragment's action bar observation is cancelled before a new one
     * starts.
     */
    private var actionBarJob: Job? = null
    override val customActionBarCreator = MutableStateFlow(ActionBarCustomize.defaultActionBarCreator)
    override val needsActionBarOverlap = MutableStateFlow(false)
    /**
     * Starts true and is fed by the committed content fragment's scroll menu setting.
     */
    internal val _swipeEnabled = MutableStateFlow(true)
    override val scrollMenuSwipeEnabled: Flow<Boolean>
        get() = _swipeEnabled
    /**
     * Cancelled and replaced on each tab commit in selectTab, so only one content fragment feeds
     * the swipe flag.
     */
    @JvmField
    var swipeEnabledJob: Job? = null

    internal val tabItems = arrayListOf<YLRouteitem>()

    /** This view has started its tab's own activity (barcode reader, AR), so resuming after it does not start it again. */
    private var isActivityStarted = false

    /**
     * Adds the overlay at most once: while progressLayout is set, further calls return early, and
     * removeProgress clears it so it can be added again.
     */
    fun addProgress() {
        if (progressLayout != null) {
            return
        }

        val context = context ?: return
        // The match-parent frame, carrying a RootTouchConsumeListener, spans the root view with
        // the spinner centred in it.
        val frameLayout = FrameLayout(context).apply {
            setOnTouchListener(RootTouchConsumeListener())
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        val progressBar = ProgressBar(context).apply {
            // Falls back to size 0 when resources are unavailable.
            val dimen = context.resources?.getDimension(R.dimen.progress_bar_size)?.toInt() ?: 0
            layoutParams = FrameLayout.LayoutParams(dimen, dimen).apply {
                gravity = Gravity.CENTER
            }
        }
        frameLayout.addView(progressBar)
        (view as ViewGroup).addView(frameLayout)

        progressLayout = frameLayout
    }

    /**
     * Rebuilds tabs from the current arguments and reselects currentTabIndex with skipCheck, so
     * the same index is committed again.
     */
    fun changeCurrentFragment() {
        isRedirected = true

        loadTabItems()
        buildTabButtons()
        selectTab(currentTabIndex, true)
    }

    /**
     * Hides the tab bar while any child fragment is on the back stack and shows it again once the
     * stack is empty. It is registered only when there are two or more tabs.
     */
    override fun onBackStackChanged() {
        val tabBarLayout = tabBarLayout ?: return
        if (childFragmentManager.backStackEntryCount >= 1) {
            tabBarLayout.visibility = View.GONE
        } else {
            tabBarLayout.visibility = View.VISIBLE
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        childFragmentManager.addFragmentOnAttachListener(RootFragmentActionBarListener(this))
        childFragmentManager.addOnBackStackChangedListener(RootBackStackListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentRootBinding.inflate(inflater, container, false)
        YLCustomView.customFragmentView(this, binding.root)

        // Starts hidden; buildTabButtons shows it only for two or more tabs.
        tabBarLayout = binding.contentTabBar.contentTabbar.apply {
            visibility = View.GONE
        }

        // Tab items outlive the view, so they are loaded only the first time, while buttons are
        // rebuilt for every new view.
        if (tabItems.isEmpty()) {
            loadTabItems()
        }
        buildTabButtons()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        childFragmentManager.removeOnBackStackChangedListener(this)
        // Cleared so that, in a new view, selecting the activity tab starts its activity again.
        isActivityStarted = false
    }

    override fun onResume() {
        super.onResume()
        // Reselects unless content already exists and this fragment is not in a scroll menu. For
        // example, on the first resume there is no content, so the tab is selected. On a later
        // resume outside a scroll menu nothing changes. Inside a scroll menu it always reselects.
        val doNotSelect = childFragmentManager.findFragmentById(R.id.content_fragment) != null
                && arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false) != true
        if (!doNotSelect) {
            selectTab(currentTabIndex, true)
        }
    }

    fun loadTabItems() {
        // A missing or null "entry" argument gives no entry, which leaves tabItems empty and leads
        // buildTabButtons to show the launch error dialog.
        val entry: YLEntry? = arguments?.run {
            if (containsKey("entry") && (getString("entry") != null)) {
                YLGsonUtil.gson().fromJson(getString("entry"), YLEntry::class.java)
            } else {
                null
            }
        }
        // Cleared first, so repeated calls replace the tabs rather than appending to them.
        tabItems.clear()
        // Links with an empty href, and links the router cannot map, are dropped, so tab indexes
        // follow the order of the remaining links. Each tab keeps both the whole entry and its own
        // link.
        entry?.link?.filter {
            it.href.isNotEmpty()
        }?.forEach { linkitem ->
            YLRouter.getFragmentClassWithArgument(requireActivity(), linkitem.href)?.let { pair ->
                val tabItem = YLRouteitem().apply {
                    title = linkitem.title
                    clss = pair.first
                    arguments = pair.second
                    this.entry = entry
                    link = linkitem
                }
                tabItems.add(tabItem)
            }
        }
    }

    /**
     * Lets a nested container pop first; otherwise it pops one entry from the content fragment's
     * own manager. Returns false when there is no content or that stack is empty.
     */
    override fun popFirstBackStack(): Boolean {
        val fragment = childFragmentManager.findFragmentById(R.id.content_fragment) ?: return false
        if (fragment is FragmentContainerFragment) {
            if (fragment.popFirstBackStack())
                return true
        }
        return fragment.fragmentManager?.let {
            return@let if (it.backStackEntryCount > 0) {
                it.popBackStackImmediate()
                true
            } else {
                false
            }
        } ?: false
    }

    /**
     * Cancelling first keeps a single fragment feeding the action bar flows.
     */
    fun observeActionBar(fragment: Fragment) {
        actionBarJob?.cancel()
        actionBarJob = fragment.observeActionBarCustomize(customActionBarCreator::emit, needsActionBarOverlap::emit)
    }

    /**
     * @param skipCheck trueにすると、同じtabIndexでも選択し直します
     */
    fun selectTab(tabIndex: Int, skipCheck: Boolean) {
        // Reselecting the current tab is ignored unless skipCheck is set, and an empty tab list
        // returns before any indexing.
        if (skipCheck.not() && tabIndex == currentTabIndex) return
        if (tabItems.size < 1) return

        // A screen with an activity of its own (no fragment class) is started by the router over this one.
        if (tabItems[tabIndex].clss == null) {
            // With skipCheck (from resume or reload) the activity starts only if it has not
            // already started in this view, so returning from it does not relaunch it. A click
            // always starts it. Neither the selection nor the buttons change.
            if (!skipCheck || !isActivityStarted) tabItems[tabIndex].link?.let { YLRouter.redirectToFakeEntry(requireActivity(), it.href) }
            isActivityStarted = true
            return
        }

        // Updated only for fragment tabs.
        currentTabIndex = tabIndex
        tabBarLayout?.run {
            // Each child is one inflated indicator, and only the button at tabIndex is marked
            // selected.
            for (i in 0 until childCount) {
                val button = getChildAt(i).findViewById<Button>(R.id.content_tab_button)
                if (i == tabIndex) {
                    button?.isSelected = true
                } else {
                    button?.isSelected = false
                }
            }
        }

        val tabItem = tabItems[tabIndex]
        // The tab item makes its fragment once, from this fragment's arguments (or an empty
        // Bundle), and hands back that same fragment on later calls.
        currentFragment = tabItem.getFragment(arguments ?: Bundle())
        currentFragment?.let { fragment ->
            childFragmentManager.beginTransaction().apply {
                replace(R.id.content_fragment, fragment)
                setTransition(FragmentTransaction.TRANSIT_NONE)
                setReorderingAllowed(true)
                // Allowing state loss lets the commit go through even after the state has been
                // saved, at the risk of losing this change on restore.
                commitAllowingStateLoss()

                runOnCommit {
                    // Reads the field at commit time, so if a later selection has already replaced
                    // it, the observations attach to the newer fragment.
                    val committedFragment = currentFragment ?: return@runOnCommit
                    observeActionBar(committedFragment)
                    swipeEnabledJob?.cancel()
                    swipeEnabledJob = committedFragment.observeScrollMenuCustomize(_swipeEnabled::emit)
                }
            }
        }
    }

    /**
     * Follows whether the given content fragment allows the scroll menu's swipe.
     */
    fun observeSwipeEnabled(fragment: Fragment): Job? = fragment.observeScrollMenuCustomize(_swipeEnabled::emit)

    /**
     * Does nothing when no overlay exists. If the view is missing or is not a ViewGroup, the
     * removal is skipped but the field is still cleared.
     */
    fun removeProgress() {
        if (progressLayout == null) {
            return
        }

        (view as? ViewGroup)?.removeView(progressLayout)
        progressLayout = null
    }

    fun buildTabButtons() {
        val tabItemCount = tabItems.size
        // Old buttons are removed so a rebuild does not duplicate them.
        tabBarLayout?.removeAllViews()

        if (tabItemCount > 0) {
            val activity = requireActivity()
            for (i in 0 until tabItemCount) {
                val tabItem = tabItems[i]

                val binding = ContentTabIndicatorBinding.inflate(
                    activity.layoutInflater, tabBarLayout, true
                )
                YLCustomView.customContentTab(activity, binding.contentTabButton)

                // The index travels as tag text and the click parses it back. For example, the
                // third button's tag "2" selects tab 2 without skipCheck, so tapping the current
                // tab does nothing.
                binding.contentTabButton.tag = String.format("%d", i)
                binding.contentTabButton.setOnClickListener {
                    selectTab(it.tag.toString().toInt(), false)
                }
                binding.contentTabButton.text = tabItem.title
                YLCustomView.customListViewCellAccessoryText(activity, binding.contentTabButton)
            }

            // A single tab keeps the bar hidden. The listener is removed before it is added, so
            // repeated builds register it only once.
            if (tabItemCount > 1) {
                tabBarLayout?.visibility = View.VISIBLE
                childFragmentManager.removeOnBackStackChangedListener(this)
                childFragmentManager.addOnBackStackChangedListener(this)
            }
        } else {
            // With no tabs, a confirmation dialog offers to restart the app.
            context?.showConfirmMessageDialog(
                messageId = R.string.app_launch_error_message,
                onPositive = {
                    YLRouter.restartApp(requireActivity())
                }
            )
        }
    }

    companion object
}
