/*
 * Toggles a shop's favorite state on click. It reads the shop id and current flag from
 * YLShopDetailData, inverts the flag, and takes category and label from the shop's analytics event
 * when there is one. All four values go to YLShopFragment.setFavorite.
 */
package app.calmerio;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class FavoriteClickListener implements View.OnClickListener {
    public final YLShopFragment fragment;
    public final YLShopDetailData shopCell;

    public FavoriteClickListener(final YLShopFragment fragment, final YLShopDetailData shopCell) {
        super();
        this.fragment = fragment;
        this.shopCell = shopCell;
    }

    @Override
    public void onClick(View view) {
        YLShopFragment.Companion companion = YLShopFragment.Companion;
        YLShopFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        YLShopDetailData shopCell = this.shopCell;
        Intrinsics.checkNotNullParameter(shopCell, "$shopCell");
        String id = shopCell.getId();
        // XOR with true inverts the flag: a shop that is already a favorite sends false, and one
        // that is not sends true.
        boolean favorite = true ^shopCell.isFavorite();
        YLAnalyticsEvent analyticsEvent = shopCell.getAnalyticsEvent();
        String label = null;
        // Without an analytics event, category and label both stay null and are passed on as null.
        String category = analyticsEvent != null ? analyticsEvent.getCategory() : null;
        analyticsEvent = shopCell.getAnalyticsEvent();
        if (analyticsEvent != null) {
            label = analyticsEvent.getLabel();
        }

        fragment.setFavorite(id, favorite, category, label);
    }

}
