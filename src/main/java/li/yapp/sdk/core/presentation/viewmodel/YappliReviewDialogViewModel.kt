/*
 * Holds the state of a review dialog, which is a star count plus a state that moves from Initial
 * to Sending to Sent, or to Cancel or Close. The trigger type is given once through the assisted
 * factory and passed to every ReviewUseCase call. isLoading is derived from state and is true only
 * while the state is Sending.
 */
package li.yapp.sdk.core.presentation.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

import li.yapp.sdk.core.domain.entity.ReviewTrigger
import li.yapp.sdk.core.domain.usecase.ReviewUseCase

class YappliReviewDialogViewModel @AssistedInject constructor(
    private val reviewUseCase: ReviewUseCase,
    @Assisted private val usedTriggerType: ReviewTrigger.Type
) : ViewModel() {

    @AssistedFactory
    interface ViewModelAssistedFactory {
        fun create(usedTriggerType: ReviewTrigger.Type): YappliReviewDialogViewModel
    }

    sealed class State {
        object Initial : State()

        object Sending : State()

        object Sent : State()

        object Cancel : State()

        object Close : State()

        /**
         * errorMessage is a plain constructor parameter, not a val, so it cannot be read back from
         * an Error instance.
         */
        class Error(errorMessage: String) : State()
    }

    private val _state = MutableStateFlow<State>(State.Initial)
    val state: StateFlow<State> = _state

    /**
     * Starts at 0, and sendReview sends the current value, so a send with no user rating sends 0.
     */
    private val _starCount = MutableStateFlow(0)
    val starCount: StateFlow<Int> = _starCount

    val isLoading: Flow<Boolean> =
        state.map { it is State.Sending }

    fun cancelReview() {
        viewModelScope.launch {
            // No Sending state is set here, so isLoading stays false, and Cancel is set only after
            // the call returns.
            reviewUseCase.sendReviewWithNonAnswer(usedTriggerType)
            _state.value = State.Cancel
        }
    }

    fun closeReview() {
        _state.value = State.Close
    }

    fun sendReview() {
        // Ignores repeated taps while a send is in progress, which works because Sending is a
        // single object.
        if (state.value == State.Sending) {
            return
        }

        _state.value = State.Sending

        viewModelScope.launch {
            reviewUseCase.sendReview(_starCount.value, usedTriggerType)
            _state.value = State.Sent
        }
    }

    fun updateStarCount(upperCount: Float, fromUser: Boolean) {
        if (fromUser) {
            // toInt drops the fraction, so a rating of 3.5 becomes 3, and changes that do not come
            // from the user are ignored.
            _starCount.value = upperCount.toInt()
        }
    }
}
