/*
 * Keeps the functionId given at creation and passes settings fetches for it to the point card use
 * case.
 */
package li.yapp.sdk.features.point1.presentation.viewmodel

import androidx.lifecycle.ViewModel

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject

import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.features.point1.data.api.YLMypageJSON
import li.yapp.sdk.features.point1.domain.PointCard1UseCase

class MyPageTwoViewModel @AssistedInject constructor(
    @Assisted val functionId: String,
    private val useCase: PointCard1UseCase,
) : ViewModel() {

    /**
     * Lets the injector build an instance from a functionId supplied at call time, with the use
     * case injected.
     */
    @AssistedFactory
    interface Factory {
        fun create(functionId: String): MyPageTwoViewModel
    }

    /**
     * Returns the use case's Result and Cacheable wrapper unchanged for this functionId.
     */
    suspend fun fetchSettingsJSON(): Result<Cacheable<YLMypageJSON>> =
        useCase.fetchSettingsJSON(functionId)
}
