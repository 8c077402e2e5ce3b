/*
 * draw colours the bar from BaseApplication's design settings when they are available, then swaps
 * the given views into the left and right slots. createRightNavigationButtonsView turns button
 * data into a row of image buttons, with an overflow button that opens a popup. Colours are looked
 * up each time they are needed, and button tint falls back to a colour resource. withSearchButton
 * combines both to build a whole bar.
 */
package li.yapp.sdk.core.presentation.util

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import li.yapp.sdk.BaseApplication
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.entity.ApplicationDesignSettings
import li.yapp.sdk.core.presentation.view.interfaces.ActionBarCreator
import li.yapp.sdk.core.presentation.view.util.binding.loadImage
import li.yapp.sdk.databinding.NavigationBarBinding
import ui.popup.NavigationClickListener

/**
 * The app's navigation bar: puts the given views into the left and right slots of a navigation
 * bar layout and makes the row of buttons shown on the right.
 */
class YLNavigationBar(@JvmField val context: Context) {

    /**
     * One button of the navigation bar. The image is the resource when given, else the URL.
     */
    data class NavigationBarButtonData(
        val clickHandler: (Context) -> Unit,
        val contentDescription: String,
        val imageUrl: String? = null,
        @DrawableRes val imageId: Int? = null,
        val showBadge: Boolean = false,
        val setCustomTint: Boolean = true,
        val maskOnPress: Boolean = true,
    ) {
        /**
         * title is only another name for contentDescription.
         */
        val title: String
            get() = contentDescription

        /**
         * A new listener is made on each read. It passes the clicked view's context to
         * clickHandler, not the bar's context.
         */
        val listener: View.OnClickListener
            get() = View.OnClickListener { clickHandler(it.context) }
    }

    fun draw(
        base: NavigationBarBinding,
        leftView: View? = null,
        rightView: View? = null,
        animated: Boolean = true,
    ) {
        // The bar takes the app's navigation-bar colours from the feed's design settings, once they are read.
        designSettings()?.let {
            base.root.setBackgroundColor(it.backgroundColor)
            base.navigationBarTitle.setTextColor(it.titleColor)
        }
        // Each slot is emptied first, so passing null clears that side.
        replace(base.navigationBarLeftContainer, leftView, animated)
        replace(base.navigationBarRightContainer, rightView, animated)
    }

    /**
     * Shows up to MAX_BUTTON_COUNT buttons in a row; when there are more, the last place holds a
     * button that opens the rest in a popup.
     */
    fun createRightNavigationButtonsView(buttons: List<NavigationBarButtonData>): View {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        }
        // With 3 buttons, all of them show. With 5, the first 2 show and the last place holds the
        // more button with the other 3.
        val shown = if (buttons.size > MAX_BUTTON_COUNT) buttons.take(MAX_BUTTON_COUNT - 1) else buttons
        shown.forEach { button ->
            row.addView(createButtonView(button.contentDescription, button.setCustomTint, button.maskOnPress).apply {
                val imageId = button.imageId
                // A resource ID wins over the URL. With neither, loadImage is called with null.
                if (imageId != null) setImageResource(imageId) else loadImage(button.imageUrl)
                setOnClickListener(button.listener)
            })
        }
        if (buttons.size > shown.size) {
            val popupButtons = buttons.drop(shown.size)
            row.addView(createButtonView("more", true, true).apply {
                setImageResource(R.drawable.ic_navigation_more)
                // The popup gets the bar itself and only the buttons left out of the row.
                setOnClickListener(NavigationClickListener(0, this@YLNavigationBar, popupButtons))
            })
        }
        return row
    }

    /**
     * Each button is a square of the clickable size with the icon padded inside, a trailing margin
     * and vertical centring in the row.
     */
    private fun createButtonView(description: String, tint: Boolean, maskOnPress: Boolean): ImageView {
        val resources = context.resources
        val size = resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_clickable_size)
        val margin = resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_margin)
        val padding = resources.getDimensionPixelSize(R.dimen.navigation_bar_icon_padding)
        return ImageView(context).apply {
            layoutParams = LinearLayout.LayoutParams(size, size).apply {
                gravity = Gravity.CENTER_VERTICAL
                marginEnd = margin
            }
            setPadding(padding, padding, padding, padding)
            scaleType = ImageView.ScaleType.FIT_CENTER
            contentDescription = description
            // The tint is the design settings' back-button colour, or else the title colour
            // resource. The more button is always tinted.
            if (tint) {
                setColorFilter(designSettings()?.backButtonColor ?: ContextCompat.getColor(context, R.color.navigation_bar_title))
            }
            if (maskOnPress) {
                // A pressed button dims to half opacity and returns to full on release or cancel.
                setOnTouchListener { view, event ->
                    when (event.actionMasked) {
                        MotionEvent.ACTION_DOWN -> view.alpha = PRESSED_ALPHA
                        MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> view.alpha = 1f
                    }
                    // Returning false leaves the event to the click listener, so the press effect
                    // does not swallow clicks.
                    false
                }
            }
        }
    }

    /**
     * Gives null when the application is not a BaseApplication or any step of the chain gives
     * null.
     */
    private fun designSettings(): ApplicationDesignSettings.NavigationBar? =
        (context.applicationContext as? BaseApplication)?.applicationDesignSettingsUseCase?.getOrNull()?.navigationBar

    private fun replace(container: FrameLayout, view: View?, animated: Boolean) {
        container.removeAllViews()
        view ?: return
        (view.parent as? ViewGroup)?.removeView(view)
        // Detaching the view first avoids the IllegalStateException that addView throws for a
        // child that already has a parent.
        container.addView(view)
        // Fades the view in from transparent over FADE_DURATION. withSearchButton passes false, so
        // its views appear at once.
        if (animated) {
            view.alpha = 0f
            view.animate().alpha(1f).setDuration(FADE_DURATION).start()
        }
    }

    /**
     * withSearchButton appends the search button after the app's buttons. With three or more app
     * buttons, the search button ends up in the popup.
     */
    companion object {
        /**
         * The number of places in the row, the more button included.
         */
        private const val MAX_BUTTON_COUNT = 3
        private const val PRESSED_ALPHA = 0.5f
        /**
         * Length of the fade in replace, in milliseconds.
         */
        private const val FADE_DURATION = 150L

        /**
         * A screen's navigation bar: its title, then the app's buttons and a search button that
         * calls [onSearch].
         */
        fun withSearchButton(title: () -> String?, @StringRes description: Int, onSearch: () -> Unit): ActionBarCreator =
            { container, buttonDataList ->
                val binding = NavigationBarBinding.inflate(LayoutInflater.from(container.context), container, false)
                binding.navigationBarTitle.text = title()
                val searchButtonData = NavigationBarButtonData(
                    clickHandler = { onSearch() },
                    contentDescription = container.context.getString(description),
                    imageId = R.drawable.ic_shop_search
                )
                val navigationBar = YLNavigationBar(container.context)
                navigationBar.draw(binding, null, navigationBar.createRightNavigationButtonsView(buttonDataList + searchButtonData), false)
                binding.root
            }
    }
}
