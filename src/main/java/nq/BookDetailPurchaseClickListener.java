/*
 * Opens a book's purchase link in an outside app and then logs a purchase analytics event. The
 * click builds a VIEW intent from the link's href and starts it from the detail fragment. If no
 * app can handle the intent, the ActivityNotFoundException is caught and no event is sent.
 */
package nq;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.internal.Intrinsics;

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
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String string = fragment.getString(R.string.analytics_action_button);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        YLLink yLLink = this.link;
        Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(yLLink.getHref()));
        try {
            fragment.startActivity(intent);
            String navigationTitle = fragment.getNavigationTitle();
            // A missing navigation title is reported as an empty string, not as null.
            if (navigationTitle == null) {
                str = "";
            } else {
                str = navigationTitle;
            }
            // The event label is the link title with the action-button resource string appended
            // directly. For example, a title "Buy" and a suffix " button" give "Buy button".
            String concat = yLLink.getTitle() + string;
            String title2 = yLLink.getTitle();
            FragmentActivity requireActivity = fragment.requireActivity();
            Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
            AnalyticsManager.INSTANCE.sendEventForBookDetailPurchase(requireActivity, str, concat, title2);
        } catch (ActivityNotFoundException e) {
            e.getMessage();
        }
    }
}
