/*
 * Suspends on useCase.checkin, then swaps the searching dialog for one that matches the result.
 * The searching dialog is closed before any result dialog is shown. dismissFragment runs last
 * after both the success and the failure branch.
 */
package app.calmerio

import android.location.Location
import androidx.fragment.app.DialogFragment
import li.yapp.sdk.R
import li.yapp.sdk.analytics.AnalyticsManager
import li.yapp.sdk.core.presentation.view.model.ErrorType
import li.yapp.sdk.features.shop.presentation.view.GPSCheckinFragment
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog

/**
 * 現在地でチェックインし、結果に応じたダイアログを出してから GPSCheckinFragment を閉じる。
 * 1店舗ならそのままチェックイン完了、複数ならお店の選択、0件なら近くに無い旨を表示する
 */
internal suspend fun performCheckin(fragment: GPSCheckinFragment, location: Location) {
    val result = fragment.useCase.checkin(fragment.checkinId, location.latitude, location.longitude)
    // 店舗検索中のダイアログを閉じる
    (fragment.childFragmentManager.findFragmentByTag("YLGPSDialogFragment") as? DialogFragment)?.dismissAllowingStateLoss()
    result.onSuccess { shops ->
        when {
            shops.isEmpty() -> fragment.showShopEmptyDialog()
            shops.size == 1 -> {
                val shop = shops[0]
                val activity = fragment.requireActivity()
                // Only the single-shop branch sends the check-in event, using the shop's own
                // analytics setting.
                AnalyticsManager.sendEventForGPSCheckin(activity, shop.analytics)
                YLCheckinDialog.show(
                    activity.supportFragmentManager,
                    shop.title,
                    activity.getString(R.string.checkin_dialog_checkin_complete),
                    shop.transitionUrl
                )
            }
            else -> fragment.showShopListDialog(shops)
        }
    }.onFailure {
        fragment.showConnectionErrorDialog(ErrorType.fromNetWorkError(it))
    }
    // Runs after whichever branch was taken, so the GPS fragment is closed only once its result
    // dialog has been asked for.
    fragment.dismissFragment()
}
