/*
 * Resolves the redirect location for a URL through the repository and reports the outcome to a
 * callback. reloadData starts the request in viewModelScope. A success passes the location to
 * redirect. A failure maps the error with ErrorType.fromNetWorkError and passes it to
 * showReloadDataError.
 */
package li.yapp.sdk.features.redirect.presentation.viewmodel

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.redirect.data.YLRedirectRepository

internal class YLRedirectViewModel(
    private val repository: YLRedirectRepository
) : ViewModel() {

    /**
     * This must be set before the request completes; if it is null at that moment, the outcome is
     * dropped because both calls use a safe call.
     */
    var callback: Callback? = null

    fun reloadData(url: String) {
        // The request runs in viewModelScope, so it is cancelled when the ViewModel is cleared and
        // no callback fires after that.
        viewModelScope.launch {
            repository.requestRedirectLocation(url).onSuccess { location ->
                Log.d(TAG, "success: $location")
                callback?.redirect(location)
            }.onFailure { e ->
                Log.d(TAG, "failure: ${e.message}")
                callback?.showReloadDataError(ErrorType.fromNetWorkError(e))
            }
        }
    }

    interface Callback {
        fun redirect(location: String)
        fun showReloadDataError(errorType: ErrorType)
    }

    class Factory(
        private val repository: YLRedirectRepository
    ) : ViewModelProvider.NewInstanceFactory() {
        /**
         * This returns a YLRedirectViewModel for every requested class; modelClass is only logged,
         * and the unchecked cast holds only when callers ask for this type.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            Log.d(TAG, modelClass.toString())
            @Suppress("UNCHECKED_CAST")
            return YLRedirectViewModel(repository) as T
        }
    }

    companion object {
        private val TAG = YLRedirectViewModel::class.java.simpleName
    }
}
