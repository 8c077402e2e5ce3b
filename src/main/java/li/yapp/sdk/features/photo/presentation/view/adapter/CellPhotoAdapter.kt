/*
 * Shows photo cells as list rows and diffs updates with CellDiffCallback. Each row is inflated
 * from a binding and styled once when its holder is created. It is then rebound with a cell's
 * title, image and click handler. A click passes the bound cell to the callback given to the
 * adapter.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.app.Activity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.databinding.CellPhotoListBinding
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell
import li.yapp.sdk.support.YLGlideSupport

class CellPhotoAdapter(
    private val activity: Activity,
    private val onClick: (YLPhotoCell) -> Unit
) : ListAdapter<YLPhotoCell, CellPhotoAdapter.ViewHolder>(
    CellDiffCallback
) {

    class ViewHolder(
        val binding: CellPhotoListBinding,
        val activity: Activity,
        val onClick: (YLPhotoCell) -> Unit
    ) : RecyclerView.ViewHolder(binding.root) {

        /**
         * Styling runs once per holder, not on each bind, so recycled rows keep it without
         * reapplying it.
         */
        init {
            YLCustomView.customListViewCell(
                activity,
                binding.root
            )
            YLCustomView.customListViewCellText(
                activity,
                binding.text
            )
        }

        fun bind(
            photoCell: YLPhotoCell
        ) {
            binding.let {
                // The listener is replaced on every bind, so a recycled row reports the cell it
                // now shows.
                it.root.setOnClickListener { onClick(photoCell) }
                it.text.text = photoCell.title
                YLGlideSupport
                    .with(activity)
                    .fitCenter(photoCell.content.src, it.icon)
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val binding = CellPhotoListBinding.inflate(
            LayoutInflater.from(viewGroup.context), viewGroup, false
        )
        return ViewHolder(
            binding,
            activity,
            onClick
        )
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position))
    }
}
