/*
 * Backs a coupon list screen. reloadData loads favorite ids and then coupon data through the use
 * cases, and publishes the result as a State, as a cells flow and as empty-view visibility. Each
 * cell calls back into this class through YLCouponCell.Callback for taps and favorite toggles.
 * startExpirationCountdownForEach runs one countdown flow per eligible cell; useCoupon, reachable
 * from outside through the companion accessor, stamps a cell as used. All work runs in a lazily
 * created scope on Main.immediate, and a reload cancels running countdowns before new cells are
 * published.
 */
package li.yapp.sdk.features.coupon.presentation.viewmodel

import android.app.Application
import android.util.Log
import android.util.Pair
import android.view.View
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import coupon.CountdownCollector
import java.text.SimpleDateFormat
import java.util.Date
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import li.yapp.sdk.R
import li.yapp.sdk.config.YLDefaultManager
import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.coupon.domain.YLCoupon
import li.yapp.sdk.features.coupon.domain.YLCouponCell
import li.yapp.sdk.features.coupon.domain.usecase.CountdownUseCase
import li.yapp.sdk.features.coupon.domain.usecase.YLCouponUseCase
import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase

class YLCouponViewModel(
    application: Application,
    internal val useCase: YLCouponUseCase,
    private val favoriteUseCase: FavoriteUseCase,
    applicationDesignSettingsUseCase: GetApplicationDesignSettingsUseCase,
    private val countdownUseCase: CountdownUseCase
) : AndroidViewModel(application), YLCouponCell.Callback {

    companion object {
        private const val TAG = "YLCouponViewModel"

        /** Lets the countdown collector (coupon.CountdownCollector) mark a cell used when its time is up. */
        @JvmStatic
        fun `_access$useCoupon`(viewModel: YLCouponViewModel, cell: YLCouponCell) = viewModel.useCoupon(cell)
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state = _state.asStateFlow()
    /**
     * One extra buffer slot with DROP_OLDEST means tryEmit never fails, and a slow collector only
     * sees the newest list. There is no replay, so a late collector misses earlier lists; state
     * carries the same list as Loaded.
     */
    private val _cellsFlow = MutableSharedFlow<List<YLCouponCell>>(
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST
    )
    val cellsFlow: Flow<List<YLCouponCell>> = _cellsFlow

    val noCouponVisibility = MutableLiveData<Int>()
    /**
     * Null settings are skipped, so nothing is emitted until design settings exist.
     */
    val emptyMessageColor : Flow<Int> = applicationDesignSettingsUseCase.observe().filterNotNull().map { it.list.titleColor }

    var requestUrl: String? = null

    var callback: Callback? = null
    /**
     * The getter builds the scope on first access. SupervisorJob keeps one failed child, such as a
     * favorite toggle, from cancelling the other launched jobs.
     */
    private var coroutineScope: CoroutineScope? = null
        get() {
            if (field == null) {
                field = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return field
        }
    private var countdownJob: Job? = null
    /**
     * While true, redirect ignores every tap; redirect sets it before starting the transition, so
     * a double tap cannot start two animations.
     */
    var inAnimation = false
    var feedTitle: String? = null

    init {
        noCouponVisibility.value = View.GONE
    }

    override fun onCleared() {
        super.onCleared()
        coroutineScope?.cancel()
        coroutineScope = null
    }

    fun onDestroyView() {
    }

    /**
     * Registration is checked first. An unregistered user tapping a cell that needs registration
     * is sent to registration even when the link is empty or v is null.
     */
    override fun redirect(v: View?, cell: YLCouponCell) {
        if (inAnimation) return
        if (cell.needsRegistration && !YLDefaultManager(getApplication()).getRegistered()) {
            callback?.startRegistrationActivity(cell)
        } else {
            // リンク先空のときはそもそも処理しない
            if (v != null && cell.link.href.isNotEmpty()) {
                inAnimation = true
                callback?.startTransitionAnimation(v, cell)
            }
        }
    }

    /**
     * isFavorite is captured before the request, so the toggle always flips the value that was
     * sent. The favorite event fires whenever the cell was not a favorite, even if the request
     * failed.
     */
    override fun switchFavorite(cell: YLCouponCell) {
        coroutineScope?.launch {
            val isFavorite = cell.isFavorite
            favoriteUseCase.setFavorite(cell.coupon.id, !isFavorite)
                .onSuccess {
                    cell.isFavorite = !isFavorite
                    callback?.updateFavorites()
                }
                .onFailure { error ->
                    callback?.showFavoriteErrorMessage(ErrorType.fromNetWorkError(error))
                }
            if (!isFavorite) {
                callback?.sendFavoriteEvent(cell.coupon.id, cell.title.value ?: "")
            }
        }
    }

    /**
     * With no requestUrl this returns without touching state. Loading is set synchronously, before
     * the coroutine starts.
     */
    fun reloadData() {
        val url = requestUrl ?: return
        _state.value = State.Loading
        coroutineScope?.launch {
            // A failed favorite lookup ends the load with Error, falling back to UnknownError when
            // no type maps. The coupon request is never made.
            val favorite = checkNotNull(
                favoriteUseCase.getFavoriteIds().getOrElse { error ->
                    _state.value = State.Error(ErrorType.fromNetWorkError(error) ?: ErrorType.UnknownError)
                    return@launch
                }
            ) { "Succeeded to call getFavoriteIds, but result is null." }

            val oncreateCaches = useCase.reloadData(url, favorite.get()).getOrElse { error ->
                Log.d(TAG, error.message.toString())
                _state.value = State.Error(ErrorType.fromNetWorkError(error))
                return@launch
            }

            val newData = oncreateCaches.get()
            Log.d(TAG, newData.toString())

            feedTitle = newData.title

            noCouponVisibility.value = if (newData.cells.isEmpty()) View.VISIBLE else View.GONE

            // Old countdowns are cancelled before the new cells are published, so cells from the
            // previous load stop ticking.
            stopAllExpirationCountdown()
            _state.value = State.Loaded(newData.cells)
            _cellsFlow.tryEmit(newData.cells)

            // Analytics送信
            callback?.sendScreen(newData.title.orEmpty(), newData.id)

            // Either result may come from cache. The warning uses the coupon exception first, then
            // the favorite one. For example, coupons that are fresh and favorites from cache with
            // exception e yield fromNetWorkError(e).
            if (oncreateCaches.isCache || favorite.isCache) {
                val error = (oncreateCaches.exception ?: favorite.exception)?.let { ErrorType.fromNetWorkError(it) } ?: ErrorType.UnknownError
                withContext(Dispatchers.Main) { callback?.showCacheWarning(error) }
            }
        }
    }

    /**
     * Must be called from a coroutine whose context has a dispatcher, or checkNotNull throws. The
     * countdowns run on that dispatcher under one parent job kept in countdownJob, so
     * stopAllExpirationCountdown cancels them together.
     */
    @OptIn(ExperimentalStdlibApi::class)
    suspend fun startExpirationCountdownForEach(cells: List<YLCouponCell>) {
        // Makes each cell report taps and favorite toggles to this instance.
        cells.forEach { cell -> cell.callback = this }

        val dispatcher = checkNotNull(coroutineContext[CoroutineDispatcher])
        countdownJob = coroutineScope?.launch(dispatcher) {
            cells.map { cell ->
                if (cell.showCountdownTime) {
                    launch { startExpirationCountdown(cell) }
                }
            }
        }
        // Logs the cancellation or failure cause, or "unknown warn" when the countdowns finish
        // normally.
        countdownJob?.invokeOnCompletion { Log.d(TAG, it?.stackTraceToString() ?: "unknown warn") }
    }

    private suspend fun startExpirationCountdown(cell: YLCouponCell) {
        // Only REMAIN coupons and countdown coupons that have already started proceed.
        if (cell.coupon.type != YLCoupon.Type.REMAIN && (!cell.isCountdownCoupon || !cell.isCountdownCouponStarted)) return
        // REMAIN coupons store milliseconds. For example, remain 90500 gives 90 s, and remain 999
        // gives 0, which the next check rejects.
        val expirationSec = when {
            cell.coupon.type == YLCoupon.Type.REMAIN -> {
                // Countdown by remaining time based coupon
                (cell.coupon.remain / 1000).toInt()
            }
            cell.isCountdownCoupon && cell.isCountdownCouponStarted -> {
                // Countdown to coupon expired
                cell.countdownTime
            }
            else -> 0
        }
        if (expirationSec <= 0) return

        countdownUseCase.getFlow(expirationSec).collect(CountdownCollector(this@YLCouponViewModel, cell))
    }

    /**
     * A job that already completed is left referenced. Cancelling the parent also cancels every
     * per-cell child launched under it.
     */
    private fun stopAllExpirationCountdown() {
        if (countdownJob != null && countdownJob?.isActive == true) {
            countdownJob?.cancel()
            countdownJob = null
        }
    }

    /**
     * The cell's LiveData fields are updated in place, so the bound row shows the used date, label
     * and mask without a reload. The date pattern comes from the coupon_used_date_format resource.
     */
    private fun useCoupon(cell: YLCouponCell) {
        Log.d(TAG, "$cell")
        val date = Date()
        val dateFormat = SimpleDateFormat(getApplication<Application>().getString(R.string.coupon_used_date_format))
        cell.coupon.used = true
        cell.coupon.lastusedDate = date
        cell.usedDate.value = dateFormat.format(date)
        cell.usedVisibility.value = View.VISIBLE
        cell.usedLabelText.value = cell.expiredText
        cell.maskVisibility.value = View.VISIBLE
        cell.designConfig.maskColor.value = cell.designConfig.maskUsedColor
        // Countdown coupons skip markCouponUsed; only other coupons go on to it on the IO
        // dispatcher.
        if (!cell.isCountdownCoupon) {
            coroutineScope?.launch(Dispatchers.IO) {
                markCouponUsed(cell)
            }
        }
    }

    private suspend fun markCouponUsed(cell: YLCouponCell) {
        Log.d(TAG, "$cell.coupon Muse be marked as Used. but now Under developing")
    }

    /**
     * UI actions the ViewModel cannot perform itself. callback is nullable, so every call is
     * silently skipped while it is unset.
     */
    interface Callback {
        fun showCacheWarning(errorType: ErrorType)
        fun updateFavorites()
        fun showCouponDetail(cell: YLCouponCell, vararg pairs: Pair<View?, String?>?)
        fun sendScreen(title: String, id: String?)
        fun sendFavoriteEvent(couponId: String, couponTitle: String)
        fun startTransitionAnimation(v: View, cell: YLCouponCell)
        fun startRegistrationActivity(cell: YLCouponCell)
        fun showFavoriteErrorMessage(errorType: ErrorType)
    }

    /**
     * Initial holds until the first reloadData with a URL. Loaded carries the same list that is
     * emitted on cellsFlow.
     */
    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val data: List<YLCouponCell>) : State()
        data class Error(val errorType: ErrorType) : State()
    }
}
