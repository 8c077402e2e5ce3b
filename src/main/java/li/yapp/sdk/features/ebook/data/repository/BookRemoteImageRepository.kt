/*
 * Prefetches remote images into the image loader's disk cache, but reports the outcome of the
 * first image only. downloadImages suspends until the request for urls[0] succeeds or fails. On
 * success, the remaining URLs are queued on a separate IO scope and the call returns without
 * waiting for them, so their failures never reach the caller.
 */
package li.yapp.sdk.features.ebook.data.repository

import android.content.Context
import android.net.Uri
import android.util.Log
import coil.ImageLoader
import coil.request.CachePolicy
import coil.request.ErrorResult
import coil.request.ImageRequest
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class BookRemoteImageRepository(
    private val context: Context,
    private val imageLoader: ImageLoader
) {

    suspend fun downloadImages(urls: List<Uri>): Result<Unit> {
        // The continuation is resumed from the first request's listener callbacks, so the returned
        // Result reflects urls[0] alone.
        return suspendCoroutine { cont ->
            if (urls.isEmpty()) {
                // An empty list succeeds at once without touching the loader.
                cont.resume(Result.success(Unit))
            } else {
                // With SupervisorJob, one failed background load does not cancel its siblings. The
                // scope is not tied to the caller, so it keeps running after the call has
                // returned.
                val loaderScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

                // This request keys the disk cache on the full URI string, while later requests
                // key it on the path only.
                val firstRequest = ImageRequest.Builder(context)
                    .data(urls[0])
                    .tag(Uri::class.java, urls[0])
                    .allowHardware(true)
                    .diskCacheKey(urls[0].toString())
                    .diskCachePolicy(CachePolicy.ENABLED)
                    .listener(
                        onSuccess = { _, _ ->
                            try {
                                loaderScope.launch {
                                    // The remaining URLs load one after another in list order,
                                    // because each execute call is awaited before the next starts.
                                    urls.drop(1).forEach { url ->
                                        val request = ImageRequest.Builder(context)
                                            .data(url)
                                            .allowHardware(true)
                                            .diskCacheKey(url.path)
                                            .diskCachePolicy(CachePolicy.ENABLED)
                                            .tag(Uri::class.java, url)
                                            .build()
                                        imageLoader.execute(request)
                                    }
                                }
                                // Resumes right after launching, so the caller continues while the
                                // rest are still downloading.
                                cont.resume(Result.success(Unit))
                            } catch (e: Exception) {
                                // Failures here are only logged, with an empty message when the
                                // exception has none.
                                Log.e(TAG, e.message ?: "")
                            }
                        },
                        onError = { _, throwable: ErrorResult ->
                            cont.resume(Result.failure(throwable.throwable))
                        }
                    ).build()

                // The first request runs in its own scope with no dispatcher given, so the
                // launched coroutine uses Dispatchers.Default.
                CoroutineScope(SupervisorJob()).launch {
                    imageLoader.execute(firstRequest)
                }
            }
        }
    }

    companion object {
        /**
         * Log tag for errors caught while starting the background loads.
         */
        private const val TAG = "BookRemoteImageRepository"
    }

}
