/*
 * Shows stamp cards as horizontal ViewPager2 pages, oldest first and newest last, with a row of
 * dot indicators. reloadData fetches the list from tabbarLink.href, keeps one link per entry,
 * reverses the order and jumps to the last page. onResume triggers that reload unless the current
 * page has a wait dialog open. On first view, a query string is cut from tabbarLink.href and
 * handed to the adapter, which gives it once to the last page's fragment and then clears it in
 * both places through the listener.
 */
package li.yapp.sdk.features.weldetor.presentation.view

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.Toast
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.cacheableData
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentScrollWeldetorBinding
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorListJSON
import li.yapp.sdk.model.api.YLService
import li.yapp.sdk.model.gson.YLLink

@AndroidEntryPoint
class YLScrollWeldetorFragment : Hilt_YLScrollWeldetorFragment() {

    /**
     * Must be set before reloadData runs, or reading it throws
     * UninitializedPropertyAccessException.
     */
    lateinit var apiService: YLService

    private var viewPager: ViewPager2? = null
    private var adapter: WeldetorPagerAdapter? = null

    private var layoutInflater: LayoutInflater? = null
    private var pageControl: LinearLayout? = null

    /**
     * Kept as a fragment field so it outlives view recreation; null means it was never present or
     * was already used by a page.
     */
    private var query: String? = null

    override fun onCreateView(inflater : LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        layoutInflater = inflater

        val binding = FragmentScrollWeldetorBinding.inflate(inflater, container, false)

        viewPager = binding.viewPager
        pageControl = binding.pageControl

        // Example: href ".../cards?a=1" gives query "a=1" and href ".../cards". On later views the
        // href has no query, so this finds nothing new.
        if (query == null) {
            // apply URL query parameters to First View
            val uri = Uri.parse(tabbarLink.href)
            // The also block only runs when a query exists, so an href without one is left
            // untouched.
            query = uri.query?.also {
                tabbarLink.href = uri.buildUpon().clearQuery().toString()
            }
        }

        // A fresh adapter is made for each view, with no links until reloadData fills them.
        adapter = WeldetorPagerAdapter(
            fragment = this,
            query = query,
            removeStampEventListener = removeStampEventListener
        )

        viewPager?.adapter = adapter
        // The pager does not save or restore its own position; reloadData always moves it to the
        // last page instead.
        viewPager?.isSaveEnabled = false
        viewPager?.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageSelected(position: Int) {

                super.onPageSelected(position)

                // Skips the rebuild when the fragment is no longer attached to an activity.
                if (activity != null) {

                    // The dots are rebuilt from scratch on every selection rather than updated in
                    // place.
                    pageControl?.removeAllViews()

                    adapter?.apply {
                        val count = itemCount

                        // With 4 pages, position 3 hides the row, while position 1 shows four dots
                        // with the second one lit. INVISIBLE keeps the row's space, so the layout
                        // does not jump.
                        if (position == count - 1) {
                            // Last page...
                            pageControl?.visibility = View.INVISIBLE
                        } else {
                            pageControl?.visibility = View.VISIBLE

                            for (i in 0 until count) {
                                // The container is passed for layout params only; addView below
                                // does the attaching.
                                val imageView = layoutInflater?.inflate(
                                        R.layout.weldetor_page_control_circle,
                                        pageControl,
                                        false
                                ) as ImageView?

                                if (i == position && imageView != null) {
                                    imageView.setImageDrawable(
                                        ResourcesCompat.getDrawable(
                                            resources,
                                            R.drawable.weldetor_page_control_circle_on,
                                            null
                                        )
                                    )
                                }

                                pageControl?.addView(imageView)
                            } // end for

                        } // end if
                    } // end adapter
                } // end activity
            } // end onPageSelected
        }) // end onPageChangeListener

        return binding.root
    }

    override fun onResume() {
        super.onResume()
        val adapter = adapter ?: return
        val viewPager = viewPager ?: return
        if (adapter.itemCount > 0) {
            // FragmentStateAdapter tags its pages with "f" + item id
            val fragment = childFragmentManager.findFragmentByTag("f${viewPager.currentItem}") as? YLWeldetorFragment
            // Leaves the pager alone while that page shows its wait dialog, because a reload would
            // rebuild the pages under it.
            if (fragment != null && fragment.existsWaitDialog()) {
                return
            }
        }
        // Runs on every resume, including the first one, which is where the initial load happens.
        reloadData()
    }

    private val removeStampEventListener = object : RemoveStampEventQueryListener {
        override fun removeStampEventQuery() {
            query = null
        }
    }

    // ViewPager2 with Adapter
    private class WeldetorPagerAdapter internal constructor(
        fragment: Fragment,
        query: String?,
        private val removeStampEventListener: RemoveStampEventQueryListener,
    ) : FragmentStateAdapter(fragment) {

        var query: String? = null
        var links: List<YLLink> = ArrayList()

        override fun getItemCount(): Int {
            return links.size
        }

        override fun createFragment(position: Int): Fragment {
            // Only the last position gets the query: with 3 links, page 2 does. Pages are created
            // lazily, so the query goes to whichever fragment is built there first. Clearing it
            // afterwards means a rebuilt last page gets null.
            return if (position == links.size - 1 && query != null) {
                YLWeldetorFragment.newInstance(
                    link = links[position],
                    stampEventQuery = query
                )
                    .also {
                        this.query = null
                        removeStampEventListener.removeStampEventQuery()
                    }
            } else {
                YLWeldetorFragment.newInstance(link = links[position], stampEventQuery = null)
            }
        }

        /**
         * Runs after the property initializer on the line above, so the constructor value replaces
         * the initial null.
         */
        init {
            this.query = query
        }
    }

    interface RemoveStampEventQueryListener {
        fun removeStampEventQuery()
    }

    companion object {
        private val TAG = YLScrollWeldetorFragment::class.java.simpleName
    }

    override fun reloadData() {
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                // The result may come from cache, and it can carry the network exception alongside
                // the data.
                val result = apiService.getWeldeTorList(tabbarLink.href).cacheableData()
                val json: YLWeldetorListJSON = result.get()
                adapter?.let { adapter ->
                    val addedNewCard = adapter.itemCount > 0 && json.feed.entry.size > adapter.itemCount
                    // Each entry uses its first link that passes both filters; if none passes,
                    // first throws and the catch below shows the error view. asReversed makes the
                    // response's first entry the last page.
                    adapter.links = json.feed.entry.map { entry -> entry.link.first { JsonLinkFilter.INSTANCE.invoke(it) && HrefLinkFilter.INSTANCE.invoke(it) } }.asReversed()
                    // The whole list is replaced, so every page is invalidated.
                    adapter.notifyDataSetChanged()
                    viewPager?.setCurrentItem(adapter.itemCount - 1)
                    if (addedNewCard) {
                        Toast.makeText(activity, R.string.message_weldetor_added_new_card, Toast.LENGTH_SHORT).show()
                    }
                }
                // Cached data is already on screen here, so a failed refresh only gets a snackbar
                // with a retry instead of the full error view.
                if (result.isCache && result.exception != null) {
                    val errorType = ErrorType.fromNetWorkError(result.exception!!)
                    activity?.makeLoadDataErrorSnackbar(
                        requireView(),
                        errorType,
                    ) { reloadData() }?.show()
                }
            } catch (e: Throwable) {
                Log.e(TAG, e.message ?: "Failed to load data")
                // Any failure, including parsing or link selection, replaces the content with the
                // error view. Reload hides that view first, and back goes through the activity's
                // back dispatcher.
                val errorType = ErrorType.fromNetWorkError(e)
                val errorActionType =
                    ErrorActionType.fromErrorType(
                        errorType = errorType,
                        onReload = {
                            hideErrorView()
                            reloadData()
                        },
                        onBack = { activity?.onBackPressedDispatcher?.onBackPressed() }
                    )
                showErrorView(errorType, errorActionType)
            }
        }
    }
}
