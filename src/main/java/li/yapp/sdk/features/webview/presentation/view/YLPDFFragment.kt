/*
 * Shows a PDF in a WebView through a viewer HTML page from the app's assets. The arguments give
 * either a remote "url" or a local "path". A url is downloaded with OkHttp on an IO thread into a
 * uniquely named file under filesDir; a path is used only when it lies under cacheDir. The chosen
 * absolute path is URL-encoded and passed on the main thread as the viewer's file parameter.
 * WebView failures show an error view with retry, other load failures show a snackbar, and the
 * tracked file is deleted before each new load and on destroy when deleteOnDestroy is set.
 */
package li.yapp.sdk.features.webview.presentation.view

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.schedulers.Schedulers
import li.yapp.sdk.core.presentation.extension.showErrorView
import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.FragmentPdfBinding
import okhttp3.OkHttpClient
import okhttp3.Request
import timber.log.Timber
import java.io.File
import java.io.UnsupportedEncodingException
import java.net.URLEncoder
import java.util.UUID

@AndroidEntryPoint
internal class YLPDFFragment : Hilt_YLPDFFragment() {
    companion object {
        /**
         * Log tag that ConsoleMessageChromeClient also uses.
         */
        const val TAG = "YLPDFFragment"
    }

    /**
     * When this stays false, deleteCachedFile never removes a downloaded file or a cached file.
     */
    private var deleteOnDestroy = false
    /**
     * The file that the last load produced or accepted. It is assigned on the IO thread and later
     * read by deleteCachedFile.
     */
    private var cachedFile: File? = null

     /**
      * This must be set before a url load runs; otherwise the download's callable throws, and the
      * error goes to the subscribe error branch.
      */
     lateinit var okHttpClient: OkHttpClient
    /**
     * Holds the subscription of the most recent load; onDestroy disposes it so that a pending
     * result is not delivered.
     */
    private var loadDisposable: Disposable? = null

    /**
     * Set in onCreateView and cleared in onDestroy; the success callback reads it with !!.
     */
    private var binding: FragmentPdfBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // When there are no arguments, deleteOnDestroy stays false.
        arguments?.also {
            deleteOnDestroy = it.getBoolean("deleteOnDestroy", false)
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentPdfBinding.inflate(inflater, container, false)

        // Setup WebView for PDF
        @Suppress("DEPRECATION")
        binding!!.webView.apply {
            // Each onReceivedError overload maps the WebView error code through
            // ErrorType.fromErrorCode and shows the error view.
            webViewClient = object : WebViewClient() {
            override fun onReceivedError(
                view: WebView,
                request: WebResourceRequest,
                error: WebResourceError
            ) {
                super.onReceivedError(view, request, error)
                showError(ErrorType.fromErrorCode(error.errorCode))
            }

                override fun onReceivedError(
                    view: WebView,
                    errorCode: Int,
                    description: String,
                    failingUrl: String
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    showError(ErrorType.fromErrorCode(errorCode))
                }

                // ErrorActionType.fromErrorType receives the error type together with a retry
                // handler, which reloads the PDF, and a back handler, which pops the back stack.
                fun showError(errorType: ErrorType) {
                    showErrorView(
                        errorType,
                        ErrorActionType.fromErrorType(
                            errorType,
                            RetryAction(this@YLPDFFragment),
                            PopBackStackAction(this@YLPDFFragment)
                        )
                    )
                }
            }

            // JavaScript runs on the asset viewer page, and file URLs may read other file URLs,
            // while universal access from file URLs stays off; zoom works by pinch, with no
            // on-screen buttons.
            with(settings) {
                javaScriptEnabled = true
                allowFileAccessFromFileURLs = true
                allowUniversalAccessFromFileURLs = false
                allowFileAccess = true
                builtInZoomControls = true
                displayZoomControls = false
            }

            webChromeClient = ConsoleMessageChromeClient()

            setOnLongClickListener(DisabledLongClickListener())
        }

        return binding!!.root
    }

    /**
     * Clears the binding, disposes the in-flight load so its callbacks no longer run, and deletes
     * the tracked file if deleteOnDestroy is set.
     */
    override fun onDestroy() {
        super.onDestroy()

        binding = null

        loadDisposable?.dispose()

        deleteCachedFile()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The first load starts here because the success callback needs the binding's WebView.
        loadPdfFile()
    }

    /**
     * Deletes the previous tracked file, resolves the arguments to a local path off the main
     * thread, then loads the viewer with that path. Branches that find no file emit an empty
     * string rather than fail, so the viewer still loads, with an empty file parameter.
     */
    fun loadPdfFile() {
        deleteCachedFile()

        // When there are no arguments, this throws on the calling thread before any Rx work
        // starts.
        val item = arguments ?: throw NullPointerException("item is null")
        // observeOn moves the flatMap, and with it the callables it creates, onto an IO thread, so
        // the network call and the file copy stay off the main thread.
        loadDisposable = Single.just(item)
            .observeOn(Schedulers.io())
            .flatMap {
                // When both keys are present, "url" wins.
                if (it.containsKey("url")) {
                    // A null url becomes an empty string, which Request.Builder.url rejects by
                    // throwing inside the callable, so the error branch handles it.
                    val url = it.getString("url") ?: ""
                    Single.fromCallable {
                    // ②
                    val res = okHttpClient.newCall(Request.Builder().url(url).build())
                        .execute()

                    // A response outside 200–299 is not an error: it logs the status code and
                    // emits an empty path.
                    if (res.isSuccessful) {
                        // ③
                        requireActivity().filesDir.run {
                            // The random name, for example downloaded-<uuid>.pdf, keeps repeated
                            // loads from writing into the same file.
                            File(this, "downloaded-${UUID.randomUUID()}.pdf")
                        }.apply {
                            // When the body is null, nothing is written and the file is never
                            // created, but its path is still emitted.
                            res.body?.byteStream()?.use { input ->
                                outputStream().use { output ->
                                    input.copyTo(output)
                                }
                            }

                            Timber.tag(TAG).d("Download complete: ${length()} byte")
                            // Recorded so that deleteCachedFile can remove it on the next load or
                            // on destroy.
                            cachedFile = this
                        }.absolutePath
                    } else {
                        Timber.tag(TAG)
                            .d("Failed to download PDF: ${res.code}")
                        ""
                    }
                }
                } else if (it.containsKey("path")) {
                    val path = it.getString("path")

                    if (null != path) {
                        val file = File(path)
                        // Only a path whose absolute form starts with cacheDir's path is used; for
                        // example, <cacheDir>/doc.pdf passes, while a file under filesDir yields
                        // an empty string.
                        if (file.absolutePath.startsWith(requireActivity().cacheDir.absolutePath)) {
                            Timber.tag(TAG)
                                .d("using cached file: ${file.length()} byte")
                            // An accepted cache file becomes the tracked file, so it is deleted
                            // later as well when deleteOnDestroy is set.
                            cachedFile = file
                            Single.fromCallable { file.absolutePath }
                        } else {
                            Single.fromCallable { "" }
                        }
                    } else {
                        // A null path, like arguments that have neither key, also gives an empty
                        // string.
                        Single.fromCallable { "" }
                    }
                } else {
                    Single.fromCallable { "" }
                }
            }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    // Runs on the main thread. The path is encoded as a query value, so /data/a
                    // b.pdf becomes %2Fdata%2Fa+b.pdf.
                    try {
                        binding!!.webView.loadUrl(
                            "file:///android_asset/simpleviewer.html?file=${URLEncoder.encode(it,
                                "UTF-8")}"
                        )
                    } catch (e: UnsupportedEncodingException) {
                        // Every Java platform must support UTF-8, so this branch only logs.
                        Timber.tag(TAG)
                            .e("URL parse failed: ${e.message}")
                    }
                },
                {
                    // A thrown failure from the IO work, such as a network exception or an invalid
                    // url, is logged and reported with the reload snackbar instead of the error
                    // view.
                    Timber.tag(TAG)
                        .w("Failed to load: ${it.message}")

                    showReloadDataErrorSnackbar()
                }
            )
    }

    fun deleteCachedFile() {
        // Acts only when deleteOnDestroy is set and the tracked file exists; in every other case,
        // the file and the reference stay as they are.
        if (deleteOnDestroy && cachedFile?.exists() == true) {
            cachedFile?.run {
                delete()
            }
            // The reference is cleared even when delete returns false, so a failed delete is not
            // tried again.
            cachedFile = null
        }
    }
}
