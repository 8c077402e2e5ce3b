/*
 * Sets the bottom sheet LiveData to null on every call, whatever screen is passed, including null.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

class ResetBottomSheetOnScreenChange(
    private val bottomSheet: MutableLiveData<Form2ViewModel.BottomSheet?>
) : (Form2ViewModel.Screen?) -> Unit {
    override fun invoke(screen: Form2ViewModel.Screen?) {
        bottomSheet.value = null
    }
}
