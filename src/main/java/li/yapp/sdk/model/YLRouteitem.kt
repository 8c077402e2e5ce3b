/*
 * Lazily creates and caches the fragment for one route. getFragment builds the fragment from clss
 * by reflection and assembles its argument Bundle from the caller's args, this item's arguments,
 * and entry and link as Gson JSON. Later calls return the same instance until a redirected
 * YLRootFragment forces it to be rebuilt.
 */
package li.yapp.sdk.model

import android.os.Bundle
import android.util.Log
import android.view.View

import androidx.fragment.app.Fragment

import li.yapp.sdk.core.presentation.view.YLRootFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.model.gson.YLEntry
import li.yapp.sdk.model.gson.YLLink

class YLRouteitem {

    var title: String? = null
    var clss: Class<*>? = null
    var icon: Int = 0
    var iconUrl: String? = null
    var iconVisibility: Int = View.GONE
    var entry: YLEntry? = null
    var link: YLLink? = null
    var filterType: YLContent.Filter = YLContent.Filter.COLOR
    var arguments: Bundle? = null

    var instance: Fragment? = null

    fun getFragment(originalArgs: Bundle): Fragment? {
        // Fragmentのインスタンスを作成
        // Fragment判定でインスタンスを生成しなおす
        if (instance is YLRootFragment && (instance as? YLRootFragment)?.isRedirected == true) {
            // Clearing the cache here makes the block below build a fresh fragment from clss with
            // freshly built arguments.
            instance = null
        }
        // Arguments are assembled only when a new instance is made, so on later calls originalArgs
        // is ignored and the cached fragment comes back unchanged.
        if (instance == null && clss != null) {
            try {
                instance = clss?.newInstance() as Fragment
                // The copy leaves originalArgs untouched, and keys are layered so that arguments
                // override equal keys from originalArgs, and the entry and link JSON override any
                // "entry" or "link" key from either.
                val copyOfArgs = Bundle(originalArgs)
                arguments?.let { copyOfArgs.putAll(it) }
                // Entry,Linkをbundlenにセット jsonとして渡す
                // Entry
                entry?.let {
                    val json = YLGsonUtil.gson().toJson(it)
                    copyOfArgs.putString("entry", json)
                }
                // Link
                link?.let {
                    val json = YLGsonUtil.gson().toJson(it)
                    copyOfArgs.putString("link", json)
                }
                instance?.setArguments(copyOfArgs)
            } catch (e: InstantiationException) {
                // A failed reflective creation leaves instance null, so this call returns null and
                // the next call tries again.
                Log.e(TAG, e.message, e)
            } catch (e: IllegalAccessException) {
                Log.e(TAG, e.message, e)
            }
        }

        // Fragmentを返す
        return instance
    }

    companion object {
        private const val TAG = "YLRouteitem"
    }
}
