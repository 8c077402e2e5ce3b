/*
 * Shows bio cells in a RecyclerView laid out by FlexboxLayoutManager, and also acts as the Glide
 * ListPreloader source of image URLs and target sizes. On each bind, the cell's widthFraction
 * becomes the flex basis of its item, so several cells can share a row. The attached RecyclerView
 * is held weakly from onAttachedToRecyclerView onward. It is handed to each holder when bound and
 * taken back when the holder is recycled. A bind that carries payloads for a like cell refreshes
 * only its text; every other bind runs setData.
 */
package li.yapp.sdk.features.freelayout.view

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.ListPreloader
import com.bumptech.glide.RequestBuilder
import com.google.android.flexbox.AlignSelf
import com.google.android.flexbox.FlexboxLayoutManager
import java.lang.ref.WeakReference
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.freelayout.data.YLBioCell
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell
import li.yapp.sdk.features.freelayout.data.YLBioNormalCell
import li.yapp.sdk.support.YLGlideSupport

open class YLBioAdapter(
    val context: Context,
    private val exoPlayerInstancePool: ExoPlayerInstancePool
) : ListAdapter<YLBioCell, YLBioViewHolder>(DiffCallback), ListPreloader.PreloadModelProvider<String>,
    ListPreloader.PreloadSizeProvider<String> {

    companion object

    object DiffCallback : DiffUtil.ItemCallback<YLBioCell>() {

        /**
         * Identity is the title alone, so two cells with equal titles are matched as the same item
         * when DiffUtil computes moves and changes.
         */
        override fun areItemsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean =
            oldItem.title == newItem.title

        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: YLBioCell, newItem: YLBioCell): Boolean =
            oldItem == newItem
    }

    /**
     * Weak, so the adapter does not keep the RecyclerView alive. It stays empty until
     * onAttachedToRecyclerView runs, and holders bound before then get null.
     */
    var weakRecyclerView: WeakReference<RecyclerView> = WeakReference(null)

    final override fun getPreloadRequestBuilder(imageUrl: String): RequestBuilder<*>? {
        return YLGlideSupport.with(context).getRequest(imageUrl, null, false, false, Integer.MIN_VALUE)
    }

    final override fun getPreloadSize(imageUrl: String, adapterPosition: Int, perItemPosition: Int): IntArray? {
        // Gives null when no size can be parsed from the URL, and ListPreloader then skips that
        // URL.
        return YLImageUtil.parseImageUrlToSize(context, imageUrl)?.let { intArrayOf(it.width, it.height) }
    }

    final override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): YLBioViewHolder {
        // viewType comes straight from getItemViewType, which is the cell's itemViewType.
        return YLBioViewHolder(context, viewType, exoPlayerInstancePool)
    }

    final override fun onViewRecycled(holder: YLBioViewHolder) {
        super.onViewRecycled(holder)
        // Lets the holder release what it holds before the RecyclerView reference is dropped, so a
        // pooled holder does not point at the list.
        holder.onRecycled()
        holder.recyclerView = null
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
        val content = getItem(position)
        holder.recyclerView = weakRecyclerView.get()
        // Fresh params on every bind. For example, a widthFraction of 0.5 sets flexBasisPercent to
        // 0.5, so the item takes half a row; STRETCH makes it match the row's height.
        holder.itemView.layoutParams = FlexboxLayoutManager.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT).also {
            it.flexBasisPercent = content.widthFraction
            it.alignSelf = AlignSelf.STRETCH
        }
        holder.setData(content, Gravity.TOP, true)
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int, payloads: MutableList<Any>) {
        val item = getItem(position)
        // Only a non-empty payload on a like cell takes the partial path. Any other case goes to
        // super, which calls the two-argument onBindViewHolder for a full bind.
        if (payloads.isNotEmpty() && item is YLBioLikeCell) {
            holder.updateLikeCellText(item)
        } else {
            super.onBindViewHolder(holder, position, payloads)
        }
    }

    override fun getItemViewType(position: Int): Int = getItem(position).itemViewType

    override fun getPreloadItems(position: Int): List<String> {
        val item = getItem(position)
        // Normal cells fall back to their background image when no image is set
        val imageUrl = if (item is YLBioNormalCell) {
            item.takeIf { it.imageUrl.isNotEmpty() }?.imageUrl
                ?: item.backgroundImageUrl
        } else {
            item.imageUrl
        }?.takeIf { it.isNotEmpty() }

        // At most one URL per position is offered for preloading.
        if (imageUrl != null) {
            return listOf(imageUrl)
        }
        return emptyList()
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        weakRecyclerView = WeakReference(recyclerView)
    }
}
