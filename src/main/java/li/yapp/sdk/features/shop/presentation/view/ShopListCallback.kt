/*
 * Handles taps on shop list cards by stepping the fragment's bottom sheet according to its current
 * state, and forwards favorite taps unchanged to the fragment.
 */
package li.yapp.sdk.features.shop.presentation.view

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class ShopListCallback(private val fragment: YLShopMapFragment) : YLShopMapFragment.CallBack {
    override fun onCardTap() {
        // Taps are ignored until onActivityCreated has created the behavior.
        val behavior = fragment.behavior ?: return
        when (behavior.state) {
            BottomSheetBehavior.STATE_COLLAPSED -> {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }

            // When hidden, the list slides away through animateShopList(false), whose end listener
            // collapses the sheet.
            BottomSheetBehavior.STATE_HIDDEN -> {
                /**
                 * マップから遷移してきた場合は、現在のセルを詳細カードに設定する。
                 */
                if (fragment.mapTransitionType == YLShopFragment.MapTransitionType.Map) {
                    fragment.viewModel.getCurrentCell()?.let { cell ->
                        fragment.detailCard?.setData(cell, false)
                    }
                }
                fragment.animateShopList(false)
            }

            else -> {
                // Expanded, dragging and settling states all show the list again and hide the
                // sheet.
                fragment.binding.shopList.visibility = View.VISIBLE
                behavior.state = BottomSheetBehavior.STATE_HIDDEN
            }
        }
    }

    override fun favoriteClick(favoriteId: String, isFavorite: Boolean, category: String, label: String) {
        fragment.favoriteClick(favoriteId, isFavorite, category, label)
    }
}
