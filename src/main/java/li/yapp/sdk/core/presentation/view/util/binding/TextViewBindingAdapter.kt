/*
 * Binding adapters for TextView: compound drawables from resource ids or from URIs loaded through
 * Glide, drawable tint, line height, grapheme-based length limits, state-dependent text colours,
 * visibility that follows the text, and typeface style. The URI adapter runs on a MainScope
 * coroutine and turns each Glide callback into a suspended result before setting all four
 * drawables in one call. The remaining adapters apply their value synchronously to the TextView.
 */
package li.yapp.sdk.core.presentation.view.util.binding

import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt
import androidx.core.widget.TextViewCompat
import androidx.databinding.BindingAdapter
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import li.yapp.sdk.core.presentation.view.util.inputfilter.GraphemeClusterLengthFilter
import li.yapp.sdk.support.YLGlideSupport
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

@BindingAdapter(
    "drawableLeftIcon",
    requireAll = false
)
inline fun TextView.drawableLeftIcon(drawableLeftIcon: Int) {
    // Passing 0 for the other three positions removes any top, right or bottom compound drawable.
    setCompoundDrawablesWithIntrinsicBounds(drawableLeftIcon, 0, 0, 0)
}

@BindingAdapter(
    "drawableStartUri",
    "drawableTopUri",
    "drawableEndUri",
    "drawableBottomUri",
    "drawableWidthHint",
    "drawableHeightHint",
    requireAll = false
)
/**
 * The returned Job belongs to a fresh MainScope and nothing here cancels it. Each load is started
 * and awaited before the next begins, so the drawables appear together only after every requested
 * URI has finished; a null URI leaves that side empty.
 */
fun TextView.setDrawableStartUri(
    startUri: Uri?,
    topUri: Uri?,
    endUri: Uri?,
    bottomUri: Uri?,
    widthHint: Float?,
    heightHint: Float?
): Job = MainScope().launch {
    // 画像を読み込み、サイズの指定があれば縮小したBitmapDrawableを返す
    val getDrawable = { uri: Uri ->
        async {
            // Each URI load suspends until Glide delivers the bitmap; a failed load resumes with
            // null, so that side is left without a drawable.
            suspendCoroutine<BitmapDrawable?> { continuation ->
                val target = object : CustomTarget<Bitmap>() {
                    override fun onLoadCleared(placeholder: Drawable?) {}

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        continuation.resume(null)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        var bitmap = resource
                        val resources = context.resources
                        // With no hints the bitmap keeps Glide's size; otherwise one side is fixed
                        // to its hint and the other is scaled to keep the aspect ratio.
                        if (widthHint != null || heightHint != null) {
                            val (width, height) = when {
                                // The width hint is used for landscape bitmaps or when no height
                                // hint exists; for example, a 200x100 bitmap with widthHint 50
                                // becomes 50 wide and 100*50/200 = 25 tall.
                                widthHint != null
                                        && (bitmap.width > bitmap.height || heightHint == null) -> {
                                    val width = widthHint.toInt()
                                    val height = bitmap.height * width / bitmap.width
                                    width to height
                                }
                                // For a bitmap that is not wider than tall, a height hint wins; a
                                // 100x200 bitmap with heightHint 80 gives height 80 and width
                                // 100*80/200 = 40.
                                heightHint != null -> {
                                    val height = heightHint.toInt()
                                    val width = bitmap.width * height / bitmap.height
                                    width to height
                                }
                                else -> {
                                    1 to 1
                                }
                            }
                            // Passing false scales without bilinear filtering.
                            bitmap = Bitmap.createScaledBitmap(bitmap, width, height, false)
                        }
                        continuation.resume(BitmapDrawable(resources, bitmap))
                    }
                }
                YLGlideSupport.with(context).load(uri.toString(), target)
            }
        }
    }
    val startDrawable =
        startUri?.let { getDrawable(it).await() }
    val topDrawable =
        topUri?.let { getDrawable(it).await() }
    val endDrawable =
        endUri?.let { getDrawable(it).await() }
    val bottomDrawable =
        bottomUri?.let { getDrawable(it).await() }
    setCompoundDrawablesRelativeWithIntrinsicBounds(
        startDrawable, topDrawable, endDrawable, bottomDrawable
    )
}

@BindingAdapter("drawableTintForApp")
fun TextView.setDrawableTintForApp(tintColor: Int) {
    // Both tint adapters apply one colour to the compound drawables in every state.
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
}

@BindingAdapter("drawableTintForAndroid")
fun TextView.setDrawableTintForAndroid(tintColor: Int) {
    TextViewCompat.setCompoundDrawableTintList(this, ColorStateList.valueOf(tintColor))
}

@BindingAdapter("compatLineHeight")
fun TextView.setCompatLineHeight(lineHeight: Float) {
    // The float is truncated toward zero, so 18.7 becomes an 18px line height.
    TextViewCompat.setLineHeight(this, lineHeight.toInt())
}

@BindingAdapter(
    "setMaxGraphemeCluster"
)
fun TextView.setMaxGraphemeCluster(maxGraphemeCluster: Int) {
    // Existing filters are copied and kept, and the grapheme filter is appended after them.
    val filtersList = filters.toMutableList()
    filtersList.add(GraphemeClusterLengthFilter(maxGraphemeCluster))
    filters = filtersList.toTypedArray()
}

@BindingAdapter(value = ["android:textColor", "states@PurchaseSelected", "states@TextInputEditTextFocused"], requireAll = false)
fun TextView.setTextColor(@ColorInt textColor: Int, @ColorInt selectedTextColor: Int?, @ColorInt focusedTextColor: Int?) {
    // ColorStateList picks the first entry whose state set matches, so entries are added in
    // priority order: selected, then focused, then the default.
    val states = mutableListOf<IntArray>()
    val colors = mutableListOf<Int>()

    // For example, with all three colours bound, a view that is both selected and focused shows
    // the selected colour.
    if (selectedTextColor != null) {
        states.add(intArrayOf(android.R.attr.state_selected))
        colors.add(selectedTextColor)
    }

    if (focusedTextColor != null) {
        states.add(intArrayOf(android.R.attr.state_focused))
        colors.add(focusedTextColor)
    }

    // An empty state set matches any state, so this default entry has to come last or it would
    // hide the entries added before it.
    states.add(intArrayOf())
    colors.add(textColor)

    val colorStates = ColorStateList(states.toTypedArray(), colors.toIntArray())
    setTextColor(colorStates)
}

@BindingAdapter("android:setOnEditorActionListener")
fun TextView.setEditorActionListener(listener: TextView.OnEditorActionListener?) {
    setOnEditorActionListener(listener)
}

@BindingAdapter("goneIfEmpty")
fun TextView.setGoneIfEmpty(enabled: Boolean) {

    // Visibility is set from the current text first, because the watcher only reacts to changes
    // made after it is added.
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE

    addTextChangedListener(object: TextWatcher{
        override fun afterTextChanged(s: Editable?) {
            // An empty or null text hides the view without keeping its layout space, and any other
            // text shows it again.
            visibility = if (s.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}
    })
}

@BindingAdapter("setTextStyle")
fun TextView.setTextStyle(textStyle: Int?) {
    // 未指定の場合は現在のTypefaceのままNORMALに戻す
    if (textStyle != null) {
        // Passing the current typeface keeps the font family and changes only the style.
        setTypeface(typeface, textStyle)
    } else {
        setTypeface(typeface, Typeface.NORMAL)
    }
}

@BindingAdapter("setTypeFace")
fun TextView.setTypeFace(style: Int) {
    // A null typeface makes TextView use its default family with the given style, replacing any
    // custom font.
    setTypeface(null, style)
}
