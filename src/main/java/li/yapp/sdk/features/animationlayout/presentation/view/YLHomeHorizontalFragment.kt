/*
 * A home whose entry images sit in a horizontal RecyclerView, each item three quarters of the
 * list's width. From onResume until onPause, scrollStep moves the list 300 px further every three
 * seconds. The adapter reads the entries that onCreateView parses from the arguments. Each item's
 * click passes its entry and the whole list to openHomeEntry.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.newrelic.agent.android.instrumentation.Instrumented
import dagger.hilt.android.AndroidEntryPoint
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON

/**
 * Home with the entries' images in a horizontal stripe that scrolls on by itself; a tap opens the
 * entry.
 */
@AndroidEntryPoint
@Instrumented
class YLHomeHorizontalFragment : Hilt_YLHomeHorizontalFragment() {

    internal var entries: List<YLHomeJSON.Entry>? = null
    private var recyclerView: RecyclerView? = null
    private val handler = Handler(Looper.getMainLooper())
    private val scrollStep = object : Runnable {
        override fun run() {
            // The scroll goes by distance, not by item, and does not wrap; at the end of the list
            // the step has no further effect.
            recyclerView?.smoothScrollBy(SCROLL_DISTANCE, 0)
            handler.postDelayed(this, SCROLL_PERIOD)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        entries = arguments.homeEntries()
        val list = RecyclerView(inflater.context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            layoutManager = LinearLayoutManager(inflater.context, RecyclerView.HORIZONTAL, false)
            adapter = StripeAdapter()
        }
        recyclerView = list
        YLCustomView.customFragmentView(this, list)
        return list
    }

    override fun onResume() {
        super.onResume()
        // With one entry or none nothing is scheduled, so the stripe stays still.
        if ((entries?.size ?: 0) > 1) handler.postDelayed(scrollStep, SCROLL_PERIOD)
    }

    override fun onPause() {
        super.onPause()
        handler.removeCallbacks(scrollStep)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the reference lets the destroyed view be collected while the fragment lives on;
        // scrollStep's null-aware call then does nothing.
        recyclerView = null
    }

    private inner class StripeAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val imageView = ImageView(parent.context).apply {
                // A 1080 px parent gives 1080 * 3 / 4 = 810 px. The width is fixed when the holder
                // is created, so recycled holders keep it.
                layoutParams = RecyclerView.LayoutParams(parent.width.coerceAtLeast(1) * 3 / 4, ViewGroup.LayoutParams.MATCH_PARENT)
                scaleType = ImageView.ScaleType.CENTER_CROP
            }
            return object : RecyclerView.ViewHolder(imageView) {}
        }

        override fun getItemCount(): Int = entries?.size ?: 0

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val entry = entries?.get(position) ?: return
            val imageView = holder.itemView as ImageView
            YLImageUtil.setImageWithUri(imageView.context, imageView, entry.content?.src)
            // The lambda captures this position's entry, so a recycled view opens the entry it was
            // last bound to.
            imageView.setOnClickListener { openHomeEntry(entry, entries) }
        }
    }

    companion object {
        private const val SCROLL_PERIOD = 3000L
        private const val SCROLL_DISTANCE = 300
    }
}
