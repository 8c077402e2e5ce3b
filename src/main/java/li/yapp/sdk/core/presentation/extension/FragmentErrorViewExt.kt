/*
 * Shows and hides a Compose error screen inside a fragment's layout. The error view is found again
 * by its tag, which is the binding class's simple name. showErrorView first removes any earlier
 * error view, then adds the new one with layout params suited to the parent type. For a
 * LinearLayout, the parent's visible children are hidden and their indexes are kept in a weak map
 * keyed by the error view, so hideErrorView can make them visible again.
 */
package li.yapp.sdk.core.presentation.extension

import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.RelativeLayout

import androidx.compose.ui.platform.ComposeView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.PARENT_ID
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.transition.TransitionManager

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import li.yapp.sdk.core.presentation.view.composable.ErrorScreen
import li.yapp.sdk.core.presentation.view.composable.theme.YappliTheme

import java.security.InvalidParameterException
import java.util.WeakHashMap

import li.yapp.sdk.core.presentation.view.model.ErrorActionType
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.databinding.ViewFragmentErrorBinding

/**
 * Weak keys let an entry disappear once its error view is no longer referenced; the values are
 * child indexes taken just before the error view was appended.
 */
private val prevVisibleViewPositions = WeakHashMap<View, List<Int>>()

/**
 * エラービューを追加する親viewは`LinearLayout`, `RelativeLayout`, `FrameLayout`, `ConstraintLayout`に対応
 */
fun Fragment.showErrorView(
    errorType: ErrorType,
    actionType: ErrorActionType?,
    clearToken: Boolean = true,
    parentView: ViewGroup = (view as? ViewGroup) ?: throw InvalidParameterException()
): View {
    // Removing first keeps a single tagged error view in the parent across repeated calls.
    hideErrorView(parentView = parentView)

    val errorView = ComposeView(requireContext()).apply {
        setContent {
            YappliTheme {
                ErrorScreen(Modifier.fillMaxSize(), errorType, actionType)
            }
        }
        // The tag is the lookup key that hideErrorView and isErrorViewVisible use.
        tag = ViewFragmentErrorBinding::class.simpleName
    }

    if (clearToken) {
        // Starting a delayed transition animates the coming layout change.
        TransitionManager.beginDelayedTransition(parentView)
    }

    when (parentView) {
        is FrameLayout -> {
            parentView.addView(errorView, FrameLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            ))
        }

        is ConstraintLayout -> {
            // ConstraintSet addresses views by id, so the view needs a generated id before it is
            // connected.
            errorView.id = View.generateViewId()
            // A 0x0 size means match constraints, so connectAll below stretches the view to the
            // parent.
            parentView.addView(errorView, ConstraintLayout.LayoutParams(0, 0))
            ConstraintSet().apply {
                clone(parentView)
                connectAll(errorView.id, PARENT_ID)
                applyTo(parentView)
            }
        }

        is RelativeLayout -> {
            parentView.addView(errorView, RelativeLayout.LayoutParams(
                MATCH_PARENT,
                MATCH_PARENT
            ).also {
                it.addRule(RelativeLayout.ALIGN_PARENT_START)
                it.addRule(RelativeLayout.ALIGN_PARENT_END)
                it.addRule(RelativeLayout.ALIGN_PARENT_TOP)
                it.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM)
            })
            Unit
        }

        is LinearLayout -> {
            // Hides every visible child and records its index; for example, visible children at 0
            // and 2 are stored as [0, 2], and the error view is appended at 3.
            val prevVisibleViewPositionList = parentView.children
                .filter { it.visibility == View.VISIBLE }
                .toList()
                .also { list ->
                    list.forEach { it.visibility = View.GONE }
                }
                .map { parentView.indexOfChild(it) }

            prevVisibleViewPositions[errorView] = prevVisibleViewPositionList

            // Weight 1, with zero size along the orientation axis, lets the error view take the
            // space left by the hidden children.
            parentView.addView(errorView, LinearLayout.LayoutParams(
                if (parentView.orientation == LinearLayout.VERTICAL) MATCH_PARENT else 0,
                if (parentView.orientation == LinearLayout.HORIZONTAL) MATCH_PARENT else 0,
                1f
            ))
        }

        else -> {
            throw IllegalStateException("未対応のViewです")
        }
    }
    return errorView
}

fun Fragment.hideErrorView(
    clearToken: Boolean = true,
    parentView: ViewGroup = (view as? ViewGroup) ?: throw InvalidParameterException()
) {
    val errorView = parentView.findViewWithTag<View>(ViewFragmentErrorBinding::class.simpleName)
    if (clearToken) {
        TransitionManager.beginDelayedTransition(parentView)
    }
    parentView.removeView(errorView)
    // Restoring children happens only when the fragment's root view is a LinearLayout.
    if (view !is LinearLayout) {
        return
    }
    // Removing the map entry means the saved indexes are restored once only.
    val visibleViewPositionList = errorView?.let { prevVisibleViewPositions.remove(it) } ?: return
    visibleViewPositionList
        .filterIsInstance<Int>()
        .forEach { index ->
            parentView.getChildAt(index).visibility = View.VISIBLE
        }
}

/**
 * Checks only whether a tagged error view is present under the parent, not its visibility; it is
 * false when there is no parent view.
 */
fun Fragment.isErrorViewVisible(parentView: ViewGroup? = view as? ViewGroup): Boolean {
    return parentView?.findViewWithTag<View>(ViewFragmentErrorBinding::class.simpleName) != null
}
