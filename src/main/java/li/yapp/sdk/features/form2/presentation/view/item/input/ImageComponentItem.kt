/*
 * Shows an image component by handing its info to the layout's data binding; the span width comes
 * from the base item.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2ImageComponentBinding
import li.yapp.sdk.features.form2.domain.entity.components.ImageComponentInfo

/**
 * 画像コンポーネント
 */
class ImageComponentItem(
    componentInfo: ImageComponentInfo
) : BaseComponentItem<ItemForm2ImageComponentBinding>(componentInfo) {

    /**
     * Keeps the info with its concrete image type, because the inherited property is typed only as
     * the base component info.
     */
    val componentInfo2: ImageComponentInfo = componentInfo

    override fun bind(viewBinding: ItemForm2ImageComponentBinding, position: Int) {
        viewBinding.componentInfo = componentInfo2
    }

    override fun getLayout(): Int = R.layout.item_form2_image_component

}
