/*
 * Configures the app-wide Glide instance: default requests decode bitmaps and GIF frames as
 * ARGB_8888, and GlideUrl loads can go through the app's injected OkHttpClient. Glide calls
 * applyOptions before registerComponents, so the client stored in the okHttpClient field during
 * applyOptions is the one registerComponents registers. If BaseApplication.application is null at
 * that moment, the field stays null and no OkHttp loader is added.
 */
package li.yapp.sdk.core.module

import android.app.Application
import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.DecodeFormat
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.resource.bitmap.Downsampler
import com.bumptech.glide.load.resource.gif.GifOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import dagger.hilt.EntryPoints
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.di.ApplicationEntryPoint
import okhttp3.OkHttpClient
import java.io.InputStream

@GlideModule
class MyGlideModule: AppGlideModule() {

    private var okHttpClient: OkHttpClient? = null
    /**
     * Manifest parsing is disabled.
     */
    override fun isManifestParsingEnabled(): Boolean = false

    /**
     * Apply options.
     *
     * @param builder option builder.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        builder.setDefaultRequestOptions(
            RequestOptions()
                .set(Downsampler.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
                .set(GifOptions.DECODE_FORMAT, DecodeFormat.PREFER_ARGB_8888)
        )
        // The Hilt entry point is only reachable once the application instance is set, which is
        // why the lookup is guarded.
        BaseApplication.application?.also { application ->
            okHttpClient = application.entryPoint.okHttpClient()
        }
    }

    /**
     * インジェクションが可能な時にOkHttpClientをセットする
     */
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The GlideUrl-to-InputStream loader is added only when applyOptions captured a client.
        okHttpClient?.also { okHttpClient ->
            registry.append(
                GlideUrl::class.java,
                InputStream::class.java,
                OkHttpUrlLoader.Factory(okHttpClient)
            )
        }
    }

    /**
     * @return ApplicationにBinding済みの[ApplicationEntryPoint]インスタンス
     */
    private val Application.entryPoint get() =
        EntryPoints.get(this, ApplicationEntryPoint::class.java)

}
