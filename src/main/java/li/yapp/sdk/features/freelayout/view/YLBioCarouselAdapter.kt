/*
 * Adapts the bio list into a horizontal carousel whose items are sized as a fraction of the
 * RecyclerView's width. When isLoop is set, it reports Integer.MAX_VALUE items and maps each
 * position back onto the real list with a modulo. No items are reported until the RecyclerView is
 * attached and has a non-zero size. Attaching to an unsized RecyclerView registers a one-off
 * layout listener that refreshes the whole list once the size is known.
 */
package li.yapp.sdk.features.freelayout.view

import android.content.Context
import android.view.ViewGroup
import android.view.ViewTreeObserver
import androidx.core.view.updateLayoutParams
import androidx.recyclerview.widget.RecyclerView
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.freelayout.data.YLBioCell

class YLBioCarouselAdapter(
    context: Context,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    val isLoop: Boolean,
    var alignment: Int
) : YLBioAdapter(context, exoPlayerInstancePool) {

    companion object {}

    // Maps a looped position back onto the real list
    public override fun getItem(position: Int): YLBioCell {
        // With 5 real items, position 12 shows item 2. getItemCount reports 0 for an empty list,
        // so this is not reached with a zero divisor through binding.
        return super.getItem(position % super.getItemCount())
    }

    override fun onBindViewHolder(holder: YLBioViewHolder, position: Int) {
        val content = getItem(position)
        // Without an attached RecyclerView, the item keeps whatever layout params it already has.
        weakRecyclerView.get()?.let { recyclerView ->
            // Sizes the item relative to the RecyclerView once it has been laid out
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.width > 0 && recyclerView.height > 0) {
                        // Removed before resizing, so each listener adjusts its holder once.
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        if (holder.itemView.layoutParams != null) {
                            holder.itemView.updateLayoutParams {
                                // The width is the RecyclerView's width times the fraction,
                                // truncated. For example, 1080 × 0.8 gives 864. The height fills
                                // the carousel.
                                width = (recyclerView.width * content.widthFraction).toInt()
                                height = ViewGroup.LayoutParams.MATCH_PARENT
                            }
                        } else {
                            holder.itemView.layoutParams = RecyclerView.LayoutParams((recyclerView.width * content.widthFraction).toInt(), ViewGroup.LayoutParams.MATCH_PARENT)
                        }
                    }
                }
            }
            // Already sized, so the item is resized at once instead of waiting for the next layout
            // pass.
            if (recyclerView.width > 0 && recyclerView.height > 0) {
                listener.onGlobalLayout()
            } else {
                recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
            }
        }
        holder.setData(content, alignment)
    }

    /**
     * 0 while detached or while either dimension is 0. Otherwise it reports Integer.MAX_VALUE when
     * looping a non-empty list, or the real size when not looping.
     */
    override fun getItemCount(): Int = when (val recyclerView = weakRecyclerView.get()) {
        null -> 0
        else -> if (recyclerView.width != 0 && recyclerView.height != 0) {
            if (isLoop && super.getItemCount() > 0) {
                Integer.MAX_VALUE
            } else {
                super.getItemCount()
            }
        } else {
            0
        }
    }

    /**
     * The list's true size, unaffected by looping or by the RecyclerView's size, for callers that
     * need real indices.
     */
    fun getRealItemCount(): Int = super.getItemCount()

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        // A sized RecyclerView already gets items through getItemCount, so the listener is needed
        // only when the width or height is 0 at attach time.
        if (recyclerView.width == 0 || recyclerView.height == 0) {
            // Items are only reported once the RecyclerView has a size, so refresh after layout
            val listener = object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    if (recyclerView.width > 0 && recyclerView.height > 0) {
                        recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                        // Needed because getItemCount changes from 0 to its real value without any
                        // change to the list itself.
                        notifyDataSetChanged()
                    }
                }
            }
            recyclerView.viewTreeObserver.addOnGlobalLayoutListener(listener)
        }
    }
}
