package nq;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import j5.v_2;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.model.gson.YLLink;

import tl.k_2;

/**
 * Opens the link's href in whatever app handles a VIEW intent, and reports a purchase event only
 * if that launch succeeded.
 */
public final class BookDetailPurchaseClickListener implements View.OnClickListener {
    public final YLBookDetailFragment fragment;
    public final YLLink link;

    public BookDetailPurchaseClickListener(YLBookDetailFragment yLBookDetailFragment, YLLink yLLink) {
        this.fragment = yLBookDetailFragment;
        this.link = yLLink;
    }

    @Override
    public final void onClick(View view) {
        String str;
        YLBookDetailFragment.Companion companion = YLBookDetailFragment.Companion;
        YLBookDetailFragment fragment = this.fragment;
        k_2.f(fragment, "this$0");
        String string = fragment.getString(R.string.analytics_action_button);
        k_2.e(string, "getString(...)");
        YLLink yLLink = this.link;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(yLLink.href));
        try {
            // The analytics call sits inside the try block, so when no app can handle the link
            // nothing is reported.
            fragment.startActivity(intent);
            String navigationTitle = fragment.getNavigationTitle();
            if (navigationTitle == null) {
                str = "";
            } else {
                str = navigationTitle;
            }
            String concat = yLLink.getTitle() + string;
            String title2 = yLLink.getTitle();
            v_2 requireActivity = fragment.requireActivity();
            k_2.e(requireActivity, "requireActivity(...)");
            AnalyticsManager.sendEventForBookDetailPurchase(requireActivity, str, concat, title2);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
