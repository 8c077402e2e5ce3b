/*
 * Diff rules for grid photo cells: equal cells are the same item, and contents match only for the
 * identical instance, so equal but distinct copies are rebound.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell

object GridDiffCallback : DiffUtil.ItemCallback<YLPhotoDetailCell>() {
    override fun areItemsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell): Boolean {
        return oldItem == newItem
    }

    @SuppressLint("DiffUtilEquals")
    override fun areContentsTheSame(oldItem: YLPhotoDetailCell, newItem: YLPhotoDetailCell): Boolean {
        return oldItem === newItem
    }
}
