/*
 * Routes the app to screens built from URIs and carries redirect outcomes to whoever observes
 * them. Results passed to emitRoutingResult go into a shared flow from the application coroutine
 * scope and reach collectors of observeRoutingResult. redirect wraps a URI in a link and a fake
 * entry and lets YLRouter open an activity, while resolveFragment asks YLRouter for a fragment
 * class and argument bundle and stores the serialized entry and link in that bundle. The companion
 * opens a navigation item's entry in its own activity.
 */
package li.yapp.sdk.core.presentation

import android.app.Activity
import android.content.Context
import android.net.Uri
import androidx.fragment.app.Fragment
import com.google.gson.Gson
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.domain.entity.MessageString
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.core.domain.entity.NavigationItem
import li.yapp.sdk.core.presentation.view.YLFragmentBaseActivity
import li.yapp.sdk.di.ApplicationCoroutineScope
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

class Router @Inject constructor(private val gson: Gson, @ApplicationCoroutineScope private val coroutineScope: CoroutineScope) {
    /**
     * With no replay and no extra buffer, a result emitted while nobody collects is dropped, and
     * emit suspends until every current subscriber has taken it.
     */
    private val routingResultFlow = MutableSharedFlow<RedirectResult>()
    sealed class RedirectResult {

        sealed class RedirectType {
            data class Action(val type: YLRouter.Action,val extras : List<Any> = listOf()) : RedirectType()
            data class Intent(val intent : android.content.Intent) : RedirectType()
            data object Function : RedirectType()
            data object NOP : RedirectType()
            data object Restart : RedirectType()
            data object Billing : RedirectType()
        }

        data class Success(val type: RedirectType) : RedirectResult() {
            companion object {
                val function    = Success(RedirectType.Function)
                val restart     = Success(RedirectType.Restart)
                val billing     = Success(RedirectType.Billing)
                val NOP         = Success(RedirectType.NOP)
                fun Action(type: YLRouter.Action,extras : List<Any> = listOf()) = Success(RedirectType.Action(type,extras))
                fun Intent(intent : android.content.Intent) = Success(RedirectType.Intent(intent))
            }
        }

        data class Error(val errorMessage: MessageString) : RedirectResult()
        data object Unsupported : RedirectResult()
    }

    fun emitRoutingResult(result: RedirectResult, ) {
        // Launching on the application scope lets non-suspending callers emit, and the emit is not
        // tied to the caller's own scope.
        coroutineScope.launch {
            routingResultFlow.emit(result)
        }
    }

    fun observeRoutingResult(): SharedFlow<RedirectResult> =
        routingResultFlow

    companion object {
        /**
         * Opens the screen of a navigation bar button in its own activity, as a root screen with
         * the button's entry.
         */
        fun startRouteActivity(context: Context, navigationItem: NavigationItem) {
            // Navigation items without an entry open nothing.
            val entry = navigationItem.entry ?: return
            val intent = android.content.Intent(context, YLFragmentBaseActivity::class.java).apply {
                putExtra("entry", YLGsonUtil.gson().toJson(entry))
                navigationItem.title?.let { putExtra(YLFragmentBaseActivity.BUNDLE_NAVIGATION_TITLE, it) }
                // Starting an activity from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK,
                // otherwise Android refuses the start.
                if (context !is Activity) addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }

    /**
     * Activityへのリダイレクト処理
     */
    fun redirect(
        activity: Activity,
        uri : Uri,
        mimeType: String? = null,
        rel: String = "",
        id: String = "",
        title: String = "",
    ) : RedirectResult {
        val link = YLLink().apply {
            href        = uri.toString()
            // Without a given MIME type, a URI for which isYappli() is true becomes
            // application/json and any other becomes text/html; for example, a null mimeType with
            // a URI that isYappli() rejects gives text/html.
            type        = mimeType ?: run {
                val ylUri = YLUri(activity, uri.toString())
                if (ylUri.isYappli()) {
                    "application/json"
                } else {
                    "text/html"
                }
            }
            this.rel    = rel
        }
        val entry = YLCommonEntry.makeFakeEntry(link).apply {
            this.id     = id
            this.title  = title
        }
        // The result is whatever YLRouter.redirectToActivity reports; nothing is emitted to the
        // routing flow here.
        return YLRouter.redirectToActivity(activity, entry)
    }

    /**
     * Fragmentへのリダイレクト処理
     */
    fun resolveFragment(context : Context,uri : Uri,mimeType : String): Fragment? {
        // Returns null when YLRouter finds no match, when the class is null, or when newInstance
        // gives null; newInstance needs a public no-argument constructor and throws otherwise.
        return YLRouter.getFragmentClassWithArgument(context, uri.toString())?.let { (klass, argument) ->
            klass?.newInstance()?.let { fragment ->
                fragment.apply {
                    // The bundle from YLRouter is filled in place and becomes the fragment's
                    // arguments; if YLRouter gives no bundle, arguments are null and no entry or
                    // link is stored.
                    arguments = argument?.apply {
                        val link = YLLink().apply {
                            href    = uri.toString()
                            type    = mimeType
                        }

                        val entry = YLCommonEntry.makeFakeEntry(link = link)
                        putString("entry",gson.toJson(entry))
                        putString("link", gson.toJson(link))
                    }
                }
            }
        }
    }
}
