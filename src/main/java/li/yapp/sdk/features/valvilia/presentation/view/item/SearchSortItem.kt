/*
 * Renders a row of sort choices as radio buttons inside the binding's sort group and reports the
 * chosen sort. bind builds one button per entry of info.sorts, in order. It checks the entry
 * flagged as default while the listener is detached. It then attaches a listener that restyles
 * every button and passes a copy of the chosen sort to onCheckedChange. unbind empties the group
 * so the next bind starts with no buttons, which keeps button indexes aligned with info.sorts.
 */
package li.yapp.sdk.features.valvilia.presentation.view.item

import android.content.res.ColorStateList
import android.graphics.drawable.StateListDrawable
import android.util.TypedValue
import android.widget.RadioButton
import androidx.core.content.ContextCompat
import androidx.core.view.children
import androidx.core.view.get
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemValviLiaSearchSortBinding
import li.yapp.sdk.features.valvilia.domain.entity.components.QueryParamInfo
import li.yapp.sdk.features.valvilia.domain.entity.components.SearchSortInfo
import com.xwray.groupie.databinding.BindableItem
import com.xwray.groupie.databinding.GroupieViewHolder

internal class SearchSortItem(
    private val info: SearchSortInfo,
    private val onCheckedChange: (QueryParamInfo.Sort) -> Unit,
    internal val onClick: () -> Unit,
) : BindableItem<ItemValviLiaSearchSortBinding>() {
    override fun getLayout() = R.layout.item_ec_connect_search_sort
    override fun bind(
        viewBinding: ItemValviLiaSearchSortBinding,
        position: Int,
    ) {
        viewBinding.toString()

        viewBinding.info = info

        // Index of the button to check first. It stays 0 when no sort is flagged default, and the
        // last flagged sort wins if several are.
        var checkedId = 0

        viewBinding.sortGroup.apply {
            info.sorts.forEachIndexed { index, item ->
                val label = item.label
                val defaultFlg = item.defaultFlg
                val isLast = index == info.sorts.size - 1
                // 1. ラジオボタンの「形」をXMLで定義し、動的に読み込む
                val buttonDrawable =
                    StateListDrawable().apply {
                        // チェック時の状態リスト
                        addState(
                            intArrayOf(android.R.attr.state_checked),
                            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ico_radio_on),
                        )
                        // チェックなし時の状態リスト
                        addState(
                            intArrayOf(),
                            ContextCompat.getDrawable(viewBinding.root.context, R.drawable.ico_radio_off),
                        )
                    }

                this.addView(
                    RadioButton(viewBinding.root.context).apply {
                        this.context.toString()
                        buttonDrawable.let { setButtonDrawable(buttonDrawable) }
                        // Tints the icon with the appearance's selected colour when checked and
                        // the unselected colour otherwise; the empty state set matches every other
                        // state.
                        buttonTintList =
                            ColorStateList(
                                arrayOf(intArrayOf(android.R.attr.state_checked), intArrayOf()),
                                intArrayOf(
                                    info.appearance.selectedButtonColor,
                                    info.appearance.unselectedButtonColor,
                                ),
                            )
                        val paddingDp = 8
                        val paddingPx =
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                paddingDp.toFloat(),
                                this.context.resources.displayMetrics,
                            ).toInt()
                        // Start, top and bottom padding are 8dp, and end padding is 10dp except on
                        // the last button, which gets 8dp. At a density of 2.0 that is 16px and
                        // 20px.
                        setPadding(
                            paddingPx,
                            paddingPx,
                            TypedValue.applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                10f.takeIf { !isLast } ?: paddingDp.toFloat(),
                                this.context.resources.displayMetrics
                            ).toInt(),
                            paddingPx
                        )
                        text = label
                        // Every button starts styled by its own default flag with 13sp text, and
                        // the checked one is restyled below.
                        setTextColor(info.getSortTextColor(defaultFlg))
                        textSize = 13f
                        setTypeface(null, info.getSortTextWeight(defaultFlg))
                    },
                )
                if (item.defaultFlg) {
                    checkedId = index
                }
            }

            // The listener is detached first so that checking the default button below does not
            // call onCheckedChange during bind.
            setOnCheckedChangeListener(null)
            // ボタンがあれば
            if (childCount != 0) {
                // 選択中のものは色を変更
                (this[checkedId] as RadioButton).apply {
                    isChecked = true
                    setTextColor(info.getSortTextColor(true))
                    setTypeface(null, info.getSortTextWeight(true))
                    textSize = info.getSortTextSize(true)
                }
            }
            // Here checkedId is the view id the group reports, not the index used above, so each
            // child is matched by its id. Only the selected child's sort is reported, as a copy
            // with defaultFlg set to true. The lookup by index relies on the children being in the
            // same order as info.sorts.
            setOnCheckedChangeListener { _, checkedId ->
                this.children
                    .forEachIndexed { index, child ->
                        val selected = checkedId == child.id
                        (child as RadioButton).apply {
                            setTextColor(info.getSortTextColor(selected))
                            setTypeface(null, info.getSortTextWeight(selected))
                            textSize = info.getSortTextSize(selected)
                        }
                        info.sorts.getOrNull(index)?.copy(defaultFlg = selected)?.also {
                            if (selected) onCheckedChange(it)
                        }
                    }
            }
        }
        viewBinding.root.setOnClickListener {
            onClick()
        }
    }

    override fun unbind(viewHolder: GroupieViewHolder<ItemValviLiaSearchSortBinding>) {
        super.unbind(viewHolder)
        viewHolder.toString()
        // The buttons must be removed because bind appends to the group. Without this, a rebind
        // would add a second set and shift the indexes.
        viewHolder.binding.sortGroup.removeAllViews()
    }

    companion object {
        private val TAG = SearchSortItem::class.simpleName
    }
}
