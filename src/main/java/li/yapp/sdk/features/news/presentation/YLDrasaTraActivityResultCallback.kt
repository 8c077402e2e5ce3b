/*
 * Acts only on an OK result: the intent is parsed into a URI, the Router redirects from the
 * receiving activity, and a router error appears as a snackbar on the content view.
 */
package li.yapp.sdk.features.news.presentation

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import dagger.hilt.EntryPoints
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.androidContentView
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.util.AnywhereActivityResultCallback
import li.yapp.sdk.di.ApplicationEntryPoint
import li.yapp.sdk.features.news.presentation.view.YLDrasaTraActivity

/**
 * YLDrasaTraActivityの実行結果を処理するActivityResultCallback
 * 結果として返されたURIへRouterで遷移する
 */
internal class YLDrasaTraActivityResultCallback(
    private val router : Router?,
) : AnywhereActivityResultCallback {
    /**
     * Router comes from the Hilt application entry point; it is null when no application is set,
     * and then redirects are skipped.
     */
    @Suppress("unused")
    constructor(): this(
        router = BaseApplication.application?.let { app ->
            EntryPoints.get(app, ApplicationEntryPoint::class.java).router()
        }
    )

    override fun onActivityResult(receivedActivity: Activity, result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // Missing data and a null parse both become Uri.EMPTY, so one check below covers both.
            val redirectUrl = result.data?.let {
                YLDrasaTraActivity.parseActivityResult(it)
            } ?: Uri.EMPTY
            if (redirectUrl != Uri.EMPTY) {
                val redirectResult = router?.redirect(receivedActivity, redirectUrl)
                // Only an Error result gets feedback; its message is resolved against the
                // activity.
                if (redirectResult is Router.RedirectResult.Error) {
                    val activity = receivedActivity
                    activity.makeSnackbar(
                        activity.androidContentView,
                        redirectResult.errorMessage.get(activity)
                    ).show()
                }
            }
        }
    }
}
