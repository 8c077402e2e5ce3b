/*
 * Runs a drill-down category picker in which each level of the chosen category's breadcrumb is one
 * page of a pager with a fixed page count, and each page is a child fragment. The title,
 * preselected category, category tree and appearance travel in the arguments bundle and are read
 * lazily on first use. The view model is built with this fragment as its Callback, so it drives
 * navigation by calling goChild, backCategory, changeParam and closeCategory. A final choice is
 * passed to the listener, and after a short delay the fragment pops itself off the back stack.
 */
package li.yapp.sdk.features.valvilia.presentation.view

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import androidx.fragment.app.FragmentStatePagerAdapter
import li.yapp.sdk.databinding.FragmentValviLiaCategoryBinding
import li.yapp.sdk.features.valvilia.domain.entity.appearance.SearchSelectionAppearance
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaCategoryViewModel
import app.valvilia.listeners.CategoryBackKeyListener

@AndroidEntryPoint
internal class YLValviLiaCategoryFragment : Hilt_YLValviLiaCategoryFragment(), YLValviLiaCategoryViewModel.Callback {

    companion object {
        private val TAG = YLValviLiaCategoryFragment::class.java.simpleName

        private const val ARGUMENT_TITLE = "ARGUMENT_TITLE"
        private const val ARGUMENT_SELECT_CATEGORY = "ARGUMENT_SELECT_CATEGORY"
        private const val ARGUMENT_CATEGORY_INFO = "ARGUMENT_CATEGORY_INFO"
        private const val ARGUMENT_APPEARANCE = "ARGUMENT_APPEARANCE"
        /**
         * Fixed page count returned by the adapter, so pager positions run from 0 to 19 however
         * deep the category tree is.
         */
        const val CATEGORY_PAGE_MAX = 20

        /**
         * Only the listener is assigned straight onto the instance; every other value goes into
         * the arguments bundle. selectCategory may be null.
         */
        fun newInstance(
            title:String,
            selectCategory: QueryParamInfo.SingleSelectionParam?,
            categoryInfo: QueryParamInfo.SingleSelectionParam,
            appearance: SearchSelectionAppearance,
            listener: SearchParamChangeListener
        ): YLValviLiaCategoryFragment {
            return YLValviLiaCategoryFragment().also {
                val bundle = Bundle()
                it.listener = listener
                bundle.putString(ARGUMENT_TITLE, title)
                bundle.putParcelable(ARGUMENT_SELECT_CATEGORY, selectCategory)
                bundle.putParcelable(ARGUMENT_CATEGORY_INFO, categoryInfo)
                bundle.putParcelable(ARGUMENT_APPEARANCE, appearance)
                it.arguments = bundle
            }
        }
    }

    /**
     * Falls back to an empty title when the arguments or the key are missing.
     */
    private val titleLazy: Lazy<String> = lazy { arguments?.getString(ARGUMENT_TITLE) ?: "" }

    /**
     * On API 33 and later the typed getParcelable is used; older versions read an untyped
     * Parcelable and cast it safely, which yields null when the type does not match.
     */
    private val selectCategoryLazy: Lazy<QueryParamInfo.SingleSelectionParam?> = lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(ARGUMENT_SELECT_CATEGORY, QueryParamInfo.SingleSelectionParam::class.java)
            else getParcelable<Parcelable>(ARGUMENT_SELECT_CATEGORY) as? QueryParamInfo.SingleSelectionParam
        }
    }

    /**
     * The !! throws on first access if the argument is absent or of another type; that first
     * access happens when the adapter builds a page.
     */
    private val categoryInfoLazy: Lazy<QueryParamInfo.SingleSelectionParam> = lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(ARGUMENT_CATEGORY_INFO, QueryParamInfo.SingleSelectionParam::class.java)
            else getParcelable<Parcelable>(ARGUMENT_CATEGORY_INFO) as? QueryParamInfo.SingleSelectionParam
        }!!
    }

    private val appearanceLazy: Lazy<SearchSelectionAppearance> = lazy {
        arguments?.run {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) getParcelable(ARGUMENT_APPEARANCE, SearchSelectionAppearance::class.java)
            else getParcelable<Parcelable>(ARGUMENT_APPEARANCE) as? SearchSelectionAppearance
        }!!
    }

    private var binding: FragmentValviLiaCategoryBinding? = null

    /**
     * The assisted factory receives this fragment, which becomes the view model's Callback.
     */
    val viewModel by viewModels<YLValviLiaCategoryViewModel> (
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLValviLiaCategoryViewModel.Factory> { it.create(this) }
        }
    )

    private var pagerAdapter: CategoryPagerAdapter? = null

    /**
     * Re-entry guard for backCategory and closeCategory. closeCategory sets it and leaves it set,
     * so after closing begins, later back and close calls return at once.
     */
    @JvmField
    var isTransitioning: Boolean = false
    lateinit var listener: SearchParamChangeListener

    /**
     * Gives the view model the preselected category before any view or page exists.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        TAG.dLog("onCreate(savedInstanceState: $savedInstanceState)")
        viewModel.setup(
            selectCategory = selectCategoryLazy.value
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TAG.dLog("onCreateView(inflater: $inflater, container: $container, savedInstanceState: $savedInstanceState)")
        return FragmentValviLiaCategoryBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment holds no reference to a destroyed view hierarchy.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        TAG.dLog("onViewCreated(view: $view, savedInstanceState: $savedInstanceState)")
        super.onViewCreated(view, savedInstanceState)
        // The child fragment manager is used so that the pages' lifecycle follows this fragment.
        val adapter = CategoryPagerAdapter(childFragmentManager)
            .also {
                pagerAdapter = it
            }
        binding?.run {
            categoryPager.adapter = adapter
            categoryPager.setCurrentItem(0, false)
            // With scrolling turned off, the page changes only through the setCurrentItem calls in
            // the callbacks below.
            categoryPager.setScrollable(false)
            (pagerAdapter?.instantiateItem(categoryPager, 0) as? YLValviLiaCategoryChildFragment)
                ?.apply {
                    // instantiateItem returns page 0, creating it through getItem if needed, so
                    // the page can be shown and seeded with the preselected category.
                    showView()
                    setChildCategory(selectCategoryLazy.value)
                }
            root.apply {
                // The root must be focusable and focused in touch mode so that key events reach
                // CategoryBackKeyListener.
                isFocusableInTouchMode = true
                requestFocus()
                setOnKeyListener(CategoryBackKeyListener(this@YLValviLiaCategoryFragment, this@run))
            }
        }
    }

    override fun backCategory(position: Int) {
        if (isTransitioning) return
        isTransitioning = true
        // The target page is shown and reloaded before the animated scroll, so it holds fresh data
        // when it slides into view.
        binding?.run {
            (pagerAdapter?.instantiateItem(categoryPager, position) as? YLValviLiaCategoryChildFragment)
                ?.apply {
                    showView()
                    reloadData()
                }
            categoryPager.setCurrentItem(position, true)
        }
        isTransitioning = false
    }

    override fun goChild(parent: QueryParamInfo.SingleSelectionParam) {
        TAG.dLog("goChild(parent: $parent)")
        pagerAdapter?.run {
            binding?.run {
                // The page index is the breadcrumb depth minus one. For example, a breadcrumb of
                // three entries moves the pager to page 2.
                categoryPager?.setCurrentItem(parent.idBreadCrumb.size - 1, true)
            }
            // currentFragment is whatever setPrimaryItem recorded most recently.
            currentFragment?.apply {
                showView()
                setChildCategory(parent)
                reloadData()
            }
        }
    }

    override fun closeCategory() {
        if (isTransitioning) return
        isTransitioning = true
        binding?.run {
            val current = categoryPager.currentItem
            // Page 0 has no earlier page, so a page is hidden only when the pager is past the
            // first position.
            if (current > 0) {
                (pagerAdapter?.instantiateItem(categoryPager, current - 1) as? YLValviLiaCategoryChildFragment)
                    ?.apply {
                        hideView()
                    }
            }
        }
        fragmentManager?.popBackStack()
    }

    override fun changeParam(category: QueryParamInfo.SingleSelectionParam) {
        TAG.dLog("changeParam(category: $category)")
        // The listener is told of the choice before the close is scheduled.
        listener.changeParam(category)
        // The 120 ms delay is posted on the view, so if the view is already gone nothing is
        // scheduled and the fragment stays open.
        view?.postDelayed({ closeCategory() }, 120)
    }

    /**
     * Every page is a new child fragment built from the same arguments and the shared view model,
     * and it differs only by its position.
     */
    inner class CategoryPagerAdapter(fm: FragmentManager) : FragmentStatePagerAdapter(fm) {
        var currentFragment: YLValviLiaCategoryChildFragment? = null
        override fun getItem(position: Int): YLValviLiaCategoryChildFragment {
            return YLValviLiaCategoryChildFragment.newInstance(titleLazy.value, categoryInfoLazy.value, position, appearanceLazy.value, viewModel)
        }

        override fun getCount(): Int = CATEGORY_PAGE_MAX

        override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
            TAG.dLog("setPrimaryItem(container: $container, position: $position, obj: $obj)")
            // Stores null when the primary object is not a YLValviLiaCategoryChildFragment.
            currentFragment = obj as? YLValviLiaCategoryChildFragment
            super.setPrimaryItem(container, position, obj)
        }
    }

    interface SearchParamChangeListener {
        /**
         * Takes the base parameter type; changeParam above passes a SingleSelectionParam.
         */
        fun changeParam(item: QueryParamInfo.BaseParam)
    }
}
