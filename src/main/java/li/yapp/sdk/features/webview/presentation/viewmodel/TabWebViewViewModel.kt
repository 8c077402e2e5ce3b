/*
 * Holds a tab web view's back and forward availability as two read-only state flows, both false
 * until the screen pushes new values through the update methods.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

internal class TabWebViewViewModel : ViewModel() {

    private val canGoBackState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val canGoBack: StateFlow<Boolean> = canGoBackState

    private val canGoForwardState: MutableStateFlow<Boolean> = MutableStateFlow(false)

    val canGoForward: StateFlow<Boolean> = canGoForwardState

    /**
     * Setting a value equal to the current one emits nothing, because StateFlow skips duplicate
     * values.
     */
    fun updateCanGoBack(currentGoBackState: Boolean) {
        canGoBackState.value = currentGoBackState
    }

    fun updateCanGoForward(currentGoForwardState: Boolean) {
        canGoForwardState.value = currentGoForwardState
    }
}
