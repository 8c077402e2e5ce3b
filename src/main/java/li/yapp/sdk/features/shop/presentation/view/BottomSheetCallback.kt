/*
 * Drives the shop map's detail bottom sheet by turning each settled state and slide offset
 * reported by BottomSheetBehavior into calls on YLShopMapFragment. Those calls adjust the
 * navigation bar, card padding, map padding and status bar. currentState keeps the last settled
 * state so transitions can be told apart. Collapsing from hidden requests detail data, leaving
 * expanded sends list screen tracking, and hiding rebuilds the detail card when the screen was
 * reached from the map. Negative slide offsets move between hidden and collapsed; positive ones
 * move between collapsed and expanded.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.os.Handler
import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * ここで、ボトムシートのstate系を操作
 */
internal class BottomSheetCallback(private val fragment: YLShopMapFragment) : BottomSheetBehavior.BottomSheetCallback() {
    /**
     * Starts as hidden, matching the default state used in onActivityCreated. Only the three
     * handled states update it, so dragging or settling never overwrite the last settled state.
     */
    var currentState = BottomSheetBehavior.STATE_HIDDEN

    override fun onStateChanged(bottomSheet: View, newState: Int) {
        when (newState) {
            BottomSheetBehavior.STATE_EXPANDED -> {
                fragment.applyDetailRatio(1f)
                currentState = newState
                fragment.sendScreenTracking(true)
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                fragment.showCollapsedState()
                fragment.moveCameraToCurrent()
                // Only a hidden-to-collapsed transition requests detail. The transition type is
                // read now and checked after a 300 ms delay posted on the current thread's looper.
                if (currentState == BottomSheetBehavior.STATE_HIDDEN) {
                    val previousType = fragment.mapTransitionType
                    Handler().postDelayed({
                        if (previousType == YLShopFragment.MapTransitionType.Map) {
                            fragment.requestDetail()
                        }
                    }, 300)
                }
                // Leaving the expanded state sends the non-detail screen tracking.
                if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.sendScreenTracking(false)
                }
                currentState = newState
            }

            BottomSheetBehavior.STATE_HIDDEN -> {
                changeHiddenDisplayToRatio(-1f)
                (fragment.parentFragment as? YLShopFragment)?.let {
                    if (fragment.mapTransitionType == YLShopFragment.MapTransitionType.Map) {
                        // Both the sheet container and the old card are emptied before a fresh
                        // card is built, so the sheet holds one empty card for the next selection.
                        fragment.binding.detailCard.removeAllViews()
                        fragment.detailCard?.removeAllViews()
                        fragment.detailCard = null
                        fragment.createDetailCard()
                    }
                }
                if (currentState == BottomSheetBehavior.STATE_EXPANDED) {
                    fragment.sendScreenTracking(false)
                }
                currentState = newState
            }
        }
        // Back handling stays enabled while the sheet is visible in any state, so back first
        // collapses or hides the sheet.
        fragment.backPressedCallback.isEnabled = newState != BottomSheetBehavior.STATE_HIDDEN
    }

    /**
     * Offset -1 is hidden, 0 is collapsed and 1 is expanded.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        // 展開されていく方向 → マイナス(-1) ~ 正(詳細ぶんの大きさ)
        when {
            slideOffset == 0f -> {
                fragment.showCollapsedState()
            }

            slideOffset > 0f -> {
                fragment.applyDetailRatio(slideOffset)
            }

            else -> {
                // 非表示状態 -1f → 0f
                changeHiddenDisplayToRatio(slideOffset)
            }
        }
        // Only an offset of exactly -1 counts as fully hidden and slides the shop list back in.
        if (slideOffset == -1f) {
            // 完全に非表示になったらリストを表示する
            fragment.animateShopList(true)
        }
    }

    private fun changeHiddenDisplayToRatio(slideOffset: Float) {
        fragment.changeShopMapNavigationBar()
        val ratio = -slideOffset
        fragment.changeVisibilityNavigationBarToRatio(ratio)
        fragment.setCardPaddingRatio(ratio)

        // Bottom map padding scales from 0 when hidden to peekHeight when collapsed; for example,
        // offset -0.5 with peekHeight 800 gives 400.
        fragment.collapsedPadding = ((1f + slideOffset) * fragment.peekHeight).toInt()

        fragment.googleMap?.setPadding(0, fragment.currentPadding, 0, fragment.collapsedPadding)
    }
}
