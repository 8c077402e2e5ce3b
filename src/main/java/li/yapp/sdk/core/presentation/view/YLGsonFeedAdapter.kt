/*
 * Base list adapter that holds a replaceable list of entries and a layout inflater taken from the
 * activity, so subclasses only need to build the row views. Every item reports id 0.
 */
package li.yapp.sdk.core.presentation.view

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.widget.BaseAdapter

import li.yapp.sdk.model.gson.YLCommonEntry

abstract class YLGsonFeedAdapter<T : YLCommonEntry?>(protected val activity: Activity) : BaseAdapter() {
    protected var inflater: LayoutInflater
    var listItems: List<T> = ArrayList()

    init {
        inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    }

    override fun getItem(position: Int): T? {
        // An out-of-range position, e.g. 3 on a two-item list, returns null instead of throwing.
        return if (listItems.size > position) listItems[position] else null
    }

    override fun getCount(): Int {
        return listItems.size
    }

    override fun getItemId(position: Int): Long {
        return 0
    }

    companion object
}
