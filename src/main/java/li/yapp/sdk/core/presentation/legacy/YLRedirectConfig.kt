/*
 * Describes one redirect. A Builder collects the target entry, an optional link, a bundle, an
 * activity class, the source fragment and navigation flags. build() copies these into a new
 * config, derives the link from the entry when none was set, and turns on global root switching
 * when the entry URL carries a non-empty switch_global query parameter. redirect() first lets the
 * nearest OnRedirectListener among the fragment's ancestors, or else the fragment's activity,
 * consume the link; otherwise it hands the config to YLRouter. Builder.redirect() also shows a
 * snackbar when routing returns an error.
 */
package li.yapp.sdk.core.presentation.legacy

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import li.yapp.sdk.config.YLRouter
import li.yapp.sdk.core.presentation.Router
import li.yapp.sdk.core.presentation.extension.activity
import li.yapp.sdk.core.presentation.extension.makeSnackbar
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.presentation.view.YLMainActivity
import li.yapp.sdk.core.util.YLUri
import li.yapp.sdk.model.gson.YLCommonEntry
import li.yapp.sdk.model.gson.YLLink

class YLRedirectConfig private constructor(val context: Context) {
    /**
     * build() always assigns this or throws, so configs made through build() never read it
     * uninitialized.
     */
    lateinit var entry: YLCommonEntry
    var link: YLLink? = null
    var isSkipBackstack = false
    var isSwitchGlobalRootFragment = false
        private set
    /**
     * Holds one of the MODE_ constants. The Int builder overload accepts any value, and values
     * other than the three make isSendExternalIntentOnHttp return false.
     */
    private var sendExternalIntentOnHttp: Int = MODE_ON_ANALYZED

    companion object {
        private const val MODE_ON_HTML = 1
        private const val MODE_ON_OTHERS = 2
        private const val MODE_ON_ANALYZED = 3

        @JvmStatic
        fun from(context: Context): Builder {
            // Prefers the activity found behind the context and falls back to the context itself.
            return Builder(context.activity ?: context)
        }

        @JvmStatic
        fun from(fragment: YLBaseFragment): Builder {
            // requireActivity() throws if the fragment is not attached.
            return Builder(fragment.requireActivity(), fragment)
        }

        @JvmStatic
        fun from(activity: YLMainActivity): Builder {
            return Builder(activity)
        }

        /**
         * 親Fragmentを遡って。OnRedirectListenerを実装したhostをfindしてくる
         * @param from : 探索起点のFragment
         * @return 見つかったhost Fragment
         */
        private tailrec fun findRedirectListener(from: Fragment): OnRedirectListener? {
            // The direct parent is checked before recursing upward, so the closest implementing
            // ancestor wins. The starting fragment itself is never checked, and null comes back
            // once a fragment without a parent is reached.
            return (from.parentFragment as? OnRedirectListener)
                ?: from.parentFragment?.let {
                    findRedirectListener(it)
                }
        }
    }

    interface OnRedirectListener {
        /**
         * リダイレクト時に発生するインターセプタ
         * @param link : リンクオブジェクト
         * @return 先に処理を終了した場合はtrue.処理をバイパスした場合はfalseを返却
         */
        fun onRedirect(link: YLLink): Boolean
    }

    var bundle = Bundle()
    var activityClass: Class<out FragmentActivity>? = null
    var fragment: YLBaseFragment? = null
    var parentFragmentId = 0

    val isSendExternalIntentOnHttp: Boolean
        get() {
            if (sendExternalIntentOnHttp == MODE_ON_HTML) return true
            if (sendExternalIntentOnHttp == MODE_ON_OTHERS) return false
            // Example: a link with canLoadUrl() true and type "text/html" yields true, while the
            // same link with "application/json" yields false; MODE_ON_HTML yields true whatever
            // the link.
            if (sendExternalIntentOnHttp == MODE_ON_ANALYZED && link?.canLoadUrl() == true) {
                if (link?.type == "text/html") return true
            }
            return false
        }

    fun redirect(): Router.RedirectResult {
        // 1. OnRedirectListener.onRedirectをoverrideして処理を横取りできるようにする
        //
        //   * fragmentの探索順番としてはHost Fragment(Activity)が下、Child Fragmentが上になるようにする。
        val listener = fragment?.findRedirectListener() ?: fragment?.activity as? OnRedirectListener

        // listener non-null && リダイレクト処理をバイパスした場合はリダイレクトしない
        link?.let {
            // Returns NOP only when a listener returns true; a null link skips the listeners
            // entirely.
            if (listener?.onRedirect(it) == true) return Router.RedirectResult.Success.NOP
        }

        // 2. YLRouterでリダイレクト処理する
        return YLRouter.redirectToActivity(this)
    }

    private fun Fragment.findRedirectListener(): OnRedirectListener? {
        return findRedirectListener(this)
    }

    /**
     * The link is passed as null, so the new builder's build() derives it again from
     * entry.urlYLLink, and a link given through fakeEntry(link) is not carried over. The same
     * Bundle instance is handed over, so putBundle on the new builder also changes this config's
     * bundle.
     */
    fun newBuilder(): Builder {
        return Builder(
            context,
            fragment,
            entry,
            null,
            isSkipBackstack,
            isSwitchGlobalRootFragment,
            sendExternalIntentOnHttp,
            bundle,
            activityClass,
            parentFragmentId
        )
    }

    class Builder(
        val context: Context,
        val fragment: YLBaseFragment? = null,
        private var entry: YLCommonEntry? = null,
        private var link: YLLink? = null,
        private var skipBackstack: Boolean = false,
        private var switchGlobalRootFragment: Boolean = false,
        private var sendExternalIntentOnHttp: Int = MODE_ON_ANALYZED,
        private var bundle: Bundle = Bundle(),
        private var activityClass: Class<out FragmentActivity>? = null,
        private var parentFragmentId: Int = 0
    ) {
        /**
         * ex)
         *  url: https://www.google.com
         *  parentFragmentId: R.id.contents
         *  のような時にこのエントリをイベント開始Fragmentの親のParentFragmentかつR.id.contentsに挿入することを指定できるようにする
         * @param id 挿入先id
         */
        fun parentFragmentId(id: Int): Builder {
            this.parentFragmentId = id
            return this
        }

        fun entry(entry: YLCommonEntry?): Builder {
            this.entry = entry
            return this
        }

        /**
         * Sets the link as well as the entry, so build() keeps this exact link instead of deriving
         * one.
         */
        fun fakeEntry(link: YLLink): Builder {
            this.link = link
            this.entry = YLCommonEntry.makeFakeEntry(link)
            return this
        }

        /**
         * Leaves link untouched; if it is still null, build() derives it from this fake entry.
         */
        fun fakeEntry(url: String, type: String = "application/json"): Builder {
            this.entry = YLCommonEntry.makeFakeEntry(url, type)
            return this
        }

        fun bundle(bundle: Bundle): Builder {
            this.bundle = bundle
            return this
        }


        /**
         * Each value is stored as its toString() text. A null map yields an empty Bundle that
         * replaces any earlier one.
         */
        fun bundle(bundle: HashMap<String, Any>?): Builder {
            val b = Bundle()
            bundle?.entries?.forEach {
                b.putString(it.key, it.value.toString())
            }
            this.bundle = b
            return this
        }

        fun switchGlobalRootFragment(): Builder {
            this.switchGlobalRootFragment = true
            return this
        }

        fun activityClass(activityClass: Class<out FragmentActivity>): Builder {
            this.activityClass = activityClass
            return this
        }

        fun sendExternalIntentOnHttp(
            type: Int
        ): Builder = apply {
            sendExternalIntentOnHttp = type
        }

        fun sendExternalIntentOnHttp(
            type: Boolean
        ) = apply {
            // The Boolean overload only reaches MODE_ON_HTML or MODE_ON_OTHERS. MODE_ON_ANALYZED
            // comes only from the default or the Int overload.
            sendExternalIntentOnHttp = if (type) MODE_ON_HTML else MODE_ON_OTHERS
        }

        fun catchHttpOnCurrentWebview() = apply {
            sendExternalIntentOnHttp = MODE_ON_OTHERS
        }

        fun skipBackstack(): Builder = apply {
            skipBackstack = true
        }

        /**
         * Writes into the current bundle; a later bundle(...) call replaces it and drops these
         * keys.
         */
        fun putBundle(key: String, entry: String): Builder = apply {
            bundle.putString(key, entry)
        }

        fun build(): YLRedirectConfig {
            val config = YLRedirectConfig(context)
            // Throws when neither entry() nor fakeEntry() supplied an entry.
            config.entry = this.entry ?: throw Exception("entry is null.")
            config.link = this.link
            config.bundle = this.bundle
            config.activityClass = this.activityClass
            config.fragment = this.fragment
            config.parentFragmentId = this.parentFragmentId
            config.isSkipBackstack = this.skipBackstack
            config.isSwitchGlobalRootFragment = this.switchGlobalRootFragment
            // if you adopeted url on switch_global parameter, then we need to switch_global_Fragment
            config.entry.urlLink?.let {
                // The URL can only turn the flag on, never off. For example, "?switch_global=1"
                // sets it, while "?switch_global=" keeps the builder's choice.
                YLUri(context, it).httpUrl?.run {
                    val switchGlobal = this.queryParameter("switch_global")
                    if (switchGlobal?.isNotEmpty() == true) {
                        config.isSwitchGlobalRootFragment = true
                    }
                }
            }
            // An explicit link wins; otherwise the entry's own link is used.
            if (config.link == null) config.link = config.entry.urlYLLink

            config.sendExternalIntentOnHttp = this.sendExternalIntentOnHttp
            return config
        }

        fun redirect(): Router.RedirectResult {
            return build().redirect().apply { tryShowSnackbar() }
        }

        private fun Router.RedirectResult.tryShowSnackbar() {
            if (this is Router.RedirectResult.Error) {
                // Shows nothing when there is no fragment or it is detached, so configs built from
                // a context or activity never show a snackbar.
                val activity = fragment?.activity ?: return
                // Uses the first child of the content view as the anchor; the !! throws if that
                // view has no child.
                val parentLayout = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)!!
                activity.makeSnackbar(parentLayout, errorMessage.get(context)).show()
            }
        }
    }
}
