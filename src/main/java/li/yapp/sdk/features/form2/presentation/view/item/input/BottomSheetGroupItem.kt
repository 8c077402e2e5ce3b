/*
 * Hosts a supplied adapter in a vertical list inside a bottom sheet page and reports through
 * needExpandable whether its rows overflow the collapsed sheet height. Each bind reattaches the
 * adapter and animator, then measures once just before the next draw. Observers read the result
 * from the LiveData rather than from the view.
 */
package li.yapp.sdk.features.form2.presentation.view.item.input

import android.content.Context
import androidx.core.view.doOnPreDraw
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.xwray.groupie.databinding.BindableItem
import li.yapp.sdk.R
import li.yapp.sdk.databinding.ItemForm2BottomSheetGroupBinding
import li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance

class BottomSheetGroupItem(
    private val adapter: RecyclerView.Adapter<out RecyclerView.ViewHolder>,
    appearance: BottomSheetAppearance,
    private val itemAnimator: RecyclerView.ItemAnimator?
): BindableItem<ItemForm2BottomSheetGroupBinding>() {

    /**
     * Holds no value until the first pre-draw pass after a bind.
     */
    private val _needExpandable: MutableLiveData<Boolean> = MutableLiveData()
    val needExpandable: LiveData<Boolean> = _needExpandable

    override fun getLayout(): Int = R.layout.item_form2_bottom_sheet_group

    override fun bind(viewBinding: ItemForm2BottomSheetGroupBinding, position: Int) {
        val context: Context = viewBinding.root.context

        viewBinding.recyclerView.also { rv ->
            rv.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            rv.adapter = adapter
            rv.itemAnimator = itemAnimator

            rv.doOnPreDraw {
                val height = context.resources.getDimensionPixelSize(
                    R.dimen.form2_bottom_sheet_collapsed_height
                )
                // The list's grandparent must be a ViewPager2, otherwise this cast throws.
                val parent = (rv.parent.parent as ViewPager2 )
                // The limit is the collapsed height minus the pager's top: a 600px height and a
                // top of 100px give 500px, which is compared with the child bottoms.
                val bottom = height - parent.top
                // Expandable when some adapter rows were not laid out or the last laid-out row
                // ends below the limit; with zero children it is not expandable.
                _needExpandable.value = adapter.itemCount > rv.childCount
                    || (rv.childCount > 0 && rv.getChildAt(rv.childCount - 1).bottom > bottom)
            }
        }
    }
}
