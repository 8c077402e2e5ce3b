/*
 * Shows the user's favourites in a list and keeps that list current. Every reload goes through
 * reloadData, which passes an id taken from the request URL to the view model. Reloads run on each
 * resume, on each saved-favourites event while the fragment is started, and from the snackbar's
 * retry action. While the view is started, the view model's three flows are collected: uiState
 * drives render, emptyMessageColor tints the empty message, and reloadSnackBarError shows a
 * snackbar. A Success state refills the adapter, and a tap on a row goes back through onEntryClick
 * to the router.
 */
package li.yapp.sdk.features.favorite.presentation.view

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.analytics.constants.AnalyticsScreen
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.event.EventSingleton
import li.yapp.sdk.features.favorite.data.api.YLFavoriteJSON
import li.yapp.sdk.features.favorite.presentation.viewmodel.FavoriteViewModel

/**
 * お気に入り一覧画面: the entries the user marked as favourites; a tap opens the entry.
 */
@AndroidEntryPoint
class YLFavoriteFragment : Hilt_YLFavoriteFragment() {

    private val viewModel: FavoriteViewModel by viewModels()

    private val adapter = FavoriteAdapter(this)
    private var emptyMessage: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This uses the fragment's own lifecycle rather than the view's, so there is one collector
        // per fragment. It is cancelled on stop and started again on start, and each
        // saved-favourites event triggers a full reload.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                EventSingleton.savedFavorites.events.collect { reloadData() }
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_favorite, container, false)
        // The !! throws at inflate time if the layout has no favoriteList, so a layout change must
        // keep that id.
        val list = view.findViewById<RecyclerView>(R.id.favoriteList)!!
        list.layoutManager = LinearLayoutManager(inflater.context)
        list.adapter = adapter
        // The field stays nullable because findViewById can return null. The flows in
        // onViewCreated and render guard it with ?. so that a missing view is skipped.
        emptyMessage = view.findViewById(R.id.emptyMessage)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each flow gets its own child coroutine, because collect suspends until its flow ends.
        // Collecting the flows one after another could starve the later ones.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch { viewModel.uiState.collect { render(it) } }
                launch { viewModel.emptyMessageColor.collect { emptyMessage?.setTextColor(it) } }
                launch {
                    // The snackbar's action calls reloadData, so the retry asks for the same
                    // favourite id again.
                    viewModel.reloadSnackBarError.collect { errorType ->
                        activity?.makeLoadDataErrorSnackbar(view, errorType) { reloadData() }?.show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The list reloads on every resume, so it picks up changes made while another screen was
        // in front.
        reloadData()
    }

    /** The favourite page is asked for by its id, the last path segment of the link. */
    override fun reloadData() {
        // The URL comes from the arguments and falls back to tabbarLink.href when there are no
        // arguments or the URL key is missing. A path ending in /favorite/abc gives the id "abc".
        // A URL with no path segment gives an empty id through orEmpty.
        val url = arguments?.getString(YLRouter.BUNDLE_REQUEST_URL) ?: tabbarLink.href
        viewModel.reloadData(Uri.parse(url).lastPathSegment.orEmpty())
    }

    private fun render(state: FavoriteViewModel.UiState) {
        // UiState values other than Success and Error fall to the else branch and leave the screen
        // as it is.
        when (state) {
            is FavoriteViewModel.UiState.Success -> {
                hideErrorView()
                val feed = state.data.feed
                // The entries replace the adapter's whole list, and notifyDataSetChanged rebinds
                // every row because no diff is computed.
                adapter.entries = feed.entry.toList()
                adapter.notifyDataSetChanged()
                // The empty message is shown only when the new list has no entries. It is hidden
                // again as soon as a reload returns at least one entry.
                emptyMessage?.visibility = if (adapter.entries.isEmpty()) View.VISIBLE else View.GONE
                // A screen view with the feed's title and id is sent on every Success, so each
                // reload sends it again. Nothing is sent when the fragment is detached from its
                // activity.
                activity?.let { AnalyticsManager.sendScreen(it, AnalyticsScreen.FAVORITE, feed.title, feed.id) }
            }
            is FavoriteViewModel.UiState.Error -> showErrorView(
                errorType = state.errorType,
                actionType = ErrorActionType.fromErrorType(
                    errorType = state.errorType,
                    onReload = ErrorRetryAction(this),
                    onBack = FavoriteBackPressedAction(this)
                )
            )
            else -> Unit
        }
    }

    /**
     * The adapter calls this for a tapped row, and the router opens the entry.
     */
    fun onEntryClick(entry: YLFavoriteJSON.Entry) {
        YLRouter.redirectToActivity(this, entry)
    }

    /**
     * The adapter holds the fragment only so that taps can be routed back to it. render assigns
     * entries, and the adapter never changes them itself.
     */
    class FavoriteAdapter(private val fragment: YLFavoriteFragment) : RecyclerView.Adapter<FavoriteAdapter.ViewHolder>() {
        var entries: List<YLFavoriteJSON.Entry> = emptyList()

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            // These are the ids of the platform's two-line list item inflated in
            // onCreateViewHolder.
            val title: TextView = view.findViewById<TextView>(android.R.id.text1)!!
            val summary: TextView = view.findViewById<TextView>(android.R.id.text2)!!
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
            ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun getItemCount(): Int = entries.size

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val entry = entries[position]
            holder.title.text = entry.title
            holder.summary.text = entry.summary
            // An empty summary hides the second line, so that row shows only its title.
            holder.summary.visibility = if (entry.summary.isEmpty()) View.GONE else View.VISIBLE
            // The listener is set again on every bind and captures this position's entry. A
            // recycled holder therefore opens the entry it currently shows.
            holder.itemView.setOnClickListener { fragment.onEntryClick(entry) }
        }
    }
}
