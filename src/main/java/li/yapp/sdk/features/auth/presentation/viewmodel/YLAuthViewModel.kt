package li.yapp.sdk.features.auth.presentation.viewmodel

import android.app.Application
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import li.yapp.sdk.R
import li.yapp.sdk.core.data.TabBarSettingsRepository
import li.yapp.sdk.features.auth.data.YLAuthRepository
import li.yapp.sdk.features.auth.domain.entity.AuthData
import javax.inject.Inject

/**
 * State of the log-in screen (YLAuthActivity / YLAuthFragment): the inputs, the layout values the
 * fragment animates, and the log-in and forgotten-password actions.
 */
@HiltViewModel
class YLAuthViewModel @Inject constructor(
    application: Application,
    private val repository: YLAuthRepository,
    private val tabBarSettingsRepository: TabBarSettingsRepository,
) : AndroidViewModel(application) {

    /**
     * onForgetClick acts only in LOGIN and onForgetCloseClick only in FORGET. The mode itself is
     * set outside this class.
     */
    enum class Mode { LOGIN, FORGET }

    /**
     * The screen's part of the view model: the fragment moves between its states on request.
     */
    interface LoginCallback {
        fun releaseFocus()
        fun hideSoftwareKeyboard()
        /**
         * Called when loading finishes, or at registration if it already has.
         */
        fun startInitAnimation()
        fun showLogin()
        fun showForgetIdPassword()
        fun showSendMailComplete()
    }

    /** What the hosting activity acts on. */
    sealed class Event {
        data class Loaded(val data: AuthData?) : Event()
        data object LoginSucceeded : Event()
        data class Error(val message: String) : Event()
    }

    /**
     * Null until a load succeeds, and again after a failed load.
     */
    var data: AuthData? = null
        private set
    var mode: Mode = Mode.LOGIN
    /** Set while a transition or request runs; further clicks are ignored until it is cleared. */
    var shouldBlock: Boolean = false

    private var loginCallback: LoginCallback? = null
    /**
     * Emissions with no collector are dropped. The buffer of 8 lets emit return at once while a
     * collector is slow.
     */
    private val mutableEvent = MutableSharedFlow<Event>(extraBufferCapacity = 8)
    val event: SharedFlow<Event> = mutableEvent.asSharedFlow()

    val splashContainerVisibility = MutableLiveData<Int>()
    val splashContainerAlpha = MutableLiveData<Float>()
    val inputContainerVisibility = MutableLiveData<Int>()
    val inputContainerAlpha = MutableLiveData<Float>()
    val logoText = MutableLiveData<String>()
    val logoImageUrl = MutableLiveData<String>()
    val logoMarginTop = MutableLiveData<Int>()
    val idLabelMarginTop = MutableLiveData<Int>()
    val inputId = MutableLiveData<String>()
    val idDeleteVisibility = MutableLiveData<Int>()
    val idInputMarginTop = MutableLiveData<Int>()
    val idUnderlineMarginTop = MutableLiveData<Int>()
    val idVisibility = MutableLiveData<Int>()
    val passwordLabelMarginTop = MutableLiveData<Int>()
    val inputPassword = MutableLiveData<String>()
    val passwordShowIconVisibility = MutableLiveData<Int>()
    val isShowPassword = MutableLiveData<Boolean>()
    /**
     * Null counts as hidden, so the show icon appears until toggled.
     */
    val passwordShowIcon: LiveData<Int> = isShowPassword.map { show ->
        if (show == true) R.drawable.ic_auth_password_hide else R.drawable.ic_auth_password_show
    }
    val passwordInputMarginTop = MutableLiveData<Int>()
    val passwordUnderlineMarginTop = MutableLiveData<Int>()
    val passwordVisibility = MutableLiveData<Int>()
    val loginButtonColor = MutableLiveData<Int?>()
    val loginButtonTextColor = MutableLiveData<Int?>()
    val loginEnabled = MutableLiveData<Boolean>()
    val inputAlpha = MutableLiveData<Float>()
    val forgetContainerVisibility = MutableLiveData<Int>()
    val forgetContainerAlpha = MutableLiveData<Float>()
    val forgetPasswordOptionText = MutableLiveData<String>()
    val forgetPasswordOptionTextVisibility = MutableLiveData<Int>()
    val sendMailContainerVisibility = MutableLiveData<Int>()
    val sendMailContainerAlpha = MutableLiveData<Float>()
    val inputEmail = MutableLiveData<String>()
    val emailDeleteVisibility = MutableLiveData<Int>()
    val sendEnabled = MutableLiveData<Boolean>()
    val sendButtonColor = MutableLiveData<Int?>()
    val sendButtonTextColor = MutableLiveData<Int?>()
    val sendMailCompleteContainerVisibility = MutableLiveData<Int>()
    val sendMailCompleteContainerAlpha = MutableLiveData<Float>()
    val loadingVisibility = MutableLiveData<Int>()

    // Login and send are enabled once both fields (or the email) hold text.
    private val loginInputObserver = Observer<String> { updateLoginEnabled() }
    /**
     * An empty or null email disables send and uses the disabled colours. The enabled colour is
     * the design's button colour, which is null when there is none.
     */
    private val emailObserver = Observer<String> { email ->
        sendEnabled.value = !email.isNullOrEmpty()
        sendButtonColor.value = if (email.isNullOrEmpty()) disabledColor() else enabledColor()
        sendButtonTextColor.value = getApplication<Application>().getColor(
            if (email.isNullOrEmpty()) R.color.auth_login_button_disabled_text else R.color.auth_login_button_enabled_text
        )
    }

    /**
     * observeForever because a view model has no lifecycle. The observers are removed in
     * onCleared. They first fire on the first value set, so loginEnabled stays null, and login
     * blocked, until then.
     */
    init {
        inputId.observeForever(loginInputObserver)
        inputPassword.observeForever(loginInputObserver)
        inputEmail.observeForever(emailObserver)
    }

    /**
     * The callback is held until it is replaced, null is passed, or the view model is cleared.
     */
    fun setLoginCallback(callback: LoginCallback?) {
        loginCallback = callback
        // A screen that registers after the content has loaded starts at once.
        if (callback != null && loaded) {
            callback.startInitAnimation()
        }
    }

    /**
     * Stays true after the first finished load, whether it succeeded or failed.
     */
    private var loaded = false

    /**
     * Loads the screen's content; a failure still shows the log-in form, with the app's defaults.
     */
    fun reloadData() {
        // data and loaded are set before the event and the callback, so anything reacting to
        // either sees the new content.
        viewModelScope.launch {
            val result = repository.reloadData()
            val authData = result.getOrNull()
            data = authData
            if (authData != null) {
                logoText.value = authData.logoText
                logoImageUrl.value = authData.logoImageUrl
                forgetPasswordOptionText.value = authData.forgetPasswordOptionText
                forgetPasswordOptionTextVisibility.value =
                    if (authData.forgetPasswordOptionText.isEmpty()) View.GONE else View.VISIBLE
            } else {
                // With no content the option is hidden, and the logo values keep what they held.
                forgetPasswordOptionTextVisibility.value = View.GONE
            }
            loaded = true
            mutableEvent.emit(Event.Loaded(authData))
            loginCallback?.startInitAnimation()
        }
    }

    /**
     * For example, id "a" with an empty password leaves login disabled and in the disabled
     * colours.
     */
    private fun updateLoginEnabled() {
        val enabled = !inputId.value.isNullOrEmpty() && !inputPassword.value.isNullOrEmpty()
        loginEnabled.value = enabled
        loginButtonColor.value = if (enabled) enabledColor() else disabledColor()
        loginButtonTextColor.value = getApplication<Application>().getColor(
            if (enabled) R.color.auth_login_button_enabled_text else R.color.auth_login_button_disabled_text
        )
    }

    /**
     * Null when the design has no button colour. The layout's colour then stays.
     */
    private fun enabledColor(): Int? = data?.design?.buttonColor
    private fun disabledColor(): Int = getApplication<Application>().getColor(R.color.auth_login_button_disabled_background)

    fun onLoginClick() {
        // The inputs are read before the coroutine starts, so edits during the request don't
        // change what is sent.
        if (shouldBlock || loginEnabled.value != true) return
        val id = inputId.value.orEmpty()
        val password = inputPassword.value.orEmpty()
        shouldBlock = true
        loginCallback?.releaseFocus()
        loadingVisibility.value = View.VISIBLE
        viewModelScope.launch {
            val result = repository.login(id, password)
            if (result.isSuccess) {
                // The tab bar depends on the member, so it is fetched again before the app opens.
                tabBarSettingsRepository.fetchNewDataFromServer()
            }
            // Cleared whatever the result, so a failed log-in can be retried.
            loadingVisibility.value = View.GONE
            shouldBlock = false
            mutableEvent.emit(
                if (result.isSuccess) Event.LoginSucceeded
                else Event.Error(getApplication<Application>().getString(R.string.auth_message_login_error))
            )
        }
    }

    fun onForgetClick() {
        if (shouldBlock || mode != Mode.LOGIN) return
        shouldBlock = true
        loginCallback?.showForgetIdPassword()
    }

    fun onForgetCloseClick() {
        if (shouldBlock || mode != Mode.FORGET) return
        shouldBlock = true
        loginCallback?.showLogin()
    }

    fun onSendClick() {
        if (shouldBlock || sendEnabled.value != true) return
        val email = inputEmail.value.orEmpty()
        shouldBlock = true
        loginCallback?.releaseFocus()
        loadingVisibility.value = View.VISIBLE
        viewModelScope.launch {
            val result = repository.sendEmail(email)
            loadingVisibility.value = View.GONE
            // On success shouldBlock stays set, and the screen clears it.
            result.onSuccess {
                // shouldBlock is cleared by the screen once the complete view is shown.
                loginCallback?.showSendMailComplete()
            }.onFailure { e ->
                shouldBlock = false
                mutableEvent.emit(
                    Event.Error(e.message?.takeIf { it.isNotEmpty() }
                        ?: getApplication<Application>().getString(R.string.auth_message_send_mail_error))
                )
            }
        }
    }

    fun onIdDeleteClick() {
        // Setting "" fires the observer, which disables login.
        inputId.value = ""
    }

    fun onEmailDeleteClick() {
        inputEmail.value = ""
    }

    fun onPasswordShowClick() {
        // Null counts as hidden, so the first tap shows the password.
        isShowPassword.value = isShowPassword.value != true
    }

    fun onIdFocusChanged(hasFocus: Boolean) {
        idDeleteVisibility.value = if (hasFocus && !inputId.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun onPasswordFocusChanged(hasFocus: Boolean) {
        // The show icon follows only whether a password is typed, not the focus.
        passwordShowIconVisibility.value =
            if (!inputPassword.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    fun onEmailFocusChanged(hasFocus: Boolean) {
        emailDeleteVisibility.value = if (hasFocus && !inputEmail.value.isNullOrEmpty()) View.VISIBLE else View.GONE
    }

    /** Touching outside the inputs drops the focus and the keyboard. */
    fun onBackgroundTouch(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            loginCallback?.releaseFocus()
        }
        // Returns false, so the touch still reaches the views.
        return false
    }

    fun onPasswordEditorAction(actionId: Int): Boolean {
        // Goes through onLoginClick, so the same block and input checks apply.
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_GO) {
            loginCallback?.hideSoftwareKeyboard()
            onLoginClick()
            return true
        }
        return false
    }

    fun onEmailEditorAction(actionId: Int): Boolean {
        if (actionId == EditorInfo.IME_ACTION_DONE || actionId == EditorInfo.IME_ACTION_SEND) {
            loginCallback?.hideSoftwareKeyboard()
            onSendClick()
            return true
        }
        return false
    }

    /** The enter key closes the keyboard. */
    fun onKey(keyCode: Int, event: KeyEvent): Boolean {
        // Only the enter key-up is consumed. The key-down passes on.
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
            loginCallback?.hideSoftwareKeyboard()
            return true
        }
        return false
    }

    /**
     * Drops the observers and the screen's callback, so the cleared view model holds nothing of
     * the screen.
     */
    override fun onCleared() {
        super.onCleared()
        inputId.removeObserver(loginInputObserver)
        inputPassword.removeObserver(loginInputObserver)
        inputEmail.removeObserver(emailObserver)
        loginCallback = null
    }
}
