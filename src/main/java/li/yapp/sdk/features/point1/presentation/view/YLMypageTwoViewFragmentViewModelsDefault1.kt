package li.yapp.sdk.features.point1.presentation.view

import j5.p_2

class YLMypageTwoViewFragmentViewModelsDefault1(
    private val fragment: p_2,
) : () -> p_2 {

    /**
     * Always returns the same fragment given at construction.
     */
    override fun invoke(): p_2 {
        return fragment
    }
}
