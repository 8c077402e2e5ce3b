/*
 * Shows a photo album as a vertical list, with the views built in code as a FrameLayout holding a
 * RecyclerView. onCreateView builds the views, and onViewCreated attaches the adapter and starts
 * two collectors that run only while the view is at least STARTED. onResume asks the view model to
 * reload every time the fragment resumes. Status updates drive the screen: a single-cell result
 * replaces the parent's content with a detail fragment, any other cell count fills the list and
 * sends screen tracking, and errors show an error view. Cache errors appear as a snackbar with a
 * reload action.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentTransaction
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.features.photo.presentation.view.adapter.CellPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel

class YLPhotoFragment : Hilt_YLPhotoFragment() {

    /**
     * Nullable because it is recreated in onViewCreated and cleared in onDestroy.
     */
    private var adapter: CellPhotoAdapter? = null

    private var recyclerView: RecyclerView? = null

    /**
     * Hilt's creation callback passes a YLPhotoViewModelCreator built from this fragment into the
     * view model's creation.
     */
    private val viewModel: YLPhotoViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback(YLPhotoViewModelCreator(this))
        }
    )

    private fun adapterOnClick(cell: YLPhotoCell) {
        // Does nothing once the adapter has been cleared. Otherwise it redirects to the tapped
        // cell's link and sends the whole current list as JSON under "list_items".
        adapter?.let { adapter ->
            val cells = adapter.currentList
            YLRedirectConfig.from(this).fakeEntry(cell.link)
                .putBundle(
                    "list_items",
                    YLGsonUtil.gson().toJson(cells)
                )
                .redirect()
        }
    }

    private fun sendScreenTrackingForPhotoAlbum(title: String, id: String) {
        // If arguments are null, nothing is sent. A missing flag defaults to false, so tracking is
        // sent unless the fragment is marked as inside a scroll menu.
        arguments?.getBoolean("BUNDLE_IS_IN_SCROLL_MENU", false)?.let {
            if (!it) {
                activity?.let { activity ->
                    AnalyticsManager.sendScreenTrackingForPhotoAlbum(
                        activity, title, id
                    )
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ) = FrameLayout(requireContext()).also {
        recyclerView = RecyclerView(requireContext()).apply {
            // Vertical, non-reversed layout, so cells run top to bottom.
            layoutManager = LinearLayoutManager(
                requireContext(),
                RecyclerView.VERTICAL,
                false
            )
        }.also { recyclerView ->
            it.addView(recyclerView)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Drops the view and adapter references so late callbacks see null and skip their work.
        recyclerView = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so returning to this screen always fetches again.
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)
        adapter = CellPhotoAdapter(
            requireActivity(),
            ::adapterOnClick
        )
        recyclerView?.adapter = adapter
        viewLifecycleOwner.lifecycleScope.launch {
            // Collection stops below STARTED and restarts on each start, so the latest status is
            // handled again.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.status.collect {
                    // Initial and Loading emissions change nothing on screen.
                    when (it) {
                        is YLPhotoViewModel.Status.Initial, is YLPhotoViewModel.Status.Loading -> {
                        }
                        is YLPhotoViewModel.Status.Success -> {
                            // With exactly one cell the list is skipped and the detail view opens
                            // directly. For example, an album whose cells list has size 1 never
                            // reaches the adapter.
                            if (it.data.cells.size == 1) {
                                // Copies this fragment's arguments so the detail fragment keeps
                                // them, plus the cell link as JSON under "link".
                                val bundle = Bundle(arguments)
                                val cell = it.data.cells.first()

                                val fragment = YLPhotoDetailFragment()
                                bundle.putString(
                                    "link",
                                    YLGsonUtil.gson().toJson(cell.link)
                                )
                                // Without a parent fragment this emission is skipped and nothing
                                // is replaced.
                                fragment.arguments = bundle

                                (parentFragment ?: return@collect).childFragmentManager
                                    .beginTransaction()
                                    .replace(R.id.content_fragment, fragment)
                                    .setTransition(FragmentTransaction.TRANSIT_NONE)
                                    .commit()
                            } else {
                                // Reached for zero cells as well as for two or more.
                                adapter?.submitList(it.data.cells)
                                sendScreenTrackingForPhotoAlbum(it.data.title, it.data.id)
                            }
                        }
                        is YLPhotoViewModel.Status.Error -> {
                            // The error type selects the action set, built from a reload action
                            // and a back-press handler on this fragment.
                            showErrorView(
                                it.errorType,
                                ErrorActionType.fromErrorType(
                                    it.errorType,
                                    PhotoReloadAction(this@YLPhotoFragment),
                                    YLPhotoBackPressHandler(this@YLPhotoFragment)
                                )
                            )
                        }
                    }
                }
            }
        }
        // This collector is launched in its own coroutine, so it runs alongside the status
        // collector and shares the view lifecycle scope.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showCacheError.collect {
                    // Null emissions are ignored, and only a non-null cache error shows a
                    // snackbar.
                    it?.let {
                        showReloadDataErrorSnackbar(it, YLPhotoReloadAction(this@YLPhotoFragment))
                    }
                }
            }
        }
    }

    /**
     * Delegates to the view model; the reload actions given to the error view and snackbar call
     * back into this fragment.
     */
    override fun reloadData() {
        viewModel.reloadData()
    }
}
