/*
 * Holds the state of the AR augmented image screen. reloadData fetches data for the fixed request
 * URL through the use case, sends screen tracking when a screen name is present, and publishes the
 * data, from which contents derives the content list. One-off actions such as exit and errors go
 * through a buffered channel exposed as a flow, so each action reaches only one collector. The
 * analytics methods skip events whose category is null or empty.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel

import android.app.Application
import android.util.Log
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.distinctUntilChanged
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData
import li.yapp.sdk.features.ar.domain.usecase.YLARCoreAugmentedImageUseCase
import li.yapp.sdk.model.gson.YLAnalyticsEvent

/**
 * Loads the AR augmented image contents and emits view actions for the screen.
 */
internal class YLARCoreAugmentedImageViewModel(
    private val useCase: YLARCoreAugmentedImageUseCase,
    application: Application,
    private val requestUrl: String
) : AndroidViewModel(application) {

    interface Factory {
        fun create(requestUrl: String): YLARCoreAugmentedImageViewModel
    }

    /**
     * The buffer lets send return without suspending until it fills, even while no collector is
     * active; receiveAsFlow then hands each queued action to a single collector once.
     */
    private val _viewAction = Channel<ViewAction>(capacity = Channel.BUFFERED)
    var viewAction: Flow<ViewAction> = _viewAction.receiveAsFlow()

    private val mutableContents = MutableLiveData<YLARCoreAugmentedImageData>()
    /**
     * distinctUntilChanged drops a reload whose data equals the current value, so observers are
     * not notified again; map then selects the contents list.
     */
    val contents: LiveData<List<YLARCoreAugmentedImageContent>>
        = mutableContents.distinctUntilChanged().map(ContentsSelector)

    /**
     * Emits the exit action.
     */
    fun onCloseButtonClick() {
        viewModelScope.launch {
            _viewAction.send(ViewAction.Exit)
        }
    }

    /**
     * Reloads the data for the request URL and publishes the contents or an error action.
     */
    fun reloadData() {
        viewModelScope.launch {
            // On success, screen tracking is sent before the value is published, and only when
            // screenName is non-null; on failure, the exception is logged, mapped to an ErrorType
            // and sent as an Error action.
            useCase.reloadData(requestUrl).fold(
                onSuccess = {
                    it.screenName?.let { screenName ->
                        AnalyticsManager.sendScreenTrackingForAR(
                            getApplication(),
                            screenName,
                            it.id,
                        )
                    }
                    mutableContents.value = it
                },
                onFailure = {
                    Log.e(TAG, it.message, it)
                    _viewAction.send(ViewAction.Error(ErrorType.fromNetWorkError(it)))
                }
            )
        }
    }

    /**
     * Sends an AR recognition event to analytics.
     */
    fun sendEventForArRecognition(analytics: YLAnalyticsEvent) {
        // A null category returns early and an empty one is skipped, so only events with a
        // non-empty category reach analytics.
        val category = analytics.category ?: return
        if (category.isNotEmpty()) {
            AnalyticsManager.sendEventForArRecognition(getApplication(), category, analytics.label)
        }
    }

    /**
     * Sends an AR tap event to analytics.
     */
    fun sendEventForArTap(analytics: YLAnalyticsEvent) {
        // Follows the same category rule as sendEventForArRecognition.
        val category = analytics.category ?: return
        if (category.isNotEmpty()) {
            AnalyticsManager.sendEventForArTap(getApplication(), category, analytics.label)
        }
    }

    sealed class ViewAction {
        object Exit : ViewAction()
        data class Error(val errorType: ErrorType) : ViewAction()
    }

    companion object {
        private const val TAG = "YLARCoreAugmentedImageViewModel"
    }
}
