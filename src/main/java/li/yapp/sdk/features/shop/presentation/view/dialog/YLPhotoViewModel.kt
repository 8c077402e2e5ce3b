/*
 * Holds a photo URL for binding and passes outside clicks to an optional callback; without a
 * callback, those clicks are ignored.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import androidx.lifecycle.MutableLiveData

class YLPhotoViewModel {
    val photoUrl: MutableLiveData<String> = MutableLiveData()

    var callBack: CallBack? = null

    interface CallBack {
        fun onClick()
    }

    fun onOutsideClick() {
        callBack?.onClick()
    }

    fun onImageClick() {
    }
}
