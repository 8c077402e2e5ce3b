/*
 * Holds one selectable frame entry built from feed data; a view click forwards this cell and the
 * clicked view's left and right edges to whichever callback is set.
 */
package li.yapp.sdk.features.photoframe.domain.entity

import android.view.View

import androidx.lifecycle.MutableLiveData

import li.yapp.sdk.model.gson.YLAnalyticsEvent

class YLPhotoFrameCell(
    val title: String,
    val url: String,
    val shareMessage: String,
    val analytics: YLAnalyticsEvent,
    var isSelected: MutableLiveData<Boolean> = MutableLiveData()
){
    interface CallBack{
        fun onSelectFrame(cell: YLPhotoFrameCell, left: Int, right: Int)
    }

    var callback: CallBack? = null

    fun onSelectFrame(v: View){
        callback?.onSelectFrame(this, v.left, v.right)
    }
}
