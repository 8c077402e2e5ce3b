/*
 * Shows photo detail cells as a grid of plain image views, loaded through the given Coil image
 * loader with disk caching on. Each holder captures the square-image setting and the click
 * callback when it is created. Binding loads the cell's image and reports a click with the cell
 * and its bind position.
 */
package li.yapp.sdk.features.photo.presentation.view.adapter

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import coil.ImageLoader
import coil.load
import coil.request.CachePolicy
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.core.presentation.extension.margin
import li.yapp.sdk.core.presentation.extension.padding
import li.yapp.sdk.core.presentation.util.SquareCropTransformation
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell

class GridPhotoAdapter(
    private val imageLoader: ImageLoader,
    private val activity: Activity,
    private val onClick: (YLPhotoDetailCell, Int) -> Unit
) : ListAdapter<YLPhotoDetailCell, GridPhotoAdapter.ViewHolder>(GridDiffCallback) {

    /**
     * Read only when a holder is created, so changing it later affects just the holders made
     * afterwards.
     */
    var useSquareImage: Boolean = false

    class ViewHolder(
        val onClick: (YLPhotoDetailCell, Int) -> Unit,
        val useSquareImage: Boolean,
        val imageLoader: ImageLoader,
        val view: ImageView
    ) : RecyclerView.ViewHolder(view) {
        fun bind(photoDetailInfoCellDetail: YLPhotoDetailCell, position: Int) {
            view.setOnClickListener {
                // The position is the one given at bind time and is not refreshed if items move
                // without a rebind.
                onClick(photoDetailInfoCellDetail, position)
            }
            view.load(photoDetailInfoCellDetail.content.src, imageLoader) {
                diskCachePolicy(CachePolicy.ENABLED)
                if (useSquareImage) {
                    transformations(SquareCropTransformation())
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        val imageVew = ImageView(activity).apply {
            visibility = View.VISIBLE
            margin = RectDp(5.dp, 5.dp, 5.dp, 5.dp)
            padding = RectDp(1.dp, 1.dp, 1.dp, 1.dp)
            // With adjustViewBounds and FIT_CENTER, the view's bounds follow the loaded image's
            // aspect ratio.
            adjustViewBounds = true
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        return ViewHolder(onClick, useSquareImage, imageLoader, imageVew)
    }

    override fun onBindViewHolder(viewHolder: ViewHolder, position: Int) {
        viewHolder.bind(getItem(position), position)
    }
}
