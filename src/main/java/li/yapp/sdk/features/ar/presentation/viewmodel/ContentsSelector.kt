/*
 * Maps augmented image data to its contents list; because it is a function object, it can be
 * passed directly to LiveData map.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel

import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageContent
import li.yapp.sdk.features.ar.domain.entity.YLARCoreAugmentedImageData

internal object ContentsSelector : (YLARCoreAugmentedImageData) -> List<YLARCoreAugmentedImageContent> {
    override fun invoke(data: YLARCoreAugmentedImageData): List<YLARCoreAugmentedImageContent>
        = data.contents
}
