/*
 * Flattens the current values of several error-message LiveData into one list, skipping sources
 * with no value yet.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel

import androidx.lifecycle.LiveData

class CombinedErrorMessagesProvider(
    private val sources: List<LiveData<Set<String>>>
) : () -> List<String> {
    override fun invoke(): List<String> = sources.mapNotNull { it.value }.flatten()
}
