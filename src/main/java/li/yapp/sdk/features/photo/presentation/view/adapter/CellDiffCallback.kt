/*
 * Diff rules for photo cell lists: equal cells count as the same item, but contents match only
 * when both refer to the same instance.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoCell

object CellDiffCallback : DiffUtil.ItemCallback<YLPhotoCell>() {
    override fun areItemsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: YLPhotoCell, newItem: YLPhotoCell): Boolean {
        return oldItem === newItem
    }
}
