/*
 * Holds observable state for a photo pager dialog. Indicator visibility and text start unset, for
 * other code to fill. DesignConfig starts with a dark grey background, a black indicator
 * background and white icons.
 */
package li.yapp.sdk.features.shop.presentation.view.dialog

import android.graphics.Color
import androidx.lifecycle.MutableLiveData

class YLPhotoPagerDialogViewModel {

    class DesignConfig {
        val backGroundColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = Color.parseColor("#333333") }
        val indicatorBackGroundColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = Color.parseColor("#000000") }
        val iconColor: MutableLiveData<Int> = MutableLiveData<Int>().apply { value = Color.parseColor("#FFFFFF") }
    }

    val indicatorVisibility: MutableLiveData<Int> = MutableLiveData()
    val indicatorText: MutableLiveData<String> = MutableLiveData()

    val designConfig: DesignConfig = DesignConfig()
}
