package li.yapp.sdk.features.point2.presentation.viewmodel

import android.app.Application
import android.net.Uri
import android.util.Log
import android.webkit.CookieManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.point2.data.YLPointCardRepository
import li.yapp.sdk.features.point2.domain.entity.PointCardLayout
import li.yapp.sdk.features.point2.domain.value.CardDesign
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * ポイントカード: loads the card (with the member's token), shows it or the log-in, opens the
 * cells' links and logs the member out.
 */
class YLPointCardViewModel @AssistedInject internal constructor(
    val application: Application,
    internal val repository: YLPointCardRepository,
    private val cookieManager: CookieManager,
    @Assisted val pointCardUrl: String,
    @Assisted val isTabBarChild: Boolean,
    @Assisted val isScrollMenuChild: Boolean
) : ViewModel() {

    /**
     * Takes the fragment's url and placement. The other constructor arguments come from Hilt.
     */
    @AssistedFactory
    interface Factory {
        fun create(pointCardUrl: String, isTabBarChild: Boolean, isScrollMenuChild: Boolean): YLPointCardViewModel
    }

    companion object {
        private const val TAG = "YLPointCardViewModel"
        /**
         * SharedPreferences file keeping the last token under each card's id.
         */
        private const val PREFERENCES = "point_card"
        /** The cookie the log-in page sets with the member's token. */
        const val TOKEN_COOKIE = "pointcard_token"
    }

    /**
     * Error still carries a layout (an empty one), so the screen always has a card to bind.
     */
    sealed class State {
        data object Initial : State()
        data object Loading : State()
        data class Loaded(val info: PointCardLayout) : State()
        data class Error(val info: PointCardLayout, val errorType: ErrorType) : State()
    }

    /**
     * Where the fragment should go next. It is set back to PointCard once a transition finishes.
     */
    sealed class Screen {
        data object PointCard : Screen()
        data class NotLoggedIn(val errorMessage: String, val authInfo: PointCardLayout.AuthenticationInfo) : Screen()
        data class FullScreen(val link: PointCardLayout.Link) : Screen()
        data class BottomSheet(val link: PointCardLayout.Link) : Screen()
        data class AppLaunch(val link: PointCardLayout.Link) : Screen()
        data class Exit(val immediately: Boolean) : Screen()
    }

    sealed class Layout {
        data object Portrait : Layout()
        data object Landscape : Layout()
        data object Hybrid : Layout()
    }

    /** A note shown over the card: shown from the cache, or the server's message. */
    sealed class Mode {
        data class Cache(val errorType: ErrorType) : Mode()
        data class Message(val text: String) : Mode()
    }

    enum class BrightnessState { NORMAL, BRIGHT }

    private val _state = MutableLiveData<State>(State.Initial)
    val state: LiveData<State> = _state
    val screen = MutableLiveData<Screen>(Screen.PointCard)
    val layout = MutableLiveData<Layout>()
    val firstGroup = MutableLiveData<PointCardLayout.Group?>()
    val secondGroup = MutableLiveData<PointCardLayout.Group?>()
    val thirdGroup = MutableLiveData<PointCardLayout.Group?>()
    val barcode = MutableLiveData<PointCardLayout.Barcode?>()
    val qrCode = MutableLiveData<PointCardLayout.Barcode?>()
    val brightness = MutableLiveData(BrightnessState.NORMAL)

    /**
     * One pending note is buffered for a slow collector. With no collector the note is lost, as
     * nothing is replayed.
     */
    private val _mode = MutableSharedFlow<Mode>(extraBufferCapacity = 1)
    val mode: SharedFlow<Mode> = _mode.asSharedFlow()

    /** The density the card was last loaded for, so a log-out can load it again. */
    var lastReloadValue: Float? = null
        private set

    /** False while a cell's link is being opened, so a second tap waits. */
    var isReady = true

    /**
     * The loads and taps run here. As the coupon list's, it is made again after onCleared: the tab
     * bar adds the same fragment, with this view model, again when its tab is selected again.
     */
    private var coroutineScope: CoroutineScope? = null
        get() {
            // Built lazily, so the first use after onCleared gets a fresh scope.
            if (field == null) {
                field = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
            }
            return field
        }

    override fun onCleared() {
        super.onCleared()
        coroutineScope?.cancel()
        // Nulling the field makes the getter build a new scope on the next use.
        coroutineScope = null
        // A tap's wait, cancelled with the scope, no longer makes the cells ready again for the next visit.
        isReady = true
    }

    fun reloadData(density: Float) {
        lastReloadValue = density
        // A reload while one is running is dropped, but its density is still recorded.
        if (_state.value == State.Loading) return
        _state.value = State.Loading
        coroutineScope?.launch {
            // Any failure, whether network or parsing, ends in Error with an empty layout, so
            // Loading is left.
            runCatching { repository.getPointCardLayout(pointCardUrl, token(), density) }
                .onSuccess { show(it) }
                .onFailure { error ->
                    Log.d(TAG, error.message.toString())
                    _state.value = State.Error(emptyLayout(), ErrorType.fromNetWorkError(error))
                }
        }
    }

    /**
     * Groups and codes are published before the state, so state observers find them set. When not
     * logged in, the layout is left as it was and brightness stays normal.
     */
    private fun show(info: PointCardLayout) {
        firstGroup.value = info.firstGroup
        secondGroup.value = info.secondGroup
        thirdGroup.value = info.thirdGroup
        barcode.value = info.barcode
        qrCode.value = info.qrCode
        if (!info.isAuthenticated) {
            resetBrightness()
            _state.value = State.Loaded(info)
            screen.value = Screen.NotLoggedIn(info.errorMessage, info.authenticationInfo)
            return
        }
        layout.value = when (info.entry.cardDesign) {
            CardDesign.PORTRAIT -> Layout.Portrait
            CardDesign.LANDSCAPE -> Layout.Landscape
            CardDesign.HYBRID -> Layout.Hybrid
        }
        _state.value = State.Loaded(info)
        screen.value = Screen.PointCard
        // Full brightness only for an authenticated card.
        brightness.value = BrightnessState.BRIGHT
        // A cached card takes precedence over the server's message, so at most one note is
        // emitted.
        if (info.isCache) {
            _mode.tryEmit(Mode.Cache(ErrorType.NetworkError))
        } else if (info.errorMessage.isNotEmpty()) {
            _mode.tryEmit(Mode.Message(info.errorMessage))
        }
    }

    fun onCellClick(component: PointCardLayout.Component) {
        // A tap while another is being handled is ignored.
        if (!isReady) return
        isReady = false
        coroutineScope?.launch { YLPointCardViewModelOnCellClick(component, this@YLPointCardViewModel)() }
    }

    fun trackEvent(event: YLAnalyticsEvent?) {
        event ?: return
        Log.d(TAG, "event category=${event.category} action=${event.action} label=${event.label}")
    }

    /** The screen went to the link it was asked to; the card is shown again on return. */
    fun onTransitionFinished() {
        screen.value = Screen.PointCard
    }

    fun resetBrightness() {
        brightness.value = BrightnessState.NORMAL
    }

    fun onCloseClick() {
        resetBrightness()
        // In the tab bar the exit is immediate; otherwise the close transition plays first.
        screen.value = Screen.Exit(isTabBarChild)
    }

    /** The member's token: set by the log-in page as a cookie, kept until log-out. */
    private fun token(): String {
        // "a=1; pointcard_token=abc" yields "abc". substringAfter splits at the first "=", so a
        // value containing "=" is kept whole.
        val cookie = cookieManager.getCookie(pointCardUrl).orEmpty()
            .split(";").map { it.trim() }
            .firstOrNull { it.startsWith("$TOKEN_COOKIE=") }
            ?.substringAfter("=")
        // Mode 0 is MODE_PRIVATE.
        val preferences = application.getSharedPreferences(PREFERENCES, 0)
        // A fresh cookie replaces the stored token. Without one, the stored token is sent, or an
        // empty one when none is stored.
        if (!cookie.isNullOrEmpty()) {
            preferences.edit().putString(pointCardId(), cookie).apply()
            return cookie
        }
        return preferences.getString(pointCardId(), "").orEmpty()
    }

    fun deleteToken() {
        application.getSharedPreferences(PREFERENCES, 0).edit().remove(pointCardId()).apply()
        // Max-Age=0 expires the cookie at once, so the next load cannot pick the token up again.
        cookieManager.setCookie(pointCardUrl, "$TOKEN_COOKIE=; Max-Age=0")
    }

    /**
     * A url ending in "/cards/42" gives "42". A url with no path gives "", which all such cards
     * share.
     */
    private fun pointCardId(): String = Uri.parse(pointCardUrl).lastPathSegment.orEmpty()

    /**
     * Not authenticated, with empty auth info: its empty loginUrl keeps showLogin from opening a
     * sheet.
     */
    private fun emptyLayout() = PointCardLayout(
        entry = PointCardLayout.Entry(CardDesign.PORTRAIT),
        appearance = PointCardLayout.Appearance(android.graphics.Color.WHITE, emptyList(), android.graphics.Color.WHITE, "", false),
        closeButton = PointCardLayout.CloseButton(PointCardLayout.CloseButtonAppearance(android.graphics.Color.DKGRAY)),
        isAuthenticated = false,
        authenticationInfo = PointCardLayout.AuthenticationInfo("", "", ""),
        errorMessage = "",
        isCache = false,
        firstGroup = null,
        secondGroup = null,
        thirdGroup = null,
        barcode = null,
        qrCode = null
    )
}
