/*
 * Wraps a Glide RequestManager so callers can load an image URL into an ImageView or a Glide
 * Target with a preset mix of scaling, cropping, blur, fade-in, thumbnail and size options. Most
 * public methods start from loadBitmap, loadDrawable or getRequest, which build a request for the
 * URL. Those requests take RequestOptions from createRequestOptions and applySizeOverride before
 * into is called. The init block changes the manager's default options, so a request built on the
 * manager before an instance exists does not get them. The placeholder field is the one piece of
 * mutable state, and every size override on the same instance shares it.
 */
package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.RequestManager
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.newrelic.agent.android.NewRelic
import androidx.fragment.app.Fragment
import java.io.File
import java.util.concurrent.ExecutionException
import com.bumptech.glide.request.FutureTarget
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.target.Target
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropSquareTransformation
import jp.wasabeef.glide.transformations.RoundedCornersTransformation
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLWindowUtil

class YLGlideSupport(
    private val context: Context,
    private val requestManager: RequestManager
) {
    /**
     * Built by applySizeOverride from the first non-empty size it sees, then reused for every
     * later override on this instance whatever the later size is.
     */
    private var placeholder: BitmapDrawable? = null

    init {
        // Runs for every constructor, because the secondary constructors delegate to the primary
        // one.
        applyDontAnimate()
    }

    private constructor(context: Context) : this(context, Glide.with(context))

    /**
     * requireContext throws IllegalStateException when the fragment is not attached, so
     * with(fragment) must be called while it is; the manager then comes from Glide.with on that
     * context, not on the fragment.
     */
    private constructor(fragment: Fragment) : this(fragment.requireContext())

    companion object {
        /** Corner radius, in pixels, of loadWithRoundedCorners. */
        private const val ROUNDED_CORNER_RADIUS = 16

        // Each call builds a new wrapper, so the cached placeholder is not shared between calls.
        fun with(context: Context): YLGlideSupport {
            return YLGlideSupport(context)
        }

        fun with(fragment: Fragment): YLGlideSupport {
            return YLGlideSupport(fragment)
        }

        // API ホストの asset パスの画像かどうかでディスクキャッシュの方式を切り替える
        private fun createRequestOptions(context: Context, url: String, errorResId: Int?): RequestOptions {
            // Disk-cache strategy depends on the URL: a path whose first segment is "asset" on the
            // API endpoint host gets DiskCacheStrategy.ALL, everything else DiskCacheStrategy.RESOURCE.
            val uri = Uri.parse(url)
            val host = uri.host
            val path = uri.path
            val endpoint = YLAPIUtil.endpoint(context)
            var isAsset = false
            if (host != null && host == endpoint.host && path != null) {
                // The leading slash makes segments[0] empty, so segments[1] is the first path
                // segment: "/asset/a.png" splits to ["", "asset", "a.png"] and counts as an asset,
                // while "/img/asset/a.png" gives "img" and does not; a null host or path leaves
                // isAsset false.
                val segments = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (segments.size >= 2) {
                    isAsset = segments[1] == "asset"
                }
            }
            // autoClone makes later calls on these options return a copy, so applySizeOverride and
            // getRequest can add to them without changing them; SIZE_ORIGINAL decodes at full size
            // unless a later override replaces it.
            var options = RequestOptions()
                .diskCacheStrategy(if (isAsset) DiskCacheStrategy.ALL else DiskCacheStrategy.RESOURCE)
                .dontAnimate()
                .dontTransform()
                .autoClone()
                .override(Target.SIZE_ORIGINAL, Target.SIZE_ORIGINAL)
            if (errorResId != null) {
                options = options.error(errorResId)
            }
            return options
        }
    }

    /** すべてのリクエストに共通のオプションを適用する */
    private fun applyDontAnimate() {
        // Non-hardware bitmaps stay readable in software, for example by getPixel or on a software
        // Canvas.
        val options = RequestOptions()
            .disallowHardwareConfig()
        // The new defaults replace the manager's, so they affect only requests built after this
        // point.
        requestManager.applyDefaultRequestOptions(options)
    }

    /** Glide に Url を渡して bitmap としてリクエストするインスタンスを取得する */
    private fun loadBitmap(url: String,
                           listener: RequestListener<Bitmap>? = null,
                           options: RequestOptions? = null,
                           overrideWidth: Int? = null
    ): RequestBuilder<Bitmap> {
        // The listener replaces any earlier one, options come next, and the override comes last so
        // it replaces any override inside options; one value sets both sides, so 300 gives a
        // 300x300 target.
        var request = requestManager.asBitmap().load(url)
        if (listener != null) {
            request = request.listener(listener)
        }
        if (options != null) {
            request = request.apply(options)
        }
        if (overrideWidth != null) {
            request = request.override(overrideWidth, overrideWidth)
        }
        return request
    }

    /** Glide に Url を渡して drawable としてリクエストするインスタンスを取得する */
    private fun loadDrawable(
        url: String,
        listener: RequestListener<Drawable>? = null,
        options: RequestOptions? = null,
        showThumbnail: Boolean = false
    ): RequestBuilder<Drawable> {
        var request = requestManager.asDrawable().load(url)
        if (listener != null) {
            request = request.listener(listener)
        }
        if (options != null) {
            request = request.apply(options)
        }
        if (showThumbnail) {
            // Also loads a copy at 20% of the target size, for example 100x60 for a 500x300 view,
            // and shows it until the full image arrives.
            request = request.thumbnail(0.2f)
        }
        return request
    }

    /**
     * 用意されたリクエストのラッパー
     */
    fun load(url: String,
             imageView: ImageView,
             listener: RequestListener<Drawable>? = null,
             options: RequestOptions? = null,
             showThumbnail: Boolean = false
    ) {
        // With no options, only the manager defaults set in the init block apply.
        loadDrawable(url, listener, options, showThumbnail).into(imageView)
    }

    fun load(url: String,
             imageView: ImageView,
             listener: RequestListener<Drawable>?,
             options: RequestOptions
    ) {
        loadDrawable(url, listener, options).into(imageView)
    }

    fun loadWithDontTransform(url: String, imageView: ImageView) {
        // dontTransform keeps into from adding a transformation for the ImageView's scale type,
        // and a 20% thumbnail shows first.
        val options = RequestOptions().dontTransform().dontAnimate()
        loadDrawable(url, options = options, showThumbnail = true).into(imageView)
    }

    fun load(url: String,
             imageView: ImageView,
             listener: RequestListener<Bitmap>,
             options: RequestOptions,
             overrideWidth: Int?
    ) {
        // A null overrideWidth keeps whatever size the options set; any value sets a square
        // override.
        loadBitmap(url, listener, options, overrideWidth).into(imageView)
    }

    fun loadWithDontTransform(url: String, imageView: ImageView, listener: RequestListener<Bitmap>) {
        // Int.MIN_VALUE is the value of Glide's Target.SIZE_ORIGINAL, so both sides are decoded at
        // the source size.
        val options = RequestOptions().dontTransform().dontAnimate()
        // 元のサイズで読み込む
        loadBitmap(url, listener, options, Int.MIN_VALUE).into(imageView)
    }

    /**
     * Returns the target it was given, so the caller can later pass it to clear.
     */
    fun load(url: String, intoTarget: Target<Bitmap>): Target<Bitmap> {
        val request = loadBitmap(url)
        // Without a listener, results are delivered on Glide's
        // usual callback executor.
        request.into(intoTarget)
        return intoTarget
    }

    fun loadWithDontTransform(url: String, intoTarget: CustomTarget<Bitmap>) {
        val options = RequestOptions().dontTransform().dontAnimate()
        val request = loadBitmap(url, options = options)
        request.into(intoTarget)
    }

    fun loadWithFadeIn(
        url: String,
        imageView: ImageView,
        listener: RequestListener<Bitmap>? = null,
        errorResId: Int? = null
    ) {
        // dontAnimate inside these options keeps animated images such as GIFs static; it does not
        // stop the cross-fade, which is set on the builder below.
        val options = createRequestOptions(context, url, errorResId)
        val request = loadBitmap(url, listener, options)

        // 300 is the cross-fade duration in milliseconds.
        val transitionOptions = BitmapTransitionOptions.withCrossFade(300)
        request
            .transition(transitionOptions) // Enable fade animation! for Transition
            .into(imageView)
    }

    /** サイズを直接指定ＶＥＲ */
    @JvmOverloads
    fun load(url: String, imageView: ImageView, size: YLImageUtil.Size? = null) {
        // With no size, the request keeps SIZE_ORIGINAL from createRequestOptions; with a size, it
        // gets that override and the shared placeholder.
        load(
            url,
            imageView,
            options = applySizeOverride(size, createRequestOptions(context, url, null)),
            showThumbnail = true
        )
    }

    @JvmOverloads
    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false) {
        // fitCenter is set after getRequest has applied the options with dontTransform, so that
        // call does not remove it.
        getRequest(url, size, showThumbnail).fitCenter().into(imageView)
    }

    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size?, listener: RequestListener<Bitmap>?) {
        // Unlike the other fitCenter overloads this one loads a Bitmap, so the listener receives
        // the decoded Bitmap and there is no thumbnail.
        loadBitmap(url, listener, applySizeOverride(size, createRequestOptions(context, url, null)))
            .fitCenter()
            .into(imageView)
    }

    fun fitCenter(url: String, intoTarget: CustomTarget<Bitmap>) {
        // Only the manager defaults apply here: Glide's default disk caching, and the size taken
        // from the target.
        val request = loadBitmap(url).fitCenter()
        request.into(intoTarget)
    }

    fun fitCenterWithDiskCacheAll(url: String, imageView: ImageView) {
        // Built on the manager directly: ALL stores both the source data and the transformed
        // result on disk, and the thumbnail is 30% of the target size.
        requestManager.asDrawable()
            .load(url)
            .thumbnail(0.3f)
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .fitCenter()
            .into(imageView)
    }

    fun fitCenterWithDiskCacheAll(url: String, intoTarget: CustomTarget<Bitmap>) {
        val request = loadBitmap(url, options = RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL)).fitCenter()
        request.into(intoTarget)
    }

    /** 画像を正方形または長方形で表示 */
    fun loadChoosedRectangleSquare(url: String,
                                   imageView: ImageView,
                                   size: YLImageUtil.Size? = null,
                                   showThumbnail: Boolean = false,
                                   useSquareImage: Boolean = false) {
        // square crops through getRequest's transform flag; otherwise fitCenter scales the image
        // to fit inside the view.
        if (useSquareImage) {
            square(url, imageView, size, showThumbnail)
        } else {
            fitCenter(url, imageView, size, showThumbnail)
        }
    }

    fun loadWithRoundedCorners(url: String, imageView: ImageView) {
        // The arguments are the radius and a margin of 0; setting a transformation keeps into from
        // adding one for the scale type.
        loadDrawable(url)
            .transform(RoundedCornersTransformation(ROUNDED_CORNER_RADIUS, 0))
            .into(imageView)
    }

    fun loadWithCropCircle(url: String, imageView: ImageView) {
        loadBitmap(url)
            .circleCrop()
            .into(imageView)
    }

    /** 画面サイズでぼかして表示する */
    fun loadWithDisplaySizeBlur(url: String, imageView: ImageView) {
        val windowDisplay: Point = YLWindowUtil.getWindowDisplay(context)
        val options = applySizeOverride(
            YLImageUtil.Size(windowDisplay.x, windowDisplay.y),
            createRequestOptions(context, url, null)
        )
        // In BlurTransformation the first argument is the blur radius and the second the sampling
        // factor, so the bitmap is shrunk eightfold before blurring; with a 1080x1920 window it is
        // first decoded at 1080x1920.
        loadBitmap(url, options = options)
            .transform(BlurTransformation(10, 8))
            .into(imageView)
    }

    /** centerInsideを使って表示する */
    fun centerInside(url: String, imageView: ImageView) {
        // No createRequestOptions here, so Glide's default disk caching and the view's size apply.
        loadDrawable(url)
            .centerInside()
            .into(imageView)
    }

    /** centerCropを使って幅いっぱいに表示する */
    fun centerCrop(url: String, imageView: ImageView) {
        loadDrawable(url)
            .centerCrop()
            .into(imageView)
    }

    fun centerCrop(url: String, imageView: ImageView, size: YLImageUtil.Size, showThumbnail: Boolean) {
        // size is non-null here, but an empty size still adds no override or placeholder.
        getRequest(url, size, showThumbnail)
            .centerCrop()
            .into(imageView)
    }

    /** XYいっぱいに表示する */
    fun fitXY(url: String, imageView: ImageView, listener: RequestListener<Drawable>? = null) {
        val request = requestManager.asDrawable()
            .load(url)
            .listener(listener)
            .thumbnail(0.3f)
        // When parseImageUrlToSize yields a size, an ALPHA_8 bitmap of those dimensions (one byte
        // per pixel) becomes the placeholder; unlike applySizeOverride's, it is built fresh on
        // every call.
        val placeHolder = YLImageUtil.parseImageUrlToSize(context, url)?.let { size ->
            BitmapDrawable(
                context.resources,
                Bitmap.createBitmap(
                    size.width,
                    size.height,
                    Bitmap.Config.ALPHA_8
                )
            )
        }
        if (placeHolder != null) {
            request.placeholder(placeHolder)
        }
        request.into(imageView)
    }

    /** bitmap を返却する */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun getBitmap(url: String): Bitmap {
        val request = loadBitmap(url)
        // The future serves as both target and listener and gets results directly, so get() can
        // block until they arrive; do not call this on the main thread.
        val future = request.submit()
        // A failed load shows up here as the ExecutionException thrown by get().
        return future.get() as Bitmap
    }

    /** 画像正方形設定 */
    fun square(url: String,
               imageView: ImageView,
               size: YLImageUtil.Size? = null,
               showThumbnail: Boolean = false
    ) {
        // transform = true adds CropSquareTransformation on top of the size override.
        getRequest(url, size, showThumbnail, transform = true).into(imageView)
    }

    /**
     * Glide で取得できる FutureTarget インスタンスを構築して返却する
     */
    fun submitDownloadFile(url: String): FutureTarget<File> {
        // downloadOnly fetches the source data into the disk cache and yields the File without
        // decoding; get() on the result blocks, as in getBitmap.
        val request = requestManager.downloadOnly()
            .load(url)
        return request.submit()
    }

    /** ターゲットのリクエストをクリアする */
    fun clear(target: Target<*>) {
        // Cancels any pending load for the target and releases its resource; pass the target that
        // was given to load.
        requestManager.clear(target)
    }

    fun downloadOnly(
        url: String,
        intoTarget: CustomTarget<File>
    ) {
        val request = requestManager.downloadOnly()
            .load(url)
        request.into(intoTarget)
    }

    fun getRequest(
        url: String,
        size: YLImageUtil.Size? = null,
        showThumbnail: Boolean = false,
        transform: Boolean = false,
        overrideWidth: Int? = null
    ): RequestBuilder<Drawable> {
        // Example: size 300x200 with transform gives override 300x200, the placeholder and a
        // square crop; adding overrideWidth 120 then changes the override to 120x120.
        var options = applySizeOverride(size, createRequestOptions(context, url, null))
        if (transform) {
            // CropSquareTransformation is added as a required transformation, which gives square the square crop.
            options = options.transform(CropSquareTransformation())
        }
        var request = requestManager.asDrawable().load(url)
        if (showThumbnail) {
            request = request.thumbnail(0.2f)
        }
        // Caller-size options are applied before the width override, so overrideWidth wins where
        // they conflict.
        request = request.apply(options)
        if (overrideWidth != null) {
            request = request.override(overrideWidth, overrideWidth)
        }
        return request
    }

    /**
     * Returns options unchanged for a null or empty size; otherwise it adds the placeholder and an
     * override of exactly size.width by size.height.
     */
    private fun applySizeOverride(size: YLImageUtil.Size?, options: RequestOptions): RequestOptions {
        return if (size != null) {
            if (size.isEmpty.not()) {
                try {
                    // The local copy lets the null check smart-cast; after a 300x200 call, a later
                    // 50x50 call still gets the cached 300x200 blank.
                    var placeholder = placeholder
                    if (placeholder == null) {
                        placeholder = BitmapDrawable(
                            context.resources,
                            Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8).also {
                                // DENSITY_DEFAULT marks the bitmap as 160 dpi, so BitmapDrawable
                                // scales its intrinsic size to the screen: 100 px becomes 300 on a
                                // 480-dpi display.
                                it.density = DisplayMetrics.DENSITY_DEFAULT
                            }
                        )
                        this.placeholder = placeholder
                    }

                    options.placeholder(placeholder).override(size.width, size.height)
                } catch (e: OutOfMemoryError) {
                    // An ALPHA_8 bitmap still takes width times height bytes, about 2 MB for
                    // 1080x1920; if allocation fails, the error is recorded with the size and the
                    // request falls back to the unmodified options.
                    NewRelic.recordHandledException(e,
                        mapOf(
                            "errorNo" to "202311-289",
                            "data" to size
                        ))

                    options
                }
            } else {
                options
            }
        } else {
            options
        }
    }
}
