/*
 * On any change it ignores the argument and writes the provider's freshly combined error list into
 * the errors LiveData.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.MutableLiveData

class MergedErrorMessagesUpdater(
    private val errors: MutableLiveData<List<String>>,
    private val provider: CombinedErrorMessagesProvider
) : (Set<String>) -> Unit {
    override fun invoke(components: Set<String>) {
        errors.value = provider()
    }
}
