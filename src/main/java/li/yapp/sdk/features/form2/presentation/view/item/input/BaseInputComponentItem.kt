/*
 * Base for input items: it keeps the bound root view so that focus can be requested or checked,
 * and it routes Groupie's positional bind to a bind without a position.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.view.View
import androidx.databinding.ViewDataBinding
import com.xwray.groupie.databinding.GroupieViewHolder
import li.yapp.sdk.features.form2.domain.entity.components.InputComponentInfo

/**
 * 入力受付コンポーネントの基本アイテム
 */
abstract class BaseInputComponentItem<T: ViewDataBinding>(componentInfo: InputComponentInfo
): BaseComponentItem<T>(componentInfo) {

    /**
     * 注意！ [readonly]が`true`の場合でも[hasKeyboardInput]は`true`になる
     */
    open val hasKeyboardInput: Boolean = true

    internal val inputInfo: InputComponentInfo = componentInfo
    internal var rootView: View? = null
        private set
    val readonly: Boolean = componentInfo.readonly
    val target: InputComponentInfo = componentInfo
    var hasNextInputComponent: Boolean = false
    open fun requestFocus() {
        rootView?.requestFocus()
    }

    fun hasFocus(): Boolean =
        rootView?.hasFocus() ?: false

    /**
     * Stores the root before the subclass bind runs, so requestFocus and hasFocus work from then
     * on; subclasses cannot override this.
     */
    final override fun bind(viewBinding: T, position: Int) {
        rootView = viewBinding.root
        bind(viewBinding)
    }

    abstract fun bind(viewBinding: T)

    /**
     * Clearing the root after unbind makes requestFocus do nothing and hasFocus return false until
     * the next bind.
     */
    override fun unbind(viewHolder: GroupieViewHolder<T>) {
        super.unbind(viewHolder)
        rootView = null
    }
}
