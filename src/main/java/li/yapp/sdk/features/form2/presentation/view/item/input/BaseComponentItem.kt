/*
 * Base for list items that draw one form component; the grid span comes from the component's width
 * fraction.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.BindableItem
import kotlin.math.ceil
import li.yapp.sdk.features.form2.domain.entity.components.ComponentInfo

/**
 * コンポーネント描画処理を行うアイテム
 */
abstract class BaseComponentItem <T: ViewDataBinding>(
    open val componentInfo: ComponentInfo
): BindableItem<T>() {
    open fun onVisibleWhenListScrollDown() = Unit

    /**
     * Width fraction divided by one span's fraction, rounded up: 0.5 with 4 spans gives 2, and 0.3
     * gives 1.2, which becomes 2.
     */
    final override fun getSpanSize(spanCount: Int, position: Int): Int =
        ceil(componentInfo.widthPercent / (1.0f/spanCount)).toInt()
}
