package li.yapp.sdk.support

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Point
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.widget.ImageView
import cb.n_2
import cb.o_2
import com.bumptech.glide.b_2
import com.bumptech.glide.l
import com.bumptech.glide.m_2
import com.newrelic.agent.android.NewRelic
import j5.p_2
import java.io.File
import java.util.concurrent.ExecutionException
import lb.h_2
import lb.i_2
import li.yapp.sdk.core.util.YLAPIUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLWindowUtil
import mb.c_2
import pb.e_2

/**
 * Wraps a Glide request manager and builds image requests for the SDK; every request built here
 * carries the defaults set in init.
 */
class YLGlideSupport(
    private val context: Context,
    private val requestManager: m_2
) {
    /**
     * Cached placeholder bitmap, created once from the first non-empty size passed to
     * applySizeOverride and reused afterwards even when later sizes differ.
     */
    private var placeholder: BitmapDrawable? = null

    init {
        // Runs once per instance before any request is built, so every request from this manager
        // picks up the shared default options.
        applyDontAnimate()
    }

    private constructor(context: Context) : this(context, b_2.c(context).f(context))

    private constructor(fragment: p_2) : this(fragment.requireContext())

    companion object {

        fun with(context: Context): YLGlideSupport {
            return YLGlideSupport(context)
        }

        fun with(fragment: p_2): YLGlideSupport {
            return YLGlideSupport(fragment)
        }

        // API ホストの asset パスの画像かどうかでディスクキャッシュの方式を切り替える
        private fun createRequestOptions(context: Context, url: String, errorResId: Int?): i_2 {
            // Disk-cache strategy depends on the URL: a path whose first segment is "asset" on the
            // API endpoint host gets va.l.a, everything else va.l.d.
            val uri = Uri.parse(url)
            val host = uri.host
            val path = uri.path
            val endpoint = YLAPIUtil.endpoint(context)
            var isAsset = false
            if (host != null && host == endpoint.host && path != null) {
                // Splitting a path that starts with "/" puts an empty string at index 0, so
                // segments[1] is the first real path segment; for "/asset/x.png" that is "asset".
                val segments = path.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                if (segments.size >= 2) {
                    isAsset = segments[1] == "asset"
                }
            }
            var options = i_2()
                .f(if (isAsset) va.l.a else va.l.d)
                .g()
                .h()
                .o()
                .m(Int.MIN_VALUE, Int.MIN_VALUE)
            if (errorResId != null) {
                options = options.i(errorResId)
            }
            return options
        }
    }

    /** すべてのリクエストに共通のオプションを適用する */
    private fun applyDontAnimate() {
        // The option is set to false here and merged into the manager's defaults, so per-request
        // options cannot leave it out.
        val options = i_2()
            .r(o_2.i, false)
        synchronized(requestManager) {
            synchronized(requestManager) {
                // The new defaults replace the manager's field, so they affect only requests built
                // after this point.
                requestManager.H = requestManager.H.b(options)
            }
        }
    }

    /** Glide に Url を渡して bitmap としてリクエストするインスタンスを取得する */
    private fun loadBitmap(url: String,
                           listener: h_2<Bitmap>? = null,
                           options: i_2? = null,
                           overrideWidth: Int? = null
    ): l<Bitmap> {
        // Bitmap requests take the manager's bitmap base options before the URL and caller
        // options, so caller options are applied last and win on conflict.
        var request = l(requestManager.y, requestManager, Bitmap::class.java, requestManager.z).A(m_2.I).J(url)
        if (listener != null) {
            request = request.I(listener)
        }
        if (options != null) {
            request = request.A(options)
        }
        if (overrideWidth != null) {
            // The same value is used for width and height, so the target box is always square.
            request = request.m(overrideWidth, overrideWidth)
        }
        return request
    }

    /** Glide に Url を渡して drawable としてリクエストするインスタンスを取得する */
    private fun loadDrawable(
        url: String,
        listener: h_2<Drawable>? = null,
        options: i_2? = null,
        showThumbnail: Boolean = false
    ): l<Drawable> {
        var request = l(requestManager.y, requestManager, Drawable::class.java, requestManager.z).J(url)
        if (listener != null) {
            request = request.I(listener)
        }
        if (options != null) {
            request = request.A(options)
        }
        if (showThumbnail) {
            // A thumbnail at 0.2 of the full size shows first while the full image loads.
            request = request.M(0.2f)
        }
        return request
    }

    /**
     * 用意されたリクエストのラッパー
     */
    fun load(url: String,
             imageView: ImageView,
             listener: h_2<Drawable>? = null,
             options: i_2? = null,
             showThumbnail: Boolean = false
    ) {
        loadDrawable(url, listener, options, showThumbnail).F(imageView)
    }

    fun load(url: String,
             imageView: ImageView,
             listener: h_2<Drawable>?,
             options: i_2
    ) {
        loadDrawable(url, listener, options).F(imageView)
    }

    fun loadWithDontTransform(url: String, imageView: ImageView) {
        val options = i_2().h().g()
        loadDrawable(url, options = options, showThumbnail = true).F(imageView)
    }

    fun load(url: String,
             imageView: ImageView,
             listener: h_2<Bitmap>,
             options: i_2,
             overrideWidth: Int?
    ) {
        loadBitmap(url, listener, options, overrideWidth).F(imageView)
    }

    fun loadWithDontTransform(url: String, imageView: ImageView, listener: h_2<Bitmap>) {
        val options = i_2().h().g()
        // 元のサイズで読み込む
        loadBitmap(url, listener, options, Int.MIN_VALUE).F(imageView)
    }

    fun load(url: String, intoTarget: mb.h_2<Bitmap>): mb.h_2<Bitmap> {
        val request = loadBitmap(url)
        // Without a listener and with e_2.a as the executor, results are delivered on Glide's
        // usual callback executor.
        request.G(intoTarget, null, request, e_2.a)
        return intoTarget
    }

    fun loadWithDontTransform(url: String, intoTarget: c_2<Bitmap>) {
        val options = i_2().h().g()
        val request = loadBitmap(url, options = options)
        request.G(intoTarget, null, request, e_2.a)
    }

    fun loadWithFadeIn(
        url: String,
        imageView: ImageView,
        listener: h_2<Bitmap>? = null,
        errorResId: Int? = null
    ) {
        val options = createRequestOptions(context, url, errorResId)
        val request = loadBitmap(url, listener, options)

        val transitionOptions = cb.g_2()
        // Fade transition lasting 300 ms.
        transitionOptions.y = nb.b_2(nb.c_2(300))
        request
            .N(transitionOptions) // Enable fade animation! for Transition
            .F(imageView)
    }

    /** サイズを直接指定ＶＥＲ */
    @JvmOverloads
    fun load(url: String, imageView: ImageView, size: YLImageUtil.Size? = null) {
        load(
            url,
            imageView,
            options = applySizeOverride(size, createRequestOptions(context, url, null)),
            showThumbnail = true
        )
    }

    @JvmOverloads
    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size? = null, showThumbnail: Boolean = false) {
        getRequest(url, size, showThumbnail).j().F(imageView)
    }

    fun fitCenter(url: String, imageView: ImageView, size: YLImageUtil.Size?, listener: h_2<Bitmap>?) {
        loadBitmap(url, listener, applySizeOverride(size, createRequestOptions(context, url, null)))
            .j()
            .F(imageView)
    }

    fun fitCenter(url: String, intoTarget: c_2<Bitmap>) {
        val request = loadBitmap(url).j()
        request.G(intoTarget, null, request, e_2.a)
    }

    fun fitCenterWithDiskCacheAll(url: String, imageView: ImageView) {
        l(requestManager.y, requestManager, Drawable::class.java, requestManager.z)
            .J(url)
            .M(0.3f)
            .f(va.l.a)
            .j()
            .F(imageView)
    }

    fun fitCenterWithDiskCacheAll(url: String, intoTarget: c_2<Bitmap>) {
        val request = loadBitmap(url, options = i_2().f(va.l.a)).j()
        request.G(intoTarget, null, request, e_2.a)
    }

    /** 画像を正方形または長方形で表示 */
    fun loadChoosedRectangleSquare(url: String,
                                   imageView: ImageView,
                                   size: YLImageUtil.Size? = null,
                                   showThumbnail: Boolean = false,
                                   useSquareImage: Boolean = false) {
        if (useSquareImage) {
            square(url, imageView, size, showThumbnail)
        } else {
            fitCenter(url, imageView, size, showThumbnail)
        }
    }

    fun loadWithRoundedCorners(url: String, imageView: ImageView) {
        loadDrawable(url)
            .x(dl.d_2(), true)
            .F(imageView)
    }

    fun loadWithCropCircle(url: String, imageView: ImageView) {
        loadBitmap(url)
            .v(n_2.b, cb.l())
            .F(imageView)
    }

    /** 画面サイズでぼかして表示する */
    fun loadWithDisplaySizeBlur(url: String, imageView: ImageView) {
        val windowDisplay: Point = YLWindowUtil.getWindowDisplay(context)
        val options = applySizeOverride(
            YLImageUtil.Size(windowDisplay.x, windowDisplay.y),
            createRequestOptions(context, url, null)
        )
        loadBitmap(url, options = options)
            .x(dl.b_2(10, 8), true)
            .F(imageView)
    }

    /** centerInsideを使って表示する */
    fun centerInside(url: String, imageView: ImageView) {
        loadDrawable(url)
            .p(n_2.b, cb.k_2(), true)
            .F(imageView)
    }

    /** centerCropを使って幅いっぱいに表示する */
    fun centerCrop(url: String, imageView: ImageView) {
        loadDrawable(url)
            .v(n_2.c, cb.j_2())
            .F(imageView)
    }

    fun centerCrop(url: String, imageView: ImageView, size: YLImageUtil.Size, showThumbnail: Boolean) {
        getRequest(url, size, showThumbnail)
            .v(n_2.c, cb.j_2())
            .F(imageView)
    }

    /** XYいっぱいに表示する */
    fun fitXY(url: String, imageView: ImageView, listener: h_2<Drawable>? = null) {
        val request = l(requestManager.y, requestManager, Drawable::class.java, requestManager.z)
            .J(url)
            .I(listener)
            .M(0.3f)
        // The placeholder is built only when a size can be parsed from the URL, so the view is
        // sized before the image arrives; without a size, no placeholder is set.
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
            request.n(placeHolder)
        }
        request.F(imageView)
    }

    /** bitmap を返却する */
    @Throws(ExecutionException::class, InterruptedException::class)
    fun getBitmap(url: String): Bitmap {
        val request = loadBitmap(url)
        val future = lb.g_2<Bitmap>()
        // The future serves as both target and listener, and e_2.b hands results to it directly so
        // get() can block until they arrive; do not call this on the main thread.
        request.G(future, future, request, e_2.b)
        // get() blocks and throws ExecutionException if the load fails.
        return future.get() as Bitmap
    }

    /** 画像正方形設定 */
    fun square(url: String,
               imageView: ImageView,
               size: YLImageUtil.Size? = null,
               showThumbnail: Boolean = false
    ) {
        getRequest(url, size, showThumbnail, transform = true).F(imageView)
    }

    /**
     * Glide で取得できる FutureTarget インスタンスを構築して返却する
     */
    fun submitDownloadFile(url: String): lb.d_2<File> {
        // File requests use the manager's download-only options, so the original data is fetched
        // and cached without being decoded.
        val request = l(requestManager.y, requestManager, File::class.java, requestManager.z)
            .A(m_2.J)
            .J(url)
        val future = lb.g_2<File>()
        request.G(future, future, request, e_2.b)
        return future
    }

    /** ターゲットのリクエストをクリアする */
    fun clear(target: mb.h_2<*>) {
        requestManager.a(target)
    }

    fun downloadOnly(
        url: String,
        intoTarget: c_2<File>
    ) {
        val request = l(requestManager.y, requestManager, File::class.java, requestManager.z)
            .A(m_2.J)
            .J(url)
        request.G(intoTarget, null, request, e_2.a)
    }

    fun getRequest(
        url: String,
        size: YLImageUtil.Size? = null,
        showThumbnail: Boolean = false,
        transform: Boolean = false,
        overrideWidth: Int? = null
    ): l<Drawable> {
        var options = applySizeOverride(size, createRequestOptions(context, url, null))
        if (transform) {
            // dl.c_2 is added as a required transformation, which gives square the square crop.
            options = options.x(dl.c_2(), true)
        }
        var request = l(requestManager.y, requestManager, Drawable::class.java, requestManager.z).J(url)
        if (showThumbnail) {
            request = request.M(0.2f)
        }
        if (overrideWidth != null) {
            request = request.m(overrideWidth, overrideWidth)
        }
        // Caller-size options are applied last, overriding thumbnail or override values where they
        // conflict.
        return request.A(options)
    }

    private fun applySizeOverride(size: YLImageUtil.Size?, options: i_2): i_2 {
        return if (size != null) {
            // An empty size adds neither a placeholder nor an override, so the image loads at its
            // default size.
            if (size.isEmpty.not()) {
                try {
                    var placeholder = placeholder
                    if (placeholder == null) {
                        placeholder = BitmapDrawable(
                            context.resources,
                            Bitmap.createBitmap(size.width, size.height, Bitmap.Config.ALPHA_8).also {
                                // Default density stops the bitmap from being rescaled for the
                                // screen density.
                                it.density = DisplayMetrics.DENSITY_DEFAULT
                            }
                        )
                        this.placeholder = placeholder
                    }

                    options.n(placeholder).m(size.width, size.height)
                } catch (e: OutOfMemoryError) {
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
