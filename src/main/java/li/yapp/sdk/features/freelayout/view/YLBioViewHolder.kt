/*
 * Binds one free-layout bio cell to a RecyclerView row and tears that binding down again when the
 * row is recycled. The constructor inflates a data-binding layout chosen by `viewType`. `setData`
 * then wraps it in the row's LinearLayout, or in a CardView when the cell needs a background,
 * corner radius or elevation. It also fills the cell-specific views and starts image, video,
 * carousel or like-icon work. `onRecycled` undoes that work by returning pooled players, clearing
 * the Glide target and detaching the inflated root, so a holder can be bound again. Carousel cells
 * also reuse these holders with `onlyMeasure` set to find their tallest cell off screen.
 */
package li.yapp.sdk.features.freelayout.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ColorFilter
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.widget.ArrayAdapter
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.cardview.widget.CardView
import androidx.core.view.doOnAttach
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.databinding.ViewStubProxy
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.AspectRatioFrameLayout
import androidx.media3.ui.PlayerView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import com.joooonho.SelectableRoundedImageView
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import kotlinx.coroutines.launch
import li.yapp.sdk.BR
import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.extension.activity
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.presentation.view.customview.setSwitchOn
import li.yapp.sdk.core.presentation.view.util.binding.setCardCornerRadiusPercent
import li.yapp.sdk.core.presentation.view.util.binding.setLayoutConstraintWidthPercent
import li.yapp.sdk.core.presentation.view.util.binding.setTextStyle
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.databinding.CellBioCarouselBinding
import li.yapp.sdk.databinding.CellBioDividedBinding
import li.yapp.sdk.databinding.CellBioLikeBinding
import li.yapp.sdk.databinding.CellBioNormalBinding
import li.yapp.sdk.databinding.CellBioPrDividedBinding
import li.yapp.sdk.databinding.CellBioSearchBarBinding
import li.yapp.sdk.features.freelayout.data.IconType
import li.yapp.sdk.features.freelayout.data.YLBioCarouselCell
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.features.freelayout.data.YLBioPrDividedCell
import li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell
import li.yapp.sdk.features.freelayout.view.customview.loadImage
import li.yapp.sdk.support.YLExoPlayer
import li.yapp.sdk.support.YLGlideSupport
import java.util.concurrent.TimeUnit
import kotlin.math.min

/**
 * The row view is always a bare LinearLayout; the inflated cell layout is only added to it (or to
 * a CardView inside it) by setData, so a freshly created holder shows nothing until setData runs.
 */
class YLBioViewHolder(context: Context, viewType: Int, private val exoPlayerInstancePool: ExoPlayerInstancePool) : RecyclerView.ViewHolder(LinearLayout(context)) {
    var recyclerView: RecyclerView? = null
    /**
     * Holds only the most recent Glide request from loadImage, so onRecycled can cancel that
     * request and stop it from writing into a reused ImageView.
     */
    private var imageTarget: Target<Bitmap>? = null

    /**
     * viewType is passed straight to DataBindingUtil.inflate as the layout resource. The binding's
     * concrete class therefore decides which branch of setData and onRecycled applies, and the
     * casts there only hold when the cell type matches the layout.
     */
    private val binding: ViewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(itemView.context), viewType, null, false)

    var cell: YLBioCell? = null
        private set
    /**
     * Set to true while the holder is used only to measure carousel content. The pre-draw listener
     * below then cancels every draw, and loadImage skips the network load when the image size is
     * already known.
     */
    var onlyMeasure = false

    init {
        // Returning false from a pre-draw listener cancels that frame's drawing, so a
        // measuring-only holder is laid out but never painted.
        itemView.viewTreeObserver.addOnPreDrawListener { !onlyMeasure }
    }

    companion object {
        private const val TAG = "YLBioViewHolder"
    }

    /**
     * Shows `url` in `imageView` with a short fade-in once Glide delivers the bitmap.
     */
    private fun loadImage(imageView: SelectableRoundedImageView, url: String) {
        // The old drawable is cleared first so a recycled view never briefly shows the previous
        // cell's image, including when the new url is empty.
        imageView.setImageDrawable(null)

        if (url.isEmpty()) {
            return
        }

        // When a size can be read from the URL, a transparent GradientDrawable of that size stands
        // in for the image. The view's measured height is then correct before any bitmap arrives,
        // which is what lets measurement skip the download.
        val imageSize = YLImageUtil.parseImageUrlToSize(imageView.context, url)
        if (imageSize != null) {
            imageView.setImageDrawable(GradientDrawable().apply {
                setColor(Color.TRANSPARENT)
                setSize(imageSize.width, imageSize.height)
            })
        }

        if (onlyMeasure && imageSize != null) {
            // 計測時のみでサイズが分かる場合は画像を読み込まない
            return
        }

        // Each call replaces imageTarget, so only the latest request is cleared on recycle. The
        // 100 ms AlphaAnimation fades the bitmap in from fully transparent.
        imageTarget = YLGlideSupport.with(imageView.context).load(url, object : CustomTarget<Bitmap>() {
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                imageView.setImageBitmap(resource)
                AlphaAnimation(0.0f, 1.0f).apply {
                    duration = 100
                }.also {
                    imageView.startAnimation(it)
                }
            }

            override fun onLoadCleared(placeholder: Drawable?) {
                imageView.setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                imageView.setImageDrawable(errorDrawable)
            }
        })
    }

    /**
     * Shows and starts a pooled video player inside the lazily inflated stub when both url and
     * type are non-empty. Otherwise it tears down whatever the stub already holds and hides it.
     */
    private fun loadVideo(videoBinding: ViewStubProxy, url: String, type: String, isLoop: Boolean) {
        if (url.isNotEmpty() && type.isNotEmpty()) {
            // Making a ViewStub visible inflates it, so videoBinding.root and the lookups below
            // only resolve after this line.
            videoBinding.viewStub?.visibility = View.VISIBLE
            val playerView = videoBinding.root?.findViewById<PlayerView>(R.id.player_view)
            val loadingView = videoBinding.root?.findViewById<LottieAnimationView>(R.id.player_loading)
            val overlayView = videoBinding.root?.findViewById<View>(R.id.player_overlay)
            val playButton = videoBinding.root?.findViewById<ImageView>(R.id.play_button)

            loadingView?.let {
                // The "**" key path matches every layer of the loading animation, so the
                // color-filter callback applies to the whole animation; the indicator starts
                // hidden.
                val keyPath = KeyPath("**")
                it.addValueCallback(keyPath, LottieProperty.COLOR_FILTER, LottieValueCallback<ColorFilter>())
                it.visibility = View.GONE
            }
            if (playerView != null) {
                playerView.apply {
                    visibility = View.VISIBLE
                    // The player view stays fully transparent until onRenderedFirstFrame sets
                    // alpha to 1, so nothing shows before the first decoded frame.
                    alpha = 0f
                    context?.let { context ->
                        val mediaSource = YLExoPlayer.createMediaSource(context, Uri.parse(url), type, YLExoPlayer.Companion.VideoType.EmbedVideo)
                        // The lifecycle owner can only be found once the view is attached to a
                        // window. If no owner is found, no player is taken from the pool and the
                        // view stays transparent.
                        doOnAttach { view ->
                            view.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                                // retain runs inside the view tree's lifecycleScope, which cancels
                                // the coroutine when that lifecycle is destroyed. A null result
                                // leaves the player view without a player.
                                exoPlayerInstancePool.retain(mediaSource)?.apply {
                                    // REPEAT_MODE_ONE restarts the same item, so a looping video
                                    // never reaches STATE_ENDED and never brings the overlay back.
                                    repeatMode = if (isLoop) {
                                        Player.REPEAT_MODE_ONE
                                    } else {
                                        Player.REPEAT_MODE_OFF
                                    }
                                    prepare()
                                    playWhenReady = true
                                    volume = YLExoPlayer.Companion.VideoType.EmbedVideo.volume
                                    addListener(object : Player.Listener {
                                        override fun onIsLoadingChanged(isLoading: Boolean) {
                                            // Each loading and playing callback reads the other
                                            // flag from the player itself. The spinner therefore
                                            // shows only while the player is loading and not
                                            // playing, whatever order the two events arrive in.
                                            val isCurrentPlaying = playerView.player?.isPlaying ?: false
                                            loadingView?.visibility = if (isLoading && !isCurrentPlaying) {
                                                View.VISIBLE
                                            } else {
                                                View.GONE
                                            }
                                        }

                                        override fun onIsPlayingChanged(isPlaying: Boolean) {
                                            val isCurrentLoading = playerView.player?.isLoading ?: false

                                            loadingView?.visibility =
                                                if (isCurrentLoading && !isPlaying) {
                                                    View.VISIBLE
                                                } else {
                                                    View.GONE
                                                }
                                        }

                                        override fun onPlaybackStateChanged(playbackState: Int) {
                                            // The overlay and play button change only while
                                            // playWhenReady is true. READY hides them and ENDED
                                            // shows them again so the user can restart playback.
                                            val playWhenReady = playerView.player?.playWhenReady ?: false
                                            if (playWhenReady) {
                                                when (playbackState) {
                                                    Player.STATE_READY -> {
                                                        overlayView?.visibility = View.GONE
                                                        playButton?.visibility = View.GONE
                                                    }
                                                    Player.STATE_ENDED -> {
                                                        overlayView?.visibility = View.VISIBLE
                                                        playButton?.visibility = View.VISIBLE
                                                    }
                                                }
                                            }
                                        }

                                        override fun onRenderedFirstFrame() {
                                            playerView.alpha = 1.0f
                                        }
                                    })

                                    playerView.resizeMode = AspectRatioFrameLayout.RESIZE_MODE_FIXED_WIDTH
                                    // コントローラーの表示をキャンセルしてタップイベントを拾えないようにする
                                    playerView.useController = false
                                    playerView.player = this
                                }
                            }
                        }
                    }
                    // The click listener is set at once, but it only has a player to call after
                    // the attach coroutine has assigned one.
                    playButton?.setOnClickListener {
                        playerView.player?.play()
                    }
                }
            }
        } else {
            // root is null if the stub was never inflated, and then there is nothing to tear down.
            videoBinding.root?.let {
                val playerView = it.findViewById<PlayerView>(R.id.player_view)
                val loadingView = it.findViewById<View>(R.id.player_loading)
                val overlayView = it.findViewById<View>(R.id.player_overlay)
                val playButton = it.findViewById<ImageView>(R.id.play_button)
                // Only ExoPlayer instances go back to the pool; the player reference is then
                // cleared so the view cannot keep driving a player the pool may hand to another
                // cell.
                playerView?.player?.apply {
                    if (this is ExoPlayer) {
                        exoPlayerInstancePool.release(this)
                    }
                }
                playerView?.player = null
                playerView?.visibility = View.GONE
                loadingView?.visibility = View.GONE
                overlayView?.visibility = View.GONE
                playButton?.setOnClickListener(null)
                videoBinding.viewStub?.visibility = View.GONE
            }
        }
    }

    /**
     * recycled 時に呼び出される
     */
    fun onRecycled() {
        // Without an activity behind the context, the method returns before any cleanup, leaving
        // players, the image target and the binding as they are.
        val activity = itemView.context.activity ?: return
        binding.apply {
            // Only the normal, divided, PR divided and like layouts have a video stub; every other
            // binding skips player release.
            when (this) {
                is CellBioNormalBinding -> video
                is CellBioDividedBinding -> video
                is CellBioPrDividedBinding -> video
                is CellBioLikeBinding -> video
                else -> null
            }?.let { videoBinding ->
                    // Each layout with a video stub has its pooled player released here.
                    videoBinding.root?.findViewById<PlayerView>(R.id.player_view)?.let {
                        it.player?.apply {
                            if (this is ExoPlayer) {
                                exoPlayerInstancePool.release(this)
                            }
                        }
                        it.player = null
                    }
            }
        }
        // Runs for every layout before the Glide target is cleared.
        YLImageUtil.cleanupImage(itemView)

        // Glide rejects requests for an activity that is already destroyed, so the clear is
        // skipped then and imageTarget keeps its value.
        if (!activity.isDestroyed) {
            Glide.with(itemView).clear(imageTarget)
            imageTarget = null
        }

        // Unbinding the cell variable lets the layout stop referencing the old cell before
        // this.cell is dropped.
        binding.setVariable(BR.cell, null)

        (cell as? YLBioCarouselCell)?.dispose()
        this.cell = null

        // binding.root's parent is either itemView or the CardView made by setData. Detaching it
        // here is needed because addView in the next setData throws when the view still has a
        // parent, and itemView.removeAllViews only removes the CardView, not its child.
        val viewGroup = binding.root.parent as? ViewGroup
        viewGroup?.removeAllViews()

        ((binding as? CellBioCarouselBinding)?.carousel)?.apply {
            // The adapter lives on the carousel cell, so clearing it here unhooks this
            // RecyclerView without discarding the adapter's state.
            adapter = null
        }
    }

    /**
     * dispatchBindingImmediately = true runs executePendingBindings at the end. The measuring path
     * needs this so bound values are in the views before measure() is called.
     */
    fun setData(cell: YLBioCell, alignment: Int, dispatchBindingImmediately: Boolean = false) {
        // cell is stored before the context check, so the holder records the cell even when it
        // returns early.
        this.cell = cell
        val context = itemView.context ?: return
        val itemLayout = itemView as LinearLayout
        var cellContainer: ViewGroup = itemLayout
        itemLayout.apply {
            removeAllViews()
            gravity = alignment
            // The cell's margin is applied as padding of the outer LinearLayout, so the CardView
            // or content sits inside it.
            setPadding(cell.cellAppearance.margin.left, cell.cellAppearance.margin.top, cell.cellAppearance.margin.right, cell.cellAppearance.margin.bottom)
            // A CardView is added only when the background has some alpha, the corner radius is
            // non-zero or elevation is non-zero. With none of these the content goes straight into
            // itemView with clipping on; with a card, clipping is turned off so the card's shadow
            // can draw outside its bounds.
            if (Color.alpha(cell.cellAppearance.backgroundColor) == 0 && cell.cellAppearance.cornerRadius == 0f && cell.cellAppearance.elevation == 0) {
                clipChildren = true
                clipToPadding = true
            } else {
                clipChildren = false
                clipToPadding = false
                CardView(context).apply {
                    layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                    setCardBackgroundColor(cell.cellAppearance.backgroundColor)
                    setCardCornerRadiusPercent(cell.cellAppearance.cornerRadius)
                    // An opaque background (alpha 0xFF) always gets the cell's elevation. A
                    // translucent one keeps it only for a normal cell with an image or background
                    // image URL. For example, a divided cell with background 0x80FFFFFF gets
                    // elevation 0.
                    val elevation = if (Color.alpha(cell.cellAppearance.backgroundColor) != 0xFF) {
                        val bioNormalCell = cell as? YLBioNormalCell
                        if (bioNormalCell?.imageUrl.isNullOrEmpty().not()) {
                            cell.cellAppearance.elevation.toFloat()
                        } else if (bioNormalCell?.backgroundImageUrl.isNullOrEmpty().not()) {
                            cell.cellAppearance.elevation.toFloat()
                        } else {
                            0f
                        }
                    } else {
                        cell.cellAppearance.elevation.toFloat()
                    }
                    this.elevation = elevation
                }.also {
                    addView(it)
                    cellContainer = it
                }
            }
        }

        binding.apply {
            when (cell) {
                is YLBioNormalCell -> {
                    this as CellBioNormalBinding
                    // For measuring, the image URL falls back to backgroundImageUrl unless
                    // backgroundImageHeightFitContent is set, and then to "". For example,
                    // imageUrl "" with background "b.png" and fit-content false binds imageUrl
                    // "b.png" with no background image.
                    if (onlyMeasure) {
                        // 計測時は背景画像を使わず、画像URLか背景画像URLを画像として表示する
                        val imageUrl = cell.imageUrl.takeIf {
                            it.isNotEmpty()
                        } ?: cell.backgroundImageUrl.takeIf { !cell.backgroundImageHeightFitContent }
                        ?: ""
                        this.cell = cell.copy(
                            backgroundImageUrl = "",
                            imageUrl = imageUrl
                        )
                    } else {
                        this.cell = cell
                    }
                    // loadImage is given imageUrl from the cell passed in, not from the copy bound
                    // above.
                    backgroundImageOnce.let {
                        loadImage(it, cell.imageUrl)
                    }
                    video.let {
                        loadVideo(it, cell.videoUrl, cell.videoType, cell.isVideoLoop)
                    }
                }
                is YLBioDividedCell -> {
                    this as CellBioDividedBinding
                    this.cell = cell
                    backgroundImageOnce.let {
                        loadImage(it, cell.imageUrl)
                    }
                    video.let {
                        loadVideo(it, cell.videoUrl, cell.videoType, cell.isVideoLoop)
                    }
                }
                is YLBioSearchBarCell -> {
                    this as CellBioSearchBarBinding
                    root.isFocusable = true
                    root.isFocusableInTouchMode = true
                    this.cell = cell
                    root.context?.let { context ->
                        ArrayAdapter(context, R.layout.cell_bio_search_bar_history, R.id.keyword, cell.histories).apply {
                            // 候補のドロップが最大3件のみ表示されるように、候補のセルの高さを調整する。
                            val height = (min(3f, count.toFloat()) * search.cellHeight).toInt()
                            search.setAdapter(this)
                            search.defaultDropDownHeight = height
                            search.dropDownHeight = height
                        }
                    }
                }
                is YLBioCarouselCell -> {
                    this as CellBioCarouselBinding
                    this.cell = cell
                    // The adapter is created once and stored on the cell, so rebinding the same
                    // cell keeps its adapter and list state.
                    if (cell.adapter == null) {
                        cell.adapter = YLBioCarouselAdapter(root.context, exoPlayerInstancePool, cell.isLoop, cell.verticalAlignment)
                    }
                    carousel.apply {
                        setRecycledViewPool(RecycledViewSingleton.getSharedRecyclerViewPool(itemView.context))
                        // Scroll and fling listeners are cleared because the RecyclerView may
                        // carry ones installed by an earlier bind.
                        clearOnScrollListeners()
                        onFlingListener = null
                        setHasFixedSize(true)
                        layoutManager = object : LinearLayoutManager(carousel.context, RecyclerView.HORIZONTAL, false) {
                            private val handler = Handler(Looper.getMainLooper())
                            private var didMeasure = false

                            // Reattaching within a second of detaching cancels the pending removal
                            // posted in onDetachedFromWindow, so child views survive a short
                            // detach.
                            @SuppressLint("NotifyDataSetChanged")
                            override fun onAttachedToWindow(view: RecyclerView) {
                                super.onAttachedToWindow(view)
                                handler.removeCallbacksAndMessages(null)
                                if (didMeasure) {
                                    cell.adapter?.notifyDataSetChanged()
                                    didMeasure = false
                                }
                            }

                            override fun onDetachedFromWindow(view: RecyclerView, recycler: RecyclerView.Recycler) {
                                super.onDetachedFromWindow(view, recycler)
                                // Removal and recycling of all child views is delayed by 1000 ms
                                // after detach and runs only if the view is not attached again
                                // first.
                                handler.postDelayed({
                                    removeAndRecycleAllViews(recycler)
                                }, 1000)
                            }
                        }
                        // The adapter is set only when it differs, because setting an adapter
                        // resets the RecyclerView's children and scroll state.
                        if (adapter != cell.adapter) {
                            adapter = cell.adapter
                        }
                        (adapter as? YLBioCarouselAdapter)?.submitList(cell.cells)
                        if (cell.isAutoScroll) {
                            // Any earlier timer for this cell is disposed first, so binding the
                            // same cell again does not stack several auto-scroll subscriptions.
                            cell.autoScrollDisposable?.dispose()
                            val autoScrollObservable = Observable.interval(cell.autoScrollTimeInterval, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread())
                            val autoScrollDisposable = autoScrollObservable.subscribe {
                                // A tick scrolls only while the carousel is attached, not
                                // animating and using a LinearLayoutManager.
                                if (carousel.isAttachedToWindow && !carousel.isAnimating && (carousel.layoutManager is LinearLayoutManager)) {
                                    val currentPos = (carousel.layoutManager as LinearLayoutManager).findFirstVisibleItemPosition()
                                    // The carousel advances one item from the first visible
                                    // position, or goes to 0 when none is visible, and stops at
                                    // the end. With 4 items and first visible 3, nextPos 4 is not
                                    // below 4, so nothing scrolls.
                                    val nextPos = if (currentPos == RecyclerView.NO_POSITION) {
                                        0
                                    } else {
                                        currentPos + 1
                                    }
                                    if (nextPos < carousel.adapter?.itemCount ?: 0) {
                                        carousel.smoothScrollToPosition(nextPos)
                                    }
                                }
                            }
                            cell.autoScrollDisposable = autoScrollDisposable
                        }
                        // Sizes invisibleCarousel so its minimum height matches the tallest
                        // carousel cell, using the parent RecyclerView's width as the reference.
                        // The listener removes itself first so it runs once per registration.
                        val globalLayoutListener = object : ViewTreeObserver.OnGlobalLayoutListener {
                            override fun onGlobalLayout() {
                                recyclerView?.viewTreeObserver?.removeOnGlobalLayoutListener(this)
                                invisibleCarousel.apply {
                                    val invisibleCarousel = this
                                    YLImageUtil.cleanupImage(this)
                                    removeAllViews()
                                    minimumHeight = 0
                                    val recycledViewPool = RecycledViewSingleton.getSharedRecyclerViewPool(invisibleCarousel.context)
                                    // Holders left from the previous measuring pass are recycled,
                                    // reset to normal drawing and returned to the shared pool
                                    // before new ones are taken.
                                    val prevHolders = getTag(R.id.carouselCellsViewHolders) as? List<YLBioViewHolder>
                                    prevHolders?.forEach {
                                        it.onRecycled()
                                        it.onlyMeasure = false
                                        recycledViewPool.putRecycledView(it)
                                    }
                                    setTag(R.id.carouselCellsViewHolders, null)
                                    if (cell.cells.isNotEmpty()) {
                                        recyclerView?.width?.let { containerWidth ->
                                            val adapter = YLBioAdapter(invisibleCarousel.context, exoPlayerInstancePool)
                                            val bioViewHolders: MutableList<YLBioViewHolder> = mutableListOf()
                                            var currentViewHolder: YLBioViewHolder? = null
                                            var maxHeight = 0
                                            // Normal cells get the same image substitution as the
                                            // measuring branch of setData, so measuring sees the
                                            // image that decides their height.
                                            cell.cells.map { cell ->
                                                when (cell) {
                                                    is YLBioNormalCell -> {
                                                        cell.copy(
                                                            backgroundImageUrl = "",
                                                            imageUrl = cell.imageUrl.takeIf {
                                                                it.isNotEmpty()
                                                            } ?: cell.backgroundImageUrl
                                                            .takeIf {
                                                                !cell.backgroundImageHeightFitContent
                                                            } ?: ""
                                                        )
                                                    }
                                                    else -> {
                                                        cell
                                                    }
                                                }
                                            }.forEach { cell ->
                                                if (currentViewHolder?.itemViewType != cell.itemViewType) {
                                                    currentViewHolder?.let {
                                                        it.onlyMeasure = false
                                                        recycledViewPool.putRecycledView(it)
                                                    }
                                                    currentViewHolder =
                                                        (recycledViewPool.getRecycledView(cell.itemViewType) as? YLBioViewHolder)
                                                            ?: adapter.createViewHolder(invisibleCarousel, cell.itemViewType)
                                                }
                                                currentViewHolder?.onlyMeasure = true
                                                currentViewHolder?.setData(cell, Gravity.TOP, true)
                                                // Each cell is measured at its share of the
                                                // container width. For example, 1080 px × 0.8 gives
                                                // 864 px.
                                                val width = (containerWidth * cell.widthFraction).toInt()
                                                // When the size cannot be read from the URL, the
                                                // height is only known after the image loads. The
                                                // holder's view is therefore added to
                                                // invisibleCarousel to lay out for real and kept in
                                                // the tag list. currentViewHolder is set to null so
                                                // that holder is not reused for the next cell.
                                                if (cell.imageUrl.isNotEmpty() && YLImageUtil.parseImageUrlToSize(invisibleCarousel.context, cell.imageUrl) == null) {
                                                    // 高さがbindViewHolder直後では分からない画像。
                                                    currentViewHolder?.let {
                                                        addView(
                                                            it.itemView,
                                                            FrameLayout.LayoutParams(
                                                                width,
                                                                FrameLayout.LayoutParams.WRAP_CONTENT
                                                            )
                                                        )
                                                        bioViewHolders += (it)
                                                    }
                                                    currentViewHolder = null
                                                } else {
                                                    // サイズが分かる場合は計測のみ行う
                                                    currentViewHolder?.let {
                                                        // A known-size cell is measured at an exact width
                                                        // with unbounded height; only its height is kept,
                                                        // and the holder is cleaned up at once for reuse.
                                                        it.itemView.measure(
                                                            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                                                            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                                                        )
                                                        maxHeight = maxOf(maxHeight, it.itemView.measuredHeight)
                                                        it.onRecycled()
                                                    }
                                                }
                                            }
                                            currentViewHolder?.let {
                                                it.onlyMeasure = false
                                                recycledViewPool.putRecycledView(it)
                                            }
                                            setTag(R.id.carouselCellsViewHolders, bioViewHolders)
                                            // minimumHeight covers only the measured cells; views
                                            // added for unknown-size images contribute to the
                                            // height through their own layout.
                                            minimumHeight = maxHeight
                                        }
                                    }
                                }
                            }
                        }
                        // When the parent RecyclerView already has a width, sizing runs at once;
                        // otherwise it waits for the next global layout, and does nothing if
                        // recyclerView is null.
                        if ((recyclerView?.width ?: 0) > 0) { // 親のrecyclerViewが計算済みの場合は直に呼ぶ
                            globalLayoutListener.onGlobalLayout()
                        } else {
                            recyclerView?.viewTreeObserver?.addOnGlobalLayoutListener(globalLayoutListener)
                        }
                    }
                }
                is YLBioPrDividedCell -> {
                    this as CellBioPrDividedBinding
                    this.cell = cell
                    backgroundImageOnce.let {
                        loadImage(it, cell.imageUrl)
                    }
                    video.let {
                        loadVideo(it, cell.videoUrl, cell.videoType, cell.isVideoLoop)
                    }
                }
                is YLBioLikeCell -> {
                    this as CellBioLikeBinding
                    // The whole like layout is set up only when the cell has a like; otherwise its
                    // views keep whatever state they had.
                    cell.like?.let { like ->
                        root.setOnClickListener { _ ->
                            // The like image plays its switch animation before the cell handles the tap.
                            likeImage.click()
                            cell.onClick()
                        }
                        border.let {
                            it.loadImage(
                                cell.backgroundImageUrl,
                                cell.repeatBackgroundImage,
                                cell.backgroundImageHeightFitContent
                            )
                            it.setBorder(
                                cell.border.width.left,
                                cell.border.width.top,
                                cell.border.width.right,
                                cell.border.width.bottom,
                                cell.border.color
                            )
                            it.borderCornerRadiusPercent = cell.cellAppearance.cornerRadius
                            it.cornerRadiusPercent = cell.imageCornerRadius
                        }
                        contentContainer.apply {
                            setPadding(cell.cellAppearance.padding.left, cell.cellAppearance.padding.top, cell.cellAppearance.padding.right, cell.cellAppearance.padding.bottom)
                        }
                        likeImage.apply {
                            val isBold = cell.title.style == Typeface.BOLD
                            // The icon asset pair depends on the icon type and on whether the
                            // title style is bold. Any icon type other than Heart or Good falls
                            // back to the regular heart.
                            if ((like.iconType == IconType.Heart) && !isBold) {
                                setLottieAnimationAssets("heart_on_regular.json", "heart_off_regular.json")
                            } else if ((like.iconType == IconType.Heart) && isBold) {
                                setLottieAnimationAssets("heart_on_bold.json", "heart_off_bold.json")
                            } else if ((like.iconType == IconType.Good) && !isBold) {
                                setLottieAnimationAssets("good_on_regular.json", "good_off_regular.json")
                            } else if ((like.iconType == IconType.Good) && isBold) {
                                setLottieAnimationAssets("good_on_bold.json", "good_off_bold.json")
                            } else {
                                setLottieAnimationAssets("heart_on_regular.json", "heart_off_regular.json")
                            }
                            // A width fraction of exactly 0 hides the icon; any other value shows
                            // it at that fraction of the constraint width.
                            isVisible = cell.like?.likeIconWidthFraction != 0f
                            setSwitchOn(cell.like!!.isLiked)
                            setLayoutConstraintWidthPercent(this, cell.like!!.likeIconWidthFraction)
                            setBorderColor(like.iconBorderColor)
                            setTintColor(like.iconTintColor)
                            setAnimationListener(object : AnimatorListenerAdapter() {
                                override fun onAnimationEnd(animation: Animator) {
                                    super.onAnimationEnd(animation)
                                    // The cell's callback, if any, is told when the like animation
                                    // has finished.
                                    cell.callback?.onLikeAnimationEnd(cell)
                                }
                            })
                        }
                        title.apply {
                            gravity = cell.title.gravity
                            text = cell.likeCountText
                            setTextColor(cell.title.color)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, cell.title.size)
                            setTextStyle(cell.title.style)
                            visibility = cell.title.visibility
                        }

                        body.apply {
                            gravity = cell.body.gravity
                            text = cell.body.string
                            setTextColor(cell.body.color)
                            setTextSize(TypedValue.COMPLEX_UNIT_PX, cell.body.size)
                            setTextStyle(cell.body.style)
                            visibility = cell.body.visibility
                        }

                        video.let {
                            loadVideo(it, cell.videoUrl, cell.videoType, cell.isVideoLoop)
                        }
                    }
                }
            }
            // Any view with id border in the inflated layout has its minimum height reset to 0.
            root.findViewById<View>(R.id.border)?.minimumHeight = 0
            // Gives the binding the activity as lifecycle owner when the activity is one;
            // otherwise null is set.
            lifecycleOwner = context.activity as? LifecycleOwner
            // The root is added to the CardView when one was created, otherwise directly to
            // itemView. This requires that the root has no parent at this point.
            cellContainer.addView(this.root,
                FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            if (dispatchBindingImmediately) {
                executePendingBindings()
            }
        }
    }

    /**
     * Refreshes only the like count text without rebinding. It is valid only for holders inflated
     * with the like layout, since the cast throws ClassCastException for any other binding.
     */
    fun updateLikeCellText(cell: YLBioLikeCell) {
        (binding as CellBioLikeBinding).title.text = cell.likeCountText
    }
}
