/*
 * Handles a tap in the shop list dialog. When the tapped view's tag is CheckinShopData, it sends
 * that shop's check-in analytics event. It then opens YLCheckinDialog with the shop title, the
 * check-in complete message and the shop's transition URL. The list dialog is dismissed afterwards
 * in either case.
 */
package app.calmerio;

import android.view.View;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentActivity;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.features.shop.domain.entity.CheckinShopData;
import li.yapp.sdk.features.shop.presentation.view.YLCheckinDialog;
import li.yapp.sdk.features.shop.presentation.view.YLShopListDialog;

public final class ShopListClickListener implements View.OnClickListener {
    public final YLShopListDialog listDialog;

    public ShopListClickListener(final YLShopListDialog listDialog) {
        super();
        this.listDialog = listDialog;
    }

    public void onClick(final View v) {
        YLShopListDialog.Companion companion = YLShopListDialog.Companion;
        YLShopListDialog listDialog = this.listDialog;
        Intrinsics.checkNotNullParameter(listDialog, "this$0");
        Objects.toString(v);
        Object obj = v.getTag();
        // A view without a CheckinShopData tag, including a null tag, skips analytics and the
        // check-in dialog but still closes the list.
        if (obj instanceof CheckinShopData) {
            CheckinShopData shopData = (CheckinShopData)obj;
            CheckinShopData.AnalyticsEvent anaEvent = shopData.getAnalytics();
            Objects.toString(anaEvent);
            // requireActivity throws IllegalStateException when the dialog is not attached, and
            // each call to it here comes before the dismiss at the end.
            FragmentActivity activity = listDialog.requireActivity();
            Intrinsics.checkNotNullExpressionValue(activity, "requireActivity(...)");
            AnalyticsManager.INSTANCE.sendEventForGPSCheckin(activity, anaEvent);
            YLCheckinDialog.Companion dialogCompanion = YLCheckinDialog.Companion;
            // The check-in dialog goes through the activity's fragment manager rather than one
            // owned by the list dialog, which is dismissed right after.
            FragmentManager fragmentManager = listDialog.requireActivity().getSupportFragmentManager();
            Intrinsics.checkNotNullExpressionValue(fragmentManager, "getSupportFragmentManager(...)");
            String shopCellTitle = shopData.getTitle();
            String checkinMsg = listDialog.requireActivity().getString(R.string.checkin_dialog_checkin_complete);
            Intrinsics.checkNotNullExpressionValue(checkinMsg, "getString(...)");
            String transitionUrl = shopData.getTransitionUrl();
            dialogCompanion.show(fragmentManager, shopCellTitle, checkinMsg, transitionUrl);
        }

        listDialog.dismiss();
    }
}
