/*
 * Holds the state of one coupon list cell: plain fields describe the coupon and its display
 * settings, while the MutableLiveData fields hold the values a view can observe. Clicks on the
 * cell are passed to its Callback, which the owner must assign, because both click handlers do
 * nothing while it is null. copyParam moves a new cell's values into an existing one, so observers
 * of the existing LiveData see the update. DesignConfig holds the colours and is copied the same
 * way.
 */
package li.yapp.sdk.features.coupon.domain

import android.view.View
import androidx.lifecycle.MutableLiveData
import li.yapp.sdk.model.gson.YLLink

/**
 * As a data class, its equals, hashCode and copy cover only the constructor parameters. The
 * LiveData fields and the callback are declared in the body, so copy() gives the new cell fresh,
 * empty LiveData holders and a null callback.
 */
data class YLCouponCell(
    var coupon: YLCoupon,
    var isFavorite: Boolean,
    var margin: Int,
    var favoriteIconUrl: String, //お気に入りアイコン
    var unFavoriteIconUrl: String, //非お気に入りアイコン
    var isCountdownCoupon: Boolean, //有効期限間近クーポンを強調するかどうか
    var isCountdownCouponStarted: Boolean, //有効期限間近クーポンの強調を開始したかどうか
    var countdownTime: Int, //有効期限間近クーポンを強調する現在時刻とクーポンの有効期限の差
    val showCountdownTime: Boolean,
    var usedText: String, //利用済みの表示テキスト
    var expiredText: String, //有効期限切れの表示テキスト
    var needsRegistration: Boolean,
    var registrationLinks: List<YLLink>,
    var link: YLLink, //リンク先
    var designConfig: DesignConfig
) {
    /**
     * Starts as null, so onCouponClick and onFavoriteClick have no effect until the owner sets it.
     */
    var callback: Callback? = null

    companion object {
        /**
         * Writes into dst field by field instead of replacing it, so anything observing dst's
         * LiveData keeps its subscription and receives src's values. The callback,
         * showCountdownTime and the LiveData objects themselves stay as they were in dst.
         */
        fun copyParam(src: YLCouponCell, dst: YLCouponCell) {
            dst.coupon = src.coupon
            dst.isFavorite = src.isFavorite
            dst.margin = src.margin
            dst.favoriteIconUrl = src.favoriteIconUrl
            dst.unFavoriteIconUrl = src.unFavoriteIconUrl
            dst.isCountdownCoupon = src.isCountdownCoupon
            dst.isCountdownCouponStarted = src.isCountdownCouponStarted
            dst.countdownTime = src.countdownTime
            dst.usedText = src.usedText
            dst.expiredText = src.expiredText
            dst.needsRegistration = src.needsRegistration
            dst.registrationLinks = src.registrationLinks
            dst.link = src.link
            dst.designConfig = src.designConfig

            // Setting LiveData.value must happen on the main thread, and each assignment notifies
            // dst's active observers even when the value is unchanged.
            dst.imageUrl.value = src.imageUrl.value
            dst.imageVisibility.value = src.imageVisibility.value
            dst.textOnlyImageUrl.value = src.textOnlyImageUrl.value
            dst.textOnlyImageVisibility.value = src.textOnlyImageVisibility.value
            dst.title.value = src.title.value
            dst.titleVisibility.value = src.titleVisibility.value
            dst.favoriteVisibility.value = src.favoriteVisibility.value
            dst.expirationDateLabel.value = src.expirationDateLabel.value
            dst.expirationDate.value = src.expirationDate.value
            dst.usedDate.value = src.usedDate.value
            dst.usedVisibility.value = src.usedVisibility.value
            dst.usedLabelText.value = src.usedLabelText.value
            dst.maskVisibility.value = src.maskVisibility.value
            dst.registrationVisibility.value = src.registrationVisibility.value
            DesignConfig.copyParam(src.designConfig, dst.designConfig)
        }
    }

    val imageUrl = MutableLiveData<String>() //URL
    val imageVisibility = MutableLiveData<Int>() //非表示設定

    val textOnlyImageUrl = MutableLiveData<String>() //URL
    val textOnlyImageVisibility = MutableLiveData<Int>() //非表示設定

    val title = MutableLiveData<String>() //クーポン名
    val titleVisibility = MutableLiveData<Int>() //非表示設定

    val favoriteVisibility = MutableLiveData<Int>()

    val expirationDateLabel = MutableLiveData<String>() //利用可能期間ラベル
    val expirationDate = MutableLiveData<String>() //有効期限日

    val usedDate = MutableLiveData<String>() //利用済み日

    val usedVisibility = MutableLiveData<Int>() //非表示設定
    val usedLabelText = MutableLiveData<String>()

    val maskVisibility = MutableLiveData<Int>() //非表示設定

    val registrationVisibility = MutableLiveData<Int>()

    /**
     * Implemented by the owner of the cells; both methods receive the cell, so one callback can
     * serve every cell in a list.
     */
    interface Callback {
        fun switchFavorite(cell: YLCouponCell)
        fun redirect(v: View?, cell: YLCouponCell)
    }

    /**
     * Hands the clicked view on to redirect together with this cell.
     */
    fun onCouponClick(v: View) {
        callback?.redirect(v, this)
    }

    fun onFavoriteClick() {
        callback?.switchFavorite(this)
    }

    /**
     * The four constructor colours default to 0, while the nullable colour LiveData below start
     * with no value until they are set or copied.
     */
    data class DesignConfig (
        var expirationLongDateColor: Int = 0, //有効期限日の色1
        var expirationShortDateColor: Int = 0, //有効期限日の色2
        var maskUsedColor: Int = 0,
        var maskRegistrationColor: Int = 0
    ){
        val titleBackgroundColor = MutableLiveData<Int?>()
        val titleColor = MutableLiveData<Int?>() //テキストカラー
        val titleNoImageColor = MutableLiveData<Int?>() //テキストカラー
        val expirationBackgroundColor = MutableLiveData<Int?>()
        val expirationLabelColor = MutableLiveData<Int?>() //有効期限ラベルの色
        val expirationDateColor = MutableLiveData<Int?>() //テキストカラー
        val usedLabelColor = MutableLiveData<Int?>()
        val usedDateColor = MutableLiveData<Int?>()
        val maskColor = MutableLiveData<Int?>()
        val registrationBackgroundColor = MutableLiveData<Int?>()
        val registrationMessageColor = MutableLiveData<Int?>() //登録ユーザーのみの表示のテキスト色
        val registrationLinkColor = MutableLiveData<Int?>()

        companion object {
            // Same pattern as the outer copyParam: plain colours are assigned, and LiveData values
            // are written into dst's existing holders so its observers are notified.
            fun copyParam(src: DesignConfig, dst: DesignConfig) {
                dst.expirationLongDateColor = src.expirationLongDateColor
                dst.expirationShortDateColor = src.expirationShortDateColor
                dst.maskUsedColor = src.maskUsedColor
                dst.maskRegistrationColor = src.maskRegistrationColor

                dst.titleBackgroundColor.value = src.titleBackgroundColor.value
                dst.titleColor.value = src.titleColor.value
                dst.titleNoImageColor.value = src.titleNoImageColor.value
                dst.expirationBackgroundColor.value = src.expirationBackgroundColor.value
                dst.expirationLabelColor.value = src.expirationLabelColor.value
                dst.expirationDateColor.value = src.expirationDateColor.value
                dst.usedLabelColor.value = src.usedLabelColor.value
                dst.usedDateColor.value = src.usedDateColor.value
                dst.maskColor.value = src.maskColor.value
                dst.registrationBackgroundColor.value = src.registrationBackgroundColor.value
                dst.registrationMessageColor.value = src.registrationMessageColor.value
                dst.registrationLinkColor.value = src.registrationLinkColor.value
            }
        }
    }
}
