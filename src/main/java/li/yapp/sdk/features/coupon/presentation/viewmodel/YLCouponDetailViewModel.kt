/*
 * Loads one coupon by id through the use case and publishes it as LiveData: the cell, its
 * information cells and whether it is a favorite. After each load, startCountdowns restarts two
 * coroutines, one for the time left after a countdown coupon is used and one for the time left
 * before the coupon expires. A use takes two onUseClick calls: the first only sets isConfirming
 * and shows the confirmation, and the second sends the request, with isUsing blocking repeat
 * sends. A successful use goes through markUsed, which for countdown coupons swaps in a new cell
 * and restarts the countdowns. Everything the screen must do goes through Callback.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.Log
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import coupon.CouponCountdownCoroutine
import coupon.ExpirationCountdownCoroutine
import java.text.SimpleDateFormat
import java.util.Date
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.usecase.ReviewUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponDetailCell
import li.yapp.sdk.features.coupon.domain.YLCouponDetailInformationCell
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponDetailUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

/**
 * クーポン詳細: loads one coupon, counts its time down, asks before using it and uses it once.
 */
class YLCouponDetailViewModel internal constructor(
    application: Application,
    private val useCase: YLCouponDetailUseCase,
    val favoriteUseCase: FavoriteUseCase,
    private val reviewUseCase: ReviewUseCase,
    val countdownUseCase: CountdownUseCase
) : AndroidViewModel(application) {

    companion object {
        private const val TAG = "YLCouponDetailViewModel"
    }

    val couponData = MutableLiveData<YLCouponDetailCell>()
    val informationCells = MutableLiveData<List<YLCouponDetailInformationCell>>()
    val isFavorite = MutableLiveData(false)

    /**
     * Set by the screen. Every call to it goes through ?., so while it is null its events are
     * dropped.
     */
    var callback: Callback? = null
    /**
     * Id of the last reloadData call. onUseClick falls back to the cell's coupon id when this is
     * empty, and onWebLinkBottomSheetHidden reloads only when it is set.
     */
    var couponId: String = ""
    /**
     * Title of the loaded data, used as the clipboard label in onCopyClick.
     */
    var feedTitle: String = ""

    /** Seconds the countdown of a used countdown coupon starts from. */
    var remainingSeconds: Int = 0

    /** True while the confirmation ("use this coupon?") is shown. */
    var isConfirming = false
        private set
    /**
     * True while a use request is in flight. onUseClick ignores clicks until it ends, so one
     * confirmation sends at most one request.
     */
    private var isUsing = false
    /**
     * Kept so startCountdowns can cancel the running countdowns before it starts new ones, and a
     * reload never leaves two counting at once.
     */
    private var countdownJob: Job? = null
    private var expirationJob: Job? = null

    fun reloadData(id: String) {
        // Stored before the request, so a later retry or use still has the id even when this load
        // fails.
        couponId = id
        viewModelScope.launch {
            val result = useCase.reloadData(id).getOrElse { error ->
                Log.d(TAG, error.message.toString())
                callback?.showError(ErrorType.fromNetWorkError(error), error.message)
                // On failure the coroutine ends here and the data already shown stays as it was.
                return@launch
            }
            val data = result.get()
            feedTitle = data.title
            val cell = data.cell
            // The close button stays hidden unless startCountdowns finds a running countdown and
            // shows it.
            cell.closeVisibility.value = View.GONE
            couponData.value = cell
            informationCells.value = data.informationCells
            isFavorite.value = isFavorite(cell.coupon.id)
            callback?.sendScreen(data.title, cell.coupon.id)
            // Data served from cache gets a warning with the network error behind it, or an
            // unknown error when no exception was kept.
            if (result.isCache) {
                callback?.showCacheWarning(result.exception?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError)
            }
            startCountdowns(cell)
        }
    }

    private fun startCountdowns(cell: YLCouponDetailCell) {
        // Both jobs are cancelled even when no new countdown starts, so a cell that no longer
        // qualifies stops counting.
        countdownJob?.cancel()
        expirationJob?.cancel()
        // A started countdown coupon shows its time left and a close button until it ends.
        if (cell.isCountdown && cell.isCountdownStarted && cell.countdownRemainTime > 0) {
            // Set before the launch, because the coroutine is given this view model rather than
            // the seconds.
            remainingSeconds = cell.countdownRemainTime
            cell.closeVisibility.value = View.VISIBLE
            countdownJob = viewModelScope.launch { CouponCountdownCoroutine(this@YLCouponDetailViewModel).invoke(this) }
        }
        // A coupon that expires a time after the feed's time shows that time running down.
        if (cell.coupon.type == YLCoupon.Type.REMAIN && !cell.isUsed && cell.coupon.remain > 0) {
            // remain is divided by 1000 and the rest is dropped, so 90500 gives 90.
            val duration = (cell.coupon.remain / 1000).toInt()
            expirationJob = viewModelScope.launch { ExpirationCountdownCoroutine(this@YLCouponDetailViewModel, duration).invoke(this) }
        }
    }

    fun showExpirationCountdown(days: Int, hours: Int, minutes: Int, seconds: Int) {
        // Does nothing before a coupon is loaded.
        val cell = couponData.value ?: return
        val application = getApplication<Application>()
        // A day or more shows only the days in the long-date color. Under a day shows hours,
        // minutes and seconds in the short-date color, so (0, 3, 5, 9) gives the hours text.
        if (days > 0) {
            cell.expirationDate.value = application.getString(R.string.coupon_remain_days, days)
            cell.designConfig.expirationDateColor.value = cell.designConfig.expirationLongDateColor
        } else {
            cell.expirationDate.value = application.getString(R.string.coupon_remain_hours, hours, minutes, seconds)
            cell.designConfig.expirationDateColor.value = cell.designConfig.expirationShortDateColor
        }
    }

    /** The use button asks first; the confirmation's use button uses the coupon. */
    fun onUseClick() {
        val cell = couponData.value ?: return
        // Used, out-of-term or in-flight coupons ignore the click, and isConfirming is left as it
        // was.
        if (cell.isUsed || cell.coupon.isOutOfTerm || isUsing) return
        if (!isConfirming) {
            isConfirming = true
            callback?.showConfirmation()
            return
        }
        // Reached only by a click made while the confirmation is shown.
        isUsing = true
        viewModelScope.launch {
            useCase.useCoupon(couponId.ifEmpty { cell.coupon.id })
                .onSuccess { markUsed(cell) }
                .onFailure { callback?.showError(ErrorType.fromNetWorkError(it), it.message) }
            // Both flags are reset after success and after failure, so a failed use must be
            // confirmed again before it is retried.
            isUsing = false
            isConfirming = false
        }
    }

    private fun markUsed(cell: YLCouponDetailCell) {
        val application = getApplication<Application>()
        val now = Date()
        cell.coupon.used = true
        cell.coupon.lastusedDate = now
        // The pattern comes from resources and is applied in the device's default locale.
        cell.usedDate.value = SimpleDateFormat(application.getString(R.string.coupon_used_date_format)).format(now)
        // A non-empty label already set is kept; a null or empty one becomes the default used
        // text.
        cell.usedLabelText.value = cell.usedLabelText.value?.ifEmpty { null } ?: application.getString(R.string.coupon_used)
        cell.useButtonVisibility.value = View.GONE
        callback?.onCouponUsed()
        // A countdown coupon starts counting its limit from now on.
        if (cell.isCountdown) {
            // The copy starts the countdown at its full time. Each value already on screen is then
            // carried over to the returned cell, so the used state stays shown when couponData
            // switches to it.
            val counted = useCase.useCountdownCoupon(cell.copy(isCountdownStarted = true, countdownRemainTime = cell.countdownTime))
            counted.expirationDate.value = cell.expirationDate.value
            counted.usedDate.value = cell.usedDate.value
            counted.usedLabelText.value = cell.usedLabelText.value
            counted.useButtonVisibility.value = View.GONE
            counted.countdownRemain.value = cell.countdownRemain.value
            counted.designConfig.expirationDateColor.value = cell.designConfig.expirationDateColor.value
            counted.designConfig.countdownTimeColor.value = cell.designConfig.countdownTimeColor.value
            couponData.value = counted
            // Restarting cancels the old jobs and starts the use countdown if the new cell has it
            // started with time above zero.
            startCountdowns(counted)
        }
    }

    fun onNotUseClick() {
        // Reset so the next use click asks again.
        isConfirming = false
        callback?.hideConfirmation()
    }

    fun onCloseClick() {
        callback?.close()
    }

    fun onCopyClick() {
        // Without a non-empty code, or without a clipboard service, nothing is copied and no
        // copied message is shown.
        val code = couponData.value?.couponCode?.takeIf { it.isNotEmpty() } ?: return
        val application = getApplication<Application>()
        val clipboard = application.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager ?: return
        clipboard.setPrimaryClip(ClipData.newPlainText(feedTitle, code))
        callback?.showCopied()
    }

    fun onBarcodeClick() {
        val url = couponData.value?.barcodeImageUrl?.takeIf { it.isNotEmpty() } ?: return
        callback?.showBarcode(url)
    }

    fun onFavoriteClick() {
        val cell = couponData.value ?: return
        viewModelScope.launch {
            // After the toggle, the state is read back from the stored ids instead of being
            // flipped, so it matches what was saved.
            SwitchFavoriteAction(this@YLCouponDetailViewModel, cell)()
            isFavorite.value = isFavorite(cell.coupon.id)
        }
    }

    /** Back from a web link of the coupon: its state may have changed there. */
    fun onWebLinkBottomSheetHidden() {
        // Before any load there is no id, and nothing is reloaded.
        if (couponId.isNotEmpty()) reloadData(couponId)
    }

    /**
     * False when the ids cannot be read, as well as when the id is not among them.
     */
    suspend fun isFavorite(couponId: String): Boolean =
        favoriteUseCase.getFavoriteIds().getOrNull()?.get()?.contains(couponId) ?: false

    fun sendFavoriteEvent() {
        val cell = couponData.value ?: return
        callback?.sendFavoriteEvent(cell.coupon.id, cell.title)
    }

    interface Callback {
        fun sendScreen(title: String, id: String)
        fun showCacheWarning(errorType: ErrorType)
        fun showError(errorType: ErrorType, message: String?)
        fun showFavoriteErrorMessage(errorType: ErrorType?)
        fun sendFavoriteEvent(couponId: String, couponTitle: String)
        fun showConfirmation()
        fun hideConfirmation()
        fun onCouponUsed()
        fun showCopied()
        fun showBarcode(url: String)
        fun close()
    }
}
