/*
 * One click listener with three behaviours chosen by type. Type 0 opens and tracks a favorite list
 * item, 1 forwards a like tap, and any other value opens a weldetor entry. target and data hold
 * the objects each branch needs and are cast on every click, so a caller must pair each type with
 * the matching classes or the cast throws ClassCastException.
 */
package app.listeners;

import android.os.Handler;
import android.view.View;

import c.b_2;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.analytics.constants.AnalyticsFavoriteScreenType;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.view.YLBaseFragment;
import li.yapp.sdk.databinding.CellBioLikeBinding;
import li.yapp.sdk.features.favorite.presentation.view.YLFavoriteFragment;
import li.yapp.sdk.features.freelayout.data.YLBioLikeCell;
import li.yapp.sdk.features.freelayout.view.YLBioViewHolder;
import li.yapp.sdk.features.weldetor.data.api.YLWeldetorJSON;
import li.yapp.sdk.features.weldetor.presentation.view.YLWeldetorFragment;
import li.yapp.sdk.model.gson.YLAnalyticsEvent;

public final class ClickActionListener implements View.OnClickListener {
    public final Object target;
    public final Object data;
    public final int type;

    public ClickActionListener(int type, final Object target, final Object data) {
        super();
        this.type = type;
        this.target = target;
        this.data = data;
    }

    @Override
    public void onClick(View v) {
        switch (type) {
            case 0: {
                YLFavoriteFragment.MyItem item = (YLFavoriteFragment.MyItem) target;
                YLFavoriteFragment reciever = (YLFavoriteFragment)data;

                Intrinsics.checkNotNullParameter(item, "$item");
                Intrinsics.checkNotNullParameter(reciever, "this$0");
                // The redirect runs only for a non-empty URL link. Tracking is separate and still
                // happens for an item without a link, as long as screenType is set.
                if (item.getEntry().getUrlLink().length() > 0) {
                    (YLRedirectConfig.Companion.from(reciever)).entry(item.getEntry()).redirect();
                }
                AnalyticsFavoriteScreenType screenType = reciever.screenType;
                if (screenType != null) {
                    YLFavoriteFragment._access$trackEventForListItemTapped(reciever, screenType, item.getEntry().id);
                }

                break;
            }
            case 1: {
                CellBioLikeBinding binding = (CellBioLikeBinding)target;
                YLBioLikeCell cell = (YLBioLikeCell)data;
                YLBioViewHolder.Companion companion = YLBioViewHolder.Companion;

                    Intrinsics.checkNotNullParameter(binding, "$this_apply");
                    Intrinsics.checkNotNullParameter(cell, "$cell");
                    // One tap runs both the like image's click() and the cell's own onClick, in
                    // that order.
                    binding.likeImage.click();
                    cell.onClick();
                    break;
            }
            default: {
                YLWeldetorJSON.Entry entry = (YLWeldetorJSON.Entry)target;
                YLWeldetorFragment.MyAdapter reciever = (YLWeldetorFragment.MyAdapter)data;
                Intrinsics.checkNotNullParameter(reciever, "this$0");
                // The view is disabled at once, and a b_2 holding it is posted on a Handler for
                // the current thread's looper to run 500 ms later.
                v.setEnabled(false);
                new Handler().postDelayed(new b_2(9, v), 500L);
                YLAnalyticsEvent ale = entry.getAnalytics();
                YLBaseFragment owner = reciever.owner;

                // Analytics are sent only when the entry has an event and the owner still has an
                // activity, but the redirect after this block runs in every case.
                if (ale != null) {
                    FragmentActivity activity = owner.getActivity();
                    if (activity != null) {
                        AnalyticsManager.sendEventWeldeTorPrizeDisplay(activity, ale);
                    }
                }

                (YLRedirectConfig.Companion.from(owner)).entry(entry).redirect();
                break;
            }
        }

    }
}
