/*
 * Styles views from string settings read through BaseApplication.getConfig, keyed by names such as
 * tableview-background-color and tableviewcell-text-color. Each public method takes an Activity,
 * Fragment or view, reads the keys it needs, and changes colors, backgrounds, dividers, margins or
 * icon tints. A null or empty setting leaves that part unchanged, except cell text, which falls
 * back to black. Colors go through Color.parseColor, so a setting in an unknown format throws
 * IllegalArgumentException. Route icons come either from a URL loaded with Glide or from a local
 * resource, and both paths end in customImageWithColorOverlay.
 */
package li.yapp.sdk.core.presentation.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.ShapeDrawable
import android.graphics.drawable.StateListDrawable
import android.graphics.drawable.shapes.RectShape
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ListView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.DividerItemDecoration
import com.newrelic.agent.android.instrumentation.BitmapFactoryInstrumentation
import androidx.fragment.app.Fragment
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.model.YLRouteitem
import li.yapp.sdk.model.gson.YLContent
import li.yapp.sdk.support.YLGlideSupport
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

/**
 * 画面の色を変えるクラス
 */
object YLCustomView {


    /**
     * SRC_ATOP draws the color only over the image's non-transparent pixels, so an opaque color
     * turns the icon into a solid silhouette of that color, while a fully transparent color leaves
     * it unchanged.
     */
    fun customImageWithColorOverlay(imageView: ImageView, bitmapOriginal: Bitmap?, color: Int) {
        imageView.setColorFilter(color, PorterDuff.Mode.SRC_ATOP)
        imageView.setImageBitmap(bitmapOriginal)
    }

    fun customImageWithColorOverlay(context: Context, imageView: ImageView, iconId: Int, color: Int) {
        val options = BitmapFactory.Options()
        val densityDpi = context.resources.displayMetrics.densityDpi
        // The resource is decoded as if it were at 160 dpi and scaled to the screen density, so a
        // 24 px icon on a 480 dpi screen decodes to 72 px.
        options.inDensity = 160
        options.inTargetDensity = densityDpi
        options.inScaled = true
        val bitmapOriginal = BitmapFactoryInstrumentation.decodeResource(context.resources, iconId, options)
        customImageWithColorOverlay(imageView, bitmapOriginal, color)
    }

    /**
     * Shared by customActivityView and customFragmentView; with a null topbar the color is still
     * parsed but nothing is set.
     */
    private fun applyToolbarTint(topbar: View?, application: BaseApplication){
        // Toolbarの色変更
        var topBarColor = application.getConfig("toolbar-tint-color")
        if (topBarColor != null && topBarColor != "") {
            // TODO トップの色は透過しない（色指定の時にちゃんとすること）
            var parsedTopBarColor = Color.parseColor(topBarColor)
            // A fully transparent setting is made opaque while keeping its RGB, so #00336699
            // becomes 0xFF336699; any other alpha is kept as given.
            if (Color.alpha(parsedTopBarColor) == 0) {
                parsedTopBarColor = Color.argb(255, Color.red(parsedTopBarColor), Color.green(parsedTopBarColor), Color.blue(parsedTopBarColor))
            }
            topbar?.setBackgroundColor(parsedTopBarColor)
        }
    }

    fun loadRouteIcon(activity: Activity, view: ImageView, routeitem: YLRouteitem, tintColor: Int) {
        // URL指定のある場合アイコンを変更
        val iconUrl: String = routeitem.iconUrl ?: ""
        // A null or empty iconUrl falls back to routeitem.icon as a drawable resource. Otherwise
        // the tint is applied asynchronously once Glide delivers the bitmap, and nothing is set
        // until then.
        if (iconUrl.isNotEmpty()) {
            YLGlideSupport.with(activity)
                    .load(iconUrl, object : CustomTarget<Bitmap>() {
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }


                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>? ) {
                            customImageWithColorOverlay(view, resource, tintColor)
                        }
                    })
        } else {
            customImageWithColorOverlay(activity, view, routeitem.icon , tintColor)
        }
    }

    fun customActivityView(activity: Activity) {
        // The cast assumes the Application is a BaseApplication and throws ClassCastException
        // otherwise, unlike the methods that check with is.
        val application: BaseApplication = activity.application as BaseApplication

        // 背景色の変更
        val backgroundColor: String? = application.getConfig("tableview-background-color")
        if (backgroundColor != null && backgroundColor != "") {
            val parsedBackgroundColor: Int = Color.parseColor(backgroundColor)
            val customBackgroundColor = activity.findViewById<View>(R.id.custom_background_view)
            customBackgroundColor?.setBackgroundColor(parsedBackgroundColor)
        }

        // 背景画像の変更
        val backgroundImageView: ImageView? = activity.findViewById(R.id.custom_background_image_view)
        // The image setting is read only when the layout has this view; an empty setting hides it
        // with GONE so it takes no space.
        if (backgroundImageView != null) {
            val backgroundImage: String? = application.getConfig("tableview-background")
            if (backgroundImage != null && backgroundImage != "") {
                backgroundImageView.visibility = View.VISIBLE
                YLGlideSupport.with(activity)
                        .load(backgroundImage, backgroundImageView)
            } else {
                backgroundImageView.visibility = View.GONE
            }
        }

        // トップバーの色変更
        applyToolbarTint(activity.findViewById<LinearLayout>(R.id.toolbar), application)
    }

    @SuppressLint("NewApi")
    fun customCollectionView(activity: Activity, views: List<View>) {
        val application: Application = activity.application
        if (application is BaseApplication) {
            val topBorderColor: String? = application.getConfig("tableviewcell-border-color")
            if (topBorderColor != null && topBorderColor != "") {
                // One drawable instance is set on every view in the list: a 3 px rectangle outline
                // in the border color, with no fill.
                val d = ShapeDrawable(RectShape())
                d.paint.color = Color.parseColor(topBorderColor)
                d.paint.style = Paint.Style.STROKE
                d.paint.strokeWidth = 3f
                for (item in views) {
                    item.background = d
                }
            }
        }
    }

    @SuppressLint("NewApi")
    fun customContentTab(activity: Activity, tabButton: Button) {
        val stateListDrawable = StateListDrawable()
        val application: Application = activity.application
        if (application is BaseApplication) {
            val selectedColorConfig: String? = application.getConfig("tableviewcell-border-color")
            if (selectedColorConfig != null && selectedColorConfig != "") {
                // StateListDrawable uses the first matching state, so the selected color is added
                // before the enabled one; in the other order a selected, enabled button would show
                // the background color. With neither setting the button gets an empty drawable and
                // draws no background.
                stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_selected),
                        ColorDrawable(Color.parseColor(selectedColorConfig))
                )
            }
            val backgroundColorConfig: String? = application.getConfig("tableviewcell-background-color")
            if (backgroundColorConfig != null && backgroundColorConfig != "") {
                stateListDrawable.addState(
                        intArrayOf(android.R.attr.state_enabled),
                        ColorDrawable(Color.parseColor(backgroundColorConfig))
                )
            }
            tabButton.background = stateListDrawable
            val detailTextColor: String? = application.getConfig("tableviewcell-detailtext-color")
            if (detailTextColor != null && detailTextColor != "") {
                val parsedDetailTextColor: Int = Color.parseColor(detailTextColor)
                tabButton.setTextColor(parsedDetailTextColor)
            }
        }
    }

    /**
     * The activity is null when the fragment is not attached; the is check then fails and nothing
     * changes.
     */
    fun customFragmentView(fragment: Fragment, view: View) {
        val application: Application? = fragment.activity?.application

        if (application is BaseApplication) {
            // リストの色変更
            val listView = view.findViewById<View>(R.id.list)
            val backgroundColor: String? = application.getConfig("tableviewcell-border-color")
            if (backgroundColor != null && backgroundColor != "") {
                // The border-color setting becomes the list divider: a 1 px divider for a
                // ListView, a vertical DividerItemDecoration for a RecyclerView, and none for
                // other view types. Each call adds another RecyclerView decoration rather than
                // replacing one.
                if (listView is ListView) {
                    val colorDrawable = ColorDrawable(Color.parseColor(backgroundColor))
                    listView.divider = colorDrawable
                    listView.dividerHeight = 1
                } else if (listView is RecyclerView) {
                    val colorDrawable = ColorDrawable(Color.parseColor(backgroundColor))
                    val itemDecoration = DividerItemDecoration(application, LinearLayout.VERTICAL)
                    itemDecoration.setDrawable(colorDrawable)
                    listView.addItemDecoration(itemDecoration)
                }
            }

            // Toolbarの色変更
            applyToolbarTint(view.findViewById(R.id.toolbar), application)
        }
    }

    fun customItemInfoView(activity: Activity, view: View) {
        val application : BaseApplication = activity.application as BaseApplication
        // Infoの領域の色を変更
        val backgroundColor: String? = application.getConfig("tableview-background-color")
        if (backgroundColor != null && backgroundColor != "") {
            view.setBackgroundColor(Color.parseColor(backgroundColor))
        }
    }

    fun customListIconColor(activity: Activity, imageView: ImageView, routeItem: YLRouteitem) {
        val application : BaseApplication = activity.application as BaseApplication
        // アイコンの色を変更
        val tintColorConfig: String? = application.getConfig("tableviewcell-detailtext-color")
        if (tintColorConfig != null && tintColorConfig != "") {
            val entryFilterType = routeItem.entry?.content?.filterType
            // A route whose entry filter is NONE gets tint 0, a fully transparent color, which
            // keeps the icon's own colors. When the setting is empty, no icon is loaded at all.
            if (entryFilterType === YLContent.Filter.NONE) {
                loadRouteIcon(activity, imageView, routeItem, 0)
            } else {
                loadRouteIcon(activity, imageView, routeItem, Color.parseColor(tintColorConfig))
            }
        }
    }

    fun customListViewCell(activity: Activity, cell: View, isAlpha: Boolean = true) {
        val application : BaseApplication = activity.application as BaseApplication

        // セルの色を変更
        var cellBackgroundColor: String? = application.getConfig("tableviewcell-background-color")
        if (cellBackgroundColor != null && cellBackgroundColor != "") {
            // With isAlpha false the two alpha digits are removed from an #AARRGGBB value, so
            // #80FF0000 becomes #FF0000 and the cell is drawn opaque.
            if (!isAlpha) {
                cellBackgroundColor = String.format("#%s", cellBackgroundColor.substring(3))
            }
            val customBackgroundColor = cell.findViewById<View>(R.id.cell_container)
            // Layouts with a cell_container get the color there; others get it on the cell root.
            if (customBackgroundColor == null) {
                cell.setBackgroundColor(Color.parseColor(cellBackgroundColor))
            } else {
                customBackgroundColor.setBackgroundColor(Color.parseColor(cellBackgroundColor))
            }
        }

        // セルのマージンを変更
        val margin: String? = application.getConfig("tableviewcell-margin")
        if (margin != null && margin != "") {
            val cellMarginView: View? = cell.findViewById(R.id.cell_margin_view)
            if (cellMarginView != null) {
                // The margin is a pixel height for cell_margin_view, whose layout params must be
                // LinearLayout.LayoutParams for this cast; a non-integer setting throws
                // NumberFormatException.
                val marginLayoutParams = cellMarginView.layoutParams as LinearLayout.LayoutParams
                marginLayoutParams.height = Integer.parseInt(margin)
                cellMarginView.layoutParams = marginLayoutParams
            }
        }
    }

    fun customListViewCellAccessoryText(activity: Activity, textView: TextView) {
        val application: Application = activity.application
        if (application is BaseApplication) {
            val detailTextColor: String? = application.getConfig("tableviewcell-accessorytext-color")
            if (detailTextColor != null && detailTextColor != "") {
                textView.setTextColor(Color.parseColor(detailTextColor))
            }
        }
    }

    fun customListViewCellDetailText(activity: Activity, textView: TextView) {
        val application : BaseApplication = activity.application as BaseApplication
        val detailTextColor: String? = application.getConfig("tableviewcell-detailtext-color")
        if (detailTextColor != null && detailTextColor != "") {
            textView.setTextColor(Color.parseColor(detailTextColor))
        }
    }

    /**
     * Unlike the other text helpers, a missing or empty setting is not skipped: the text is set to
     * black, so this method always assigns a color.
     */
    fun customListViewCellText(activity: Activity, textView: TextView) {
        val application : BaseApplication = activity.application as BaseApplication
        // セルのテキストの色を変更
        val cellTextColor: String = application.getConfig("tableviewcell-text-color") ?: ""
        if (cellTextColor != "") {
            textView.setTextColor(Color.parseColor(cellTextColor))
        } else {
            textView.setTextColor(Color.parseColor("#000000"))
        }
    }

}
