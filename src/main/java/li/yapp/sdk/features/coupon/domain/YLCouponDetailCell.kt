/*
 * Holds the display state for one coupon detail screen. Constructor values are fixed when the cell
 * is built, while the MutableLiveData fields carry parts that change afterwards, such as dates,
 * countdown text and use-button state. Every constructor value except coupon and designConfig has
 * a default, and each visibility value defaults to View.GONE, so a cell built with only those two
 * shows none of the optional sections. DesignConfig supplies the colors, with two of its own live
 * color fields.
 */
package li.yapp.sdk.features.coupon.domain

import android.graphics.Color
import android.net.Uri
import android.view.View
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.asFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import li.yapp.sdk.core.util.YLISO8601Date
import java.util.Date

/**
 * Being a data class, equals, hashCode and copy only look at constructor properties. The LiveData
 * fields in the body are ignored by equality, and copy() gives the new cell fresh, empty LiveData
 * instances.
 */
data class YLCouponDetailCell(
    val coupon: YLCoupon,
    val margin: Int = 0,
    val imageUrl: String = "",
    val imageVisibility: Int = View.GONE,
    val titleBackgroundUrl: String = "",
    val textOnlyImageVisibility: Int = View.GONE,
    val title: String = "",
    val titleVisibility: Int = View.GONE,
    val favoriteVisibility: Int = View.GONE,
    val expiration: YLISO8601Date? = null,
    val expirationLabel: String = "",
    val expirationLabelVisibility: Int = View.GONE,
    val expirationDateVisibility: Int = View.GONE,
    val isUsed: Boolean = false,
    val usedLabelVisibility: Int = View.GONE,
    val usedDateVisibility: Int = View.GONE,
    val confirmationTitle: String = "",
    val confirmationSubTitle: String = "",
    val confirmationMessage: String = "",
    val useButtonText: String = "",
    val cancelButtonText: String = "",
    val isCountdown: Boolean = false,
    val isCountdownStarted: Boolean = false,
    val countdownContainerVisibility: Int = View.GONE,
    val countdownStartedDate: Date? = null,
    val countdownTime: Int = 0,
    val countdownRemainTime: Int = 0,
    val countdownRemainVisibility: Int = View.GONE,
    val nowDate: Date? = null,
    val barcodeImageUrl: String = "",
    val barcodeVisibility: Int = View.GONE,
    val dividerVisibility: Int = View.GONE,
    val couponCode: String = "",
    val couponCodeVisibility: Int = View.GONE,
    val couponCodeTextVisibility: Int = View.GONE,
    val isQrCoupon: Boolean = false,
    val useButtonEnabled: Boolean = true,
    val webLinks: List<WebLink> = emptyList(),
    val designConfig: DesignConfig,
) {
    // Created without an initial value, so observers receive nothing until something sets a value.
    val expirationContainerVisibility: MutableLiveData<Int> = MutableLiveData()
    val expirationDate: MutableLiveData<String> = MutableLiveData()
    val usedDate: MutableLiveData<String> = MutableLiveData()
    val usedLabelText: MutableLiveData<String> = MutableLiveData()
    val useButtonVisibility: MutableLiveData<Int> = MutableLiveData()
    val useButtonAlpha: MutableLiveData<Float> = MutableLiveData()
    val countdownRemain: MutableLiveData<String> = MutableLiveData()
    val closeVisibility: MutableLiveData<Int> = MutableLiveData()
    // Emits true only for View.VISIBLE, so INVISIBLE and GONE both give false. Like its source, it
    // emits nothing until closeVisibility has been set, and it re-emits each later value.
    val isCloseVisible: Flow<Boolean> = closeVisibility.asFlow().map { it == View.VISIBLE }
    val startDateWaitTextVisibility: MutableLiveData<Int> = MutableLiveData()

    val useButtonElevation: MutableLiveData<Float> = MutableLiveData()

    // Every color defaults to Color.TRANSPARENT, so any color left unset draws nothing visible
    // rather than falling back to another color.
    data class DesignConfig(
        val containerBackgroundColor: Int = Color.TRANSPARENT,
        val titleBackgroundColor: Int = Color.TRANSPARENT,
        val titleColor: Int = Color.TRANSPARENT,
        val titleNoImageColor: Int = Color.TRANSPARENT,
        val expirationBackgroundColor: Int = Color.TRANSPARENT,
        val expirationLabelColor: Int = Color.TRANSPARENT,
        val expirationLongDateColor: Int = Color.TRANSPARENT,
        val expirationShortDateColor: Int = Color.TRANSPARENT,
        val usedLabelColor: Int = Color.TRANSPARENT,
        val usedDateColor: Int = Color.TRANSPARENT,
        val useButtonBackgroundColor: Int = Color.TRANSPARENT,
        val useButtonTextColor: Int = Color.TRANSPARENT,
        val confirmationTextColor: Int = Color.TRANSPARENT,
        val confirmationNoticeColor: Int = Color.TRANSPARENT,
        val countdownCouponCodeColor: Int = Color.TRANSPARENT,
        val countdownCopyColor: Int = Color.TRANSPARENT,
        val countdownLongTimeColor: Int = Color.TRANSPARENT,
        val countdownShortTimeColor: Int = Color.TRANSPARENT,
        val startDateWaitTextColor: Int = Color.TRANSPARENT,
        val webLinkButton: List<WebLinkButton> = emptyList()
    ) {
        data class WebLinkButton(val backgroundColor: Int, val textColor: Int)

        // Held as LiveData so the expiration date and countdown time colors can change while the
        // cell is shown. Like the cell's body fields, they are left out of equals and copy.
        val expirationDateColor: MutableLiveData<Int> = MutableLiveData()
        val countdownTimeColor: MutableLiveData<Int> = MutableLiveData()
    }

    // Carries a link's label, target Uri and type string exactly as supplied.
    data class WebLink(
        val label: String,
        val href: Uri,
        val type: String,
    )
}
