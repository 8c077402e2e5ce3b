package li.yapp.sdk.features.news.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig
import li.yapp.sdk.core.presentation.util.YLNavigationBar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCustomize
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell
import li.yapp.sdk.features.news.presentation.YLDrasaTraActivityResultCallback
import li.yapp.sdk.features.news.presentation.viewmodel.YLDrasaTraViewModel

/**
 * The news list: one row per article of the tab's feed (the rows of the news search); a row opens
 * its article, and the navigation bar's search button searches the feed.
 */
class YLNewsFragment : YLBaseFragment(), YLDrasaTraCell.Callback, ActionBarCustomize {

    /** The news search's view model lends its use case, which reads a feed into rows. */
    private val viewModel: YLDrasaTraViewModel by activityViewModels()

    /**
     * Null until onCreateView; it stays set after the view is destroyed.
     */
    private var adapter: YLDrasaTraActivity.Adapter? = null

    /** The app's navigation bar buttons and a search button. */
    override val customActionBarCreator = MutableStateFlow(YLNavigationBar.withSearchButton({ navigationTitle }, android.R.string.search_go) { showSearch() })

    override val needsActionBarOverlap = MutableStateFlow(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val list = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(context)
            // The fragment keeps the adapter so that reloadData can submit rows to it.
            adapter = YLDrasaTraActivity.Adapter(context).also { this@YLNewsFragment.adapter = it }
        }
        return FrameLayout(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reloadData()
    }

    override fun reloadData() {
        // Tied to the view lifecycle, so a load still in flight is cancelled when the view is
        // destroyed and never touches a list that is gone.
        viewLifecycleOwner.lifecycleScope.launch {
            // The fragment passes itself as the cell callback, so row taps come to onCellClick
            // here and not to the view model.
            viewModel.useCase.reloadData(tabbarLink.href, this@YLNewsFragment)
                .onSuccess {
                    hideErrorView()
                    adapter?.submitList(it)
                }
                .onFailure {
                    val errorType = ErrorType.fromNetWorkError(it)
                    // Retry runs reloadData again; the other action pops back.
                    showErrorView(errorType, ErrorActionType.fromErrorType(errorType, { reloadData() }, { onPopBackStackWithHook() }))
                }
        }
    }

    /**
     * Opens the news search over this feed; the article chosen there opens through the router
     * (YLDrasaTraActivityResultCallback).
     */
    private fun showSearch() {
        (requireActivity().application as BaseApplication).anywhereActivityResultLauncher.startActivityForResult(
            YLDrasaTraActivity.createLaunchIntent(requireContext(), Uri.parse(tabbarLink.href)),
            YLDrasaTraActivityResultCallback::class.java
        )
    }

    override fun onCellClick(cell: YLDrasaTraCell) {
        val link = cell.link ?: return
        // A row without a link ignores the tap; a linked row opens through a redirect built from a
        // fake entry for that link.
        YLRedirectConfig.from(this).fakeEntry(link).redirect()
    }
}
