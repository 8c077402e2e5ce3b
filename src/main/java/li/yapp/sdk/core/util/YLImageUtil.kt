/*
 * Loads remote images into ImageViews through Glide with a fade-in, releases image resources
 * across a view tree, and reads display sizes encoded in asset file names. A weak map from each
 * ImageView to its latest pending Glide target lets a new load cancel the previous one. It also
 * keeps a late result from overwriting a newer image.
 */
package li.yapp.sdk.core.util

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.widget.ImageView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import java.util.WeakHashMap

import li.yapp.sdk.features.freelayout.view.customview.YLBorderLayout
import li.yapp.sdk.support.YLGlideSupport

object YLImageUtil {

    /**
     * Weak keys let a view be collected while its load is still pending.
     */
    private val pendingTargets = WeakHashMap<ImageView, CustomTarget<Bitmap>>()

    @JvmStatic
    fun parseImageUrlToSize(context: Context, url: String?): Size? {
        if (url == null) {
            return null
        }
        val uri = YLUri(context, url)
        if (uri.isYappliAsset()) {
            val httpUrl = uri.httpUrl
            if (httpUrl != null) {
                val pathSegment = httpUrl.pathSegments  // 一番最後の要素（filename）を取り出す
                // ファイル名の 4〜6 番目の要素から縦横比と幅を求める
                val tokens =
                    pathSegment[pathSegment.size - 1].split(".").toTypedArray()
                // The file name must split on dots into exactly 8 parts; parts 3 and 4 give the
                // aspect ratio and part 5 the width, so 16, 9 and 320 yield 320x180, with integer
                // division rounding the height down.
                if (tokens.size == 8) {
                    val ratioWidth = tokens[3].toInt()
                    val ratioHeight = tokens[4].toInt()
                    val width = tokens[5].toInt()
                    val height = ratioHeight * width / ratioWidth
                    return Size(width, height)
                }
            }
        }
        return null
    }

    @JvmStatic
    fun setImageWithUri(context: Context, imageView: ImageView, imageUrlString: String?) {
        // Null or empty URLs return without clearing what the view already shows.
        if (imageUrlString == null || imageUrlString == "") {
            return
        }
        imageView.setImageDrawable(null)
        // Cancels the earlier request for this view so only the newest target stays registered.
        pendingTargets.remove(imageView)?.let { Glide.with(context).clear(it) }
        val target = object : CustomTarget<Bitmap>() {
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    // A target that has since been replaced for this view drops its result.
                    if (pendingTargets[imageView] !== this) {
                        return
                    }
                    pendingTargets.remove(imageView)
                    imageView.setImageBitmap(resource)
                    val anim: Animation = AlphaAnimation(0f, 1f)
                    anim.duration = 300 // animation duration 0.3sec
                    imageView.startAnimation(anim)
                }

                override fun onLoadCleared(placeholder: Drawable?) {
                    // The two-argument remove only drops the entry while it still maps to this
                    // target, so a newer load stays registered.
                    pendingTargets.remove(imageView, this)
                }

                override fun onLoadFailed(errorDrawable: Drawable?) {
                    pendingTargets.remove(imageView, this)
                }
            }
        pendingTargets[imageView] = target
        YLGlideSupport.with(context).load(imageUrlString, target)
    }

    fun cleanupImage(view: View) {
        // background を画像としていた要素はここで消す
        view.background = null
        if (view is ImageView) {
            view.setImageDrawable(null)
        } else if (view is YLBorderLayout) {
            view.setRepeatBackground(null)
        }

        val c = view.context
        // Glide is asked to clear only when the context is an Activity that is not destroyed,
        // since Glide rejects destroyed activities.
        if (c is Activity) {
            val activity = c
            if (!activity.isDestroyed) {
                Glide.with(activity).clear(view)
            }
        }

        // Recurses through children so every nested image and background is released.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                val child = view.getChildAt(i)
                cleanupImage(child)
            }
        }
    }

    fun getImageAlpha(imageView: ImageView): Int {
        return imageView.imageAlpha
    }

    fun setImageAlpha(imageView: ImageView, alpha: Int) {
        imageView.imageAlpha = alpha
    }

    class Size(
        var width: Int,
        var height: Int
    ) {

        val isEmpty: Boolean
            get() = width <= 0 || height <= 0
    }

}
