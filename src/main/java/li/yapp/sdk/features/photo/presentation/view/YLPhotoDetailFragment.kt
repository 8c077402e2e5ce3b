/*
 * Shows a photo collection as a three-column grid and opens a tapped photo through a redirect that
 * carries the whole current list and the tapped index. The view model loads the data. The fragment
 * collects its status flow to fill the adapter and send screen tracking, or to show an error view
 * with retry and back actions. A second collector, active only while the fragment is started,
 * shows a reload snackbar when the view model reports a cache error. Each resume triggers a
 * reload, so the data is fetched again whenever the screen comes back to the foreground.
 */
package li.yapp.sdk.features.photo.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import kotlinx.coroutines.launch
import java.security.InvalidParameterException
import javax.inject.Inject
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.padding
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell
import li.yapp.sdk.features.photo.presentation.view.adapter.GridPhotoAdapter
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel
import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel.Status

@AndroidEntryPoint
internal class YLPhotoDetailFragment : Hilt_YLPhotoDetailFragment() {
    companion object {}

    // The view model is created with the type (last path segment) and id taken from the tab link.
    private val viewModel by viewModels<YLPhotoDetailViewModel>(extrasProducer = {
        var link = Uri.parse(tabbarLink.href)
        var type = link.lastPathSegment ?: throw InvalidParameterException()
        var id = link.getQueryParameter("id") ?: throw InvalidParameterException()
        defaultViewModelCreationExtras.withCreationCallback<YLPhotoDetailViewModel.Factory> { factory ->
            factory.create(type, id)
        }
    })

    /**
     * Handed to the grid adapter, which uses it to load the tile images.
     */
    @Inject
    lateinit var imageLoader: coil.ImageLoader

    /**
     * Created in onCreateView and cleared in onDestroy, so every use goes through a safe call.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * Created in onViewCreated and cleared in onDestroy, so every use goes through a safe call.
     */
    private var adapter: GridPhotoAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val layout = FrameLayout(requireContext())

        recyclerView = RecyclerView(requireContext()).apply {
            // Three spans with vertical, non-reversed scrolling; with the default span lookup each
            // cell fills one span, so each row holds three photos.
            layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
            padding = RectDp(5.dp, 0.dp, 5.dp, 0.dp)
        }

        layout.addView(recyclerView)
        return layout
    }

    override fun onDestroy() {
        super.onDestroy()
        recyclerView = null
        adapter = null
    }

    override fun onResume() {
        super.onResume()
        reloadData()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        YLCustomView.customFragmentView(this, view)

        // The click callback reads the adapter field, not the instance built here, so a tap does
        // nothing once the field is cleared. The whole current list is serialized to JSON under
        // "list_items", and the position is passed as a string under "index". For example, tapping
        // the fourth tile sends "3".
        adapter = GridPhotoAdapter(imageLoader, requireActivity()) { item: YLPhotoDetailCell, idx: Int ->
            adapter?.let { adapter ->
                YLRedirectConfig.from(this)
                    .fakeEntry(item.link)
                    .putBundle("list_items", YLGsonUtil.gson().toJson(adapter.currentList))
                    .putBundle("index", idx.toString())
                    .redirect()
            }
        }
        recyclerView?.adapter = adapter

        // This collector does not use repeatOnLifecycle, so it keeps handling status updates while
        // stopped, until the view is destroyed. Initial and Loading leave the grid as it was.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.status.collect {
                when (it) {
                    is Status.Initial, is Status.Loading -> {
                    }
                    is Status.Success -> {
                        val data = it.data
                        adapter?.useSquareImage = data.isSquare
                        adapter?.submitList(data.cells)
                        activity?.let { activity -> AnalyticsManager.sendScreenTrackingForPhotoMaster(activity, data.title, data.id) }
                    }
                    is Status.Error -> {
                        // ErrorActionType.fromErrorType picks the action for the error type, given
                        // a retry that reloads and a back action that goes through the activity's
                        // back-pressed dispatcher.
                        showErrorView(
                            it.errorType,
                            ErrorActionType.fromErrorType(
                                it.errorType,
                                { reloadData() },
                                { requireActivity().onBackPressedDispatcher.onBackPressed() }
                            )
                        )
                    }
                }
            }
        }

        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.showCacheError.collect {
                    // A null value means there is no cache error to report, so no snackbar is
                    // shown.
                    if (it != null) {
                        showReloadDataErrorSnackbar(it) { reloadData() }
                    }
                }
            }
        }
    }

    /**
     * Called from onResume, the error view's retry and the snackbar action, and handed straight to
     * the view model.
     */
    override fun reloadData() {
        viewModel.reloadData()
    }
}
