/*
 * Lists the videos that a view model, created with the tab link's href, loads. They appear in a
 * RecyclerView with a Compose loading layer on top. While the view is at least STARTED, one
 * collector turns the status into the overlay, the list or an error view, and another shows a
 * reload snackbar for cache errors. Every onResume asks the view model to reload. A tap sends
 * video files and HLS playlists to VideoPlayerActivity. Any other link is treated as YouTube and
 * opens either in YoutubeVideoPlayerActivity or through a vnd.youtube intent, depending on the
 * view model's play type.
 */
package li.yapp.sdk.features.video.presentation.view

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import coil.load
import dagger.hilt.android.AndroidEntryPoint
import dagger.hilt.android.lifecycle.withCreationCallback
import javax.inject.Inject
import kotlinx.coroutines.launch
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.hideErrorView
import li.yapp.sdk.core.presentation.extension.makeLoadDataErrorSnackbar
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.features.video.domain.entry.YLVideoContent
import li.yapp.sdk.features.video.domain.entry.YLVideoData
import li.yapp.sdk.features.video.presentation.viewmodel.YLVideoViewModel

/**
 * 動画一覧の画面。タブバーのリンクの一覧を読み込み、動画を並べる。
 * 動画ファイルと HLS はアプリ内で、YouTube は設定に応じてアプリ内か YouTube アプリで再生する。
 */
@AndroidEntryPoint
class YLVideoFragment : Hilt_YLVideoFragment() {

    @Inject
    lateinit var applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase

    @Inject
    lateinit var router: Router

    /**
     * The view model is created lazily, so tabbarLink.href is read at the first access of
     * viewModel, which is in onViewCreated.
     */
    private val viewModel: YLVideoViewModel by viewModels(
        extrasProducer = {
            defaultViewModelCreationExtras.withCreationCallback<YLVideoViewModel.Factory> { factory ->
                factory.create(tabbarLink.href)
            }
        }
    )

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no views after its
     * view is destroyed.
     */
    private var recyclerView: RecyclerView? = null

    private var adapter: MyAdapter? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = FrameLayout(requireContext()).also { root ->
        recyclerView = RecyclerView(requireContext()).also { root.addView(it) }
        // The loading screen sits above the list until the first result arrives.
        root.addView(ComposeView(requireContext()).apply {
            // The tag lets the status collector find this layer with findViewWithTag.
            tag = TAG_LOADING
            setContent { YappliThemeLambda() }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The adapter calls back through a reference to onItemClick, so row taps reach the routing
        // logic below.
        adapter = MyAdapter(::onItemClick)
        recyclerView?.adapter = adapter
        // repeatOnLifecycle cancels both collectors when the view stops and restarts them when it
        // starts again. Being tied to viewLifecycleOwner, it also ends with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    viewModel.status.collect { status ->
                        view.findViewWithTag<View>(TAG_LOADING)?.visibility =
                            if (status is YLVideoViewModel.Status.Loading) View.VISIBLE else View.GONE
                        // Success lays out the data. Error shows the error view with a reload
                        // action for this fragment and a back action through the activity's
                        // dispatcher. Every other status changes only the overlay's visibility.
                        when (status) {
                            is YLVideoViewModel.Status.Success -> showData(status.data)
                            is YLVideoViewModel.Status.Error -> showErrorView(
                                status.errorType,
                                ErrorActionType.fromErrorType(
                                    status.errorType,
                                    ReloadDataAction(this@YLVideoFragment),
                                    { activity?.onBackPressedDispatcher?.onBackPressed() }
                                )
                            )
                            else -> Unit
                        }
                    }
                }
                launch {
                    viewModel.cacheErrorType.collect { errorType ->
                        // A null value means the data is fresh, so there is no warning to show.
                        errorType ?: return@collect
                        // Without an activity no snackbar is shown. The snackbar's button goes
                        // through reload, so any error view is hidden before reloading.
                        activity?.makeLoadDataErrorSnackbar(view, errorType, View.OnClickListener { v -> reload(v) })?.show()
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs on the first resume and on every return to this screen.
        reloadData()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        recyclerView = null
        adapter = null
    }

    /**
     * onResume and reload both reach the view model through this method.
     */
    override fun reloadData() {
        viewModel.reloadData()
    }

    /**
     * 再読み込みボタン (エラー表示やスナックバー) から呼ばれる。
     */
    fun reload(view: View?) {
        // The error view is hidden first so it does not stay over the list while the new request
        // runs.
        hideErrorView()
        reloadData()
    }

    private fun showData(data: YLVideoData) {
        // GRID gives two columns per row. Any other style gives a single column. The layout
        // manager is set again on each Success.
        recyclerView?.layoutManager = if (data.style == YLVideoData.Style.GRID) {
            GridLayoutManager(requireContext(), 2)
        } else {
            LinearLayoutManager(requireContext())
        }
        adapter?.submit(data.contents)
    }

    private fun onItemClick(content: YLVideoContent) {
        // A tap after the fragment is detached has no context and is ignored.
        val context = context ?: return
        // A null linkType becomes empty, matches none of the three video types, and so takes the
        // YouTube branch.
        val type = content.linkType.orEmpty()
        // For example, "video/mp4" or either HLS playlist type opens the in-app player with
        // autoplay on.
        val intent = when {
            // Video files and HLS playlists play in the app.
            type.startsWith("video/") || type == "application/x-mpegURL" || type == "application/vnd.apple.mpegURL" ->
                VideoPlayerActivity.createVideoIntent(context, content.linkUri.toString(), true, content.title, content.id)
            else -> {
                // The YouTube id is the third path segment, e.g. "/embed/abc" gives "abc".
                val videoId = content.linkUri.path?.split("/")?.getOrNull(2).orEmpty()
                // A path with fewer than three parts, such as "/abc" splitting into "" and "abc",
                // gives an empty id.
                if (viewModel.youtubePlayType == YLVideoData.YoutubePlayType.IN_APP) {
                    YoutubeVideoPlayerActivity.createIntent(context, videoId, content.title, content.id)
                } else {
                    // Any other play type hands the id to an app that handles the vnd.youtube
                    // scheme, and also passes the id as the VIDEO_ID extra.
                    Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:$videoId")).putExtra("VIDEO_ID", videoId)
                }
            }
        }
        startActivity(intent)
    }

    /**
     * 動画の一覧: サムネイルとタイトル。タップで onItemClick を呼ぶ。
     */
    class MyAdapter(@JvmField val onItemClick: (YLVideoContent) -> Unit) : RecyclerView.Adapter<MyAdapter.ViewHolder>() {
        private var items: List<YLVideoContent> = emptyList()

        fun submit(items: List<YLVideoContent>) {
            this.items = items
            // No diff is computed, so every row is rebound after each submit.
            notifyDataSetChanged()
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            // Converts 8 dp to pixels for the current density. At density 2.0 it gives 16 px, and
            // toInt drops any fraction.
            val padding = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8f, context.resources.displayMetrics).toInt()
            val image = ImageView(context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // With full width and wrap-content height, adjustViewBounds lets the image's
                // height follow its aspect ratio.
                adjustViewBounds = true
            }
            val title = TextView(context).apply { setPadding(0, padding, 0, 0) }
            val root = LinearLayout(context).apply {
                orientation = LinearLayout.VERTICAL
                setPadding(padding, padding, padding, padding)
                // RecyclerView.LayoutParams are needed because the row's parent is the
                // RecyclerView.
                layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                addView(title)
            }
            return ViewHolder(root, image, title)
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val item = items[position]
            holder.title.text = item.title
            // The image load and the click listener are reset on every bind, so a recycled row
            // shows and reports its current item.
            holder.image.load(item.imageUrlString)
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        class ViewHolder(view: View, val image: ImageView, val title: TextView) : RecyclerView.ViewHolder(view)
    }

    companion object {
        private const val TAG_LOADING = "YLVideoFragment.loading"
    }
}
