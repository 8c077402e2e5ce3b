/*
 * Shows a home feed's entries in a ListView, either as a grid of image thumbnails or as a list
 * with one entry per row, and shows an instruction image that fades out once. onCreateView reads
 * the feed JSON from the arguments and takes layout settings (style, margin, column count, aspect
 * ratio, instruction image) from the feed's category entries. It then picks ThumbnailAdapter or
 * EntryListAdapter by a style bit and, when the parent fragment supplies a container, adds its
 * layout into that container. onResume hands the feed entries to the chosen adapter through the
 * shared BaseEntryAdapter type and schedules the instruction fade on the first resume only. Both
 * adapters are inner classes that read the fragment's settings fields, so those fields must be set
 * before the list draws.
 */
package li.yapp.sdk.features.animationlayout.presentation.view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView

import androidx.fragment.app.FragmentActivity


import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.Target
import com.newrelic.agent.android.instrumentation.GsonInstrumentation
import com.newrelic.agent.android.instrumentation.Instrumented

import li.yapp.sdk.R
import li.yapp.sdk.core.presentation.util.YLCustomView
import li.yapp.sdk.core.presentation.view.YLBaseFragment
import li.yapp.sdk.core.util.YLGsonUtil
import li.yapp.sdk.core.util.YLImageUtil
import li.yapp.sdk.core.util.YLWindowUtil
import li.yapp.sdk.databinding.CellHomeFlipListBinding
import li.yapp.sdk.databinding.FragmentHomeFlipThumbnailBinding
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON
import li.yapp.sdk.support.YLGlideSupport

@Instrumented
class YLHomeThumbnailFragment : YLBaseFragment() {

    /**
     * Bound in onCreateView; it hosts whichever adapter the style bit selects.
     */
    lateinit var listView: ListView

    /**
     * Implemented by a parent fragment that wants this fragment's layout added into a container it
     * supplies, instead of the layout being returned on its own.
     */
    interface ParentViewGetter {
        fun getParentView(): ViewGroup
    }
    /**
     * Set from the parent fragment in onCreateView; when non-null, the layout is added to it, and
     * it also allows the instruction image to be shown.
     */
    var parentView: ViewGroup? = null

    /**
     * Shows the instruction image; it stays GONE unless both parentView and instructionImageUri
     * are set, and it is faded out after the first resume.
     */
    lateinit var infoImageView: ImageView


    /** data */
    var feed: YLHomeJSON.Feed? = null
    /**
     * Bit flags taken from the feed; only bit 0x2 is read, and it chooses the thumbnail grid when
     * set.
     */
    var homeStyle = 0
    /**
     * Margin in density-independent units; getView multiplies it by the screen density and splits
     * it in half across each side.
     */
    var thumbnailMargin = 0
    /**
     * Thumbnails per grid row; the grid adapter divides by it, so it must be above zero when style
     * bit 0x2 is set.
     */
    var columnCount = 0
    /**
     * Height-to-width factor for each grid cell; 0 means cells take their size from the images
     * themselves and the fit-center layout is used.
     */
    var aspectRatio = 0f
    var instructionImageUri: String? = null

    /**
     * Implemented by a parent fragment to receive grid thumbnail taps together with the tapped
     * entry's index in the feed.
     */
    interface OnThumbnailButtonClickListener {
        fun onThumbnailButtonClick(v: View, itemIndex: Int)
    }
    var thumbnailClickListener: OnThumbnailButtonClickListener? = null

    /*-----------------------------------------------------------------------*/
    /*  public methods                                                          */
    /*-----------------------------------------------------------------------*/
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val binding = FragmentHomeFlipThumbnailBinding.inflate(inflater, container, false)

        YLCustomView.customFragmentView(this, binding.root)

        // A null or non-matching parent fragment leaves parentView null, so the layout is returned
        // directly.
        parentFragment.let {
            if (it is ParentViewGetter) parentView = it.getParentView()
        }

        parentFragment.let {
            if (it is OnThumbnailButtonClickListener) thumbnailClickListener = it
        }
        // Without arguments, no feed or settings are read, so every setting keeps its default of
        // zero or null.
        val bundle = arguments
        if (bundle != null) {
            feed = GsonInstrumentation.fromJson(
                YLGsonUtil.gson(),
                bundle.getString("feed"),
                YLHomeJSON.Feed::class.java
            )
            // Each category's scheme URI fragment names a setting and its term holds the value; a
            // later category with the same fragment overrides an earlier one, and a non-numeric
            // term for a numeric setting throws while parsing.
            feed?.category?.let {
                for (item in it) {
                    var value = item.term
                    val uri = Uri.parse(item.scheme)
                    val fragment = uri.fragment
                    if (fragment == "!/instruction?pinch-open") instructionImageUri = value
                    if (fragment == "!/home?style") homeStyle = Integer.valueOf(value)
                    if (fragment == "!/appearance?margin") thumbnailMargin = Integer.valueOf(value)
                    if (fragment == "!/appearance?number-of-columns") columnCount = Integer.valueOf(value)
                    if (fragment == "!/appearance?aspect-ratio") aspectRatio = value.toFloat()
                }
            }
        }

        infoImageView = binding.infoImageView
        infoImageView.visibility = View.GONE

        listView = binding.list
        // Example: homeStyle 3 has bit 0x2 set and gets the grid adapter; homeStyle 1 gets the
        // text list.
        if ((homeStyle and 0x00000002) > 0) {
            val activity = requireActivity()
            adapter = ThumbnailAdapter(activity)
            listView.adapter = adapter
            // A divider height of zero lets the row padding alone set the spacing between grid
            // rows.
            listView.dividerHeight = 0
        } else {
            adapter = EntryListAdapter(this)
            listView.adapter = adapter
        }

        infoImageView.visibility = View.GONE
        // The instruction image needs both a container from the parent and an image URI from the
        // feed.
        if (parentView != null && instructionImageUri != null) {
            val context = requireContext()
            YLImageUtil.setImageWithUri(
                context,
                infoImageView,
                instructionImageUri!!
            )
            infoImageView.visibility = View.VISIBLE
        }

        // With a container, the inflated layout is appended to it and the container itself becomes
        // this fragment's view.
        if (parentView != null) {
            parentView!!.addView(binding.root)
            return parentView
        } else {
            return binding.root
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Entries are handed to the adapter again on every resume, so the list is rebuilt from the
     * parsed feed.
     */
    override fun onResume() {
        super.onResume()
        if (feed?.entry != null) {
            adapter.setEntries(feed!!.entry!!)
            adapter.notifyDataSetChanged()
        }

        // flipScheduled makes the fade run only once per fragment instance; later resumes just
        // keep the instruction image hidden.
        if (flipScheduled) infoImageView.visibility = View.GONE
        if (!flipScheduled) {
            // After a one-second delay on the main thread, the image is animated from opaque to
            // transparent, and the listener sets it GONE when the animation ends.
            Handler(Looper.getMainLooper()).postDelayed( {
                val animation = AlphaAnimation(1f, 0f)
                animation.setAnimationListener(FadeOutAnimationListener(infoImageView))
                infoImageView.startAnimation(animation)
            } , 1000)
            flipScheduled = true
        }
    }

    /**
     * Set on the first resume once the fade is posted.
     */
    var flipScheduled = false

    /**
     * Holds the adapter chosen in onCreateView; onResume needs it to be initialised first.
     */
    lateinit var adapter: BaseEntryAdapter

    /**
     * Lays out entries as rows of columnCount thumbnails, with each list position standing for one
     * row.
     */
    inner class ThumbnailAdapter(activity: FragmentActivity) : BaseEntryAdapter() {

        private val context: Context = activity
        private val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private var entries: List<YLHomeJSON.Entry> = ArrayList()

        /**
         * Stores the given list itself; callers must call notifyDataSetChanged afterwards, as
         * onResume does.
         */
        override fun setEntries(entries: List<YLHomeJSON.Entry>) {
            this.entries = entries
        }

        /**
         * Counts the rows needed for all entries, rounding up a partial last row: 7 entries over 3
         * columns give 7 % 3 = 1, so 7 / 3 = 2 plus 1 is 3 rows.
         */
        override fun getCount(): Int {
            return if (entries.size % columnCount == 0) entries.size / columnCount else (Math.floor((entries.size / columnCount).toDouble()) + 1).toInt()
        }

        /**
         * Indexes entries by list position, not by row; positions past the end give null.
         */
        override fun getItem(position: Int): YLHomeJSON.Entry? {
            return if (entries.size > position) entries[position] else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Builds or reuses a row holding one cell per column, sizes the row, then fills each cell
         * with the entry at row * columnCount + column, hiding cells past the last entry.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val col = columnCount
            var v = convertView as? LinearLayout
            val cols: Array<LinearLayout?> = arrayOfNulls(col)
            // A new row gets columnCount cells, inflated from the crop layout when aspectRatio is
            // set and from the plain layout otherwise; a recycled row reuses its first columnCount
            // children, so every row is assumed to have that many.
            if (v == null) {
                v = inflater.inflate(R.layout.cell_home_flip_thumbnail, parent, false) as LinearLayout
                for (i in 0 until col) {
                    if (aspectRatio == 0f) {
                        cols[i] = inflater.inflate(R.layout.image_button_home_thumbnail, v, false) as LinearLayout
                    } else {
                        cols[i] = inflater.inflate(R.layout.image_button_home_thumbnail_centercrop, v, false) as LinearLayout
                    }
                    v!!.addView(cols[i], i)
                }
            } else {
                for (i in 0 until col) {
                    cols[i] = v!!.getChildAt(i) as LinearLayout
                }
            }
            // Example: margin 8 at density 2 gives 16 px, so the row gets 8 px of padding on the
            // left and on the right.
            val margin = (thumbnailMargin * YLWindowUtil.getDensity(requireActivity())).toInt()
            v!!.setPadding(margin / 2, 0, margin / 2, 0)
            val layoutParams = v!!.layoutParams
            // Fixed-ratio height: a display width of 1080, a 16 px margin, 3 columns and ratio 1.5
            // give (1080 - 16) / 3 * 1.5 = 532 px.
            if (aspectRatio != 0.000000f) {
                layoutParams.height = ((YLWindowUtil.getDisplayWidth(activity) - margin).toFloat() / col.toFloat() * aspectRatio).toInt()
            }
            var i = 0
            while (i < col) {
                if (cols[i] != null) {
                    val image = cols[i]!!.findViewById<View>(R.id.image)
                    if (image is ImageView) {
                        // Each cell is cleared and hidden first, so a recycled row never shows a
                        // previous entry's image or leaves a cell past the last entry visible.
                        image.setImageResource(0)
                        image.visibility = View.INVISIBLE
                        // Absolute feed index of this cell: row 2, column 1 in a 3-column grid is
                        // entry 7.
                        val entries_position = col * position + i
                        val entry = if (entries.size > entries_position) entries[entries_position] else null
                        if (entry != null) {
                            var autoHeight = false
                            if (aspectRatio == 0f) {
                                autoHeight = true
                            }
                            // Without a fixed ratio, the row height grows to the tallest cell that
                            // the image URL's size implies; when no size can be parsed, the row
                            // wraps its content.
                            if (autoHeight) {
                                val size = if (entry.content != null) YLImageUtil.parseImageUrlToSize(
                                    context,
                                    entry.content!!.src
                                ) else null
                                if (size == null || size.width == 0) {
                                    val params = v!!.layoutParams
                                    params.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    v!!.layoutParams = params
                                } else {
                                    // Example: 1064 px of usable width over 2 columns with an
                                    // 800x600 image gives 532 * 600 / 800 = 399 px.
                                    val height = ((YLWindowUtil.getDisplayWidth(activity) - margin).toFloat() / col.toFloat() * size.height / size.width).toInt()
                                    if (layoutParams.height < height) layoutParams.height = height
                                }
                            }
                            image.visibility = View.VISIBLE
                            if (margin != 0) {
                                cols[i]!!.setPadding(margin / 2, margin / 2, margin / 2, margin / 2)
                            }
                            val imageLayoutParam = image.layoutParams as LinearLayout.LayoutParams
                            if (aspectRatio == 0f) imageLayoutParam.height = ViewGroup.LayoutParams.WRAP_CONTENT
                            // A transparent ALPHA_8 bitmap of the expected image size holds the
                            // cell's dimensions until the real image arrives.
                            val imageSize = entry.getContentImageSize(context)
                            if (imageSize != null) {
                                image.setImageDrawable(null)
                                image.setImageBitmap(Bitmap.createBitmap(imageSize.width, imageSize.height, Bitmap.Config.ALPHA_8))
                            }
                            // Both callbacks return false, so Glide still sets the image on the
                            // view itself; on success without a fixed ratio, the row returns to
                            // wrap-content height.
                            val glideListener = object : RequestListener<Drawable> {
                                override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                                    return false
                                }

                                override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>?, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                                    if (aspectRatio == 0f) {
                                        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
                                    }
                                    return false
                                }
                            }
                            // Fixed-ratio cells crop to fill the cell; free-height cells scale the
                            // whole image to fit.
                            var options = if (aspectRatio == 0f) {
                                RequestOptions().fitCenter()
                            } else {
                                RequestOptions().centerCrop()
                            }
                            options = options.dontAnimate()
                            entry.content?.let { content ->
                                activity?.let { YLGlideSupport.with(it).load(content.src, image, glideListener, options, true) }
                            }
                            // The tap listener is attached only when a listener existed at bind
                            // time, and it reports the absolute entry index, not the row position.
                            if (thumbnailClickListener != null) {
                                image.setOnClickListener {
                                    thumbnailClickListener?.onThumbnailButtonClick(it, entries_position)
                                }
                            }
                        }
                    }
                }
                i++
            }
            return v!!
        }
    }

    /**
     * Shows one entry per row with an icon and a title; taps follow the entry's first link through
     * the fragment's link handler.
     */
    inner class EntryListAdapter(@JvmField val fragment: YLBaseFragment) : BaseEntryAdapter() {

        private val inflater = requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        private var entries: List<YLHomeJSON.Entry> = ArrayList()

        override fun setEntries(entries: List<YLHomeJSON.Entry>) {
            this.entries = entries
        }

        override fun getCount(): Int {
            return entries.size
        }

        override fun getItem(position: Int): YLHomeJSON.Entry? {
            return if (entries.size > position) entries[position] else null
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // Reuses the recycled row by binding its views, inflating a new row only when none is
            // given.
            val binding: CellHomeFlipListBinding =
                if (convertView != null) CellHomeFlipListBinding.bind(convertView) else CellHomeFlipListBinding.inflate(
                    inflater,
                    parent,
                    false
                )
            val context = fragment.activity
            val entry = if (entries.size > position) entries[position] else null
            // When the fragment has no activity, loading and styling are skipped, leaving the row
            // as bound.
            if (entry != null && context != null) {
                YLGlideSupport.with(fragment).fitCenter(entry.contentImageUrl, binding.icon, entry.getContentImageSize(context), true)
                binding.text.text = entry.title
            }
            if (context != null) {
                YLCustomView.customListViewCell(context, binding.root)
                YLCustomView.customListViewCellText(context, binding.text)
            }
            // A row opens a link only when the first link has a non-empty href; otherwise the
            // listener is cleared, so a recycled row does not keep a previous entry's action.
            if (entry?.link?.firstOrNull()?.href?.isNotEmpty() == true) {
                binding.root.setOnClickListener {
                    fragment.onLinkButtonClickListener(fragment.view, entry.link?.get(0)?.href!!, entry.title!!)
                }
            } else {
                binding.root.setOnClickListener(null)
            }
            return binding.root
        }
    }

    /**
     * Common type for both adapters, so onResume can pass entries without knowing which one was
     * chosen.
     */
    inner abstract class BaseEntryAdapter : BaseAdapter() {
        abstract fun setEntries(entries: List<YLHomeJSON.Entry>)
    }

    companion object
}
