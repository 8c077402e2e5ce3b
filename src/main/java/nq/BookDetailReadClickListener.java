/*
 * Opens the reader for one book entry and then logs a read analytics event. The entry is looked up
 * by position in the fragment's entries list. It is handed to a redirect builder aimed at the book
 * reader activity. The event is sent right after the redirect call, carrying the navigation title
 * and link title data.
 */
package nq;

import android.view.View;

import androidx.fragment.app.FragmentActivity;

import java.util.List;

import li.yapp.sdk.R;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.features.ebook.data.api.YLBookDetailJSON;
import li.yapp.sdk.features.ebook.presentation.view.YLBookDetailFragment;
import li.yapp.sdk.features.ebook.presentation.view.YLBookReaderActivity;
import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.internal.Intrinsics;

public final class BookDetailReadClickListener implements View.OnClickListener {
    public final YLBookDetailFragment fragment;
    public final int position;
    public final YLLink link;

    public BookDetailReadClickListener(YLBookDetailFragment yLBookDetailFragment, int position, YLLink yLLink) {
        this.fragment = yLBookDetailFragment;
        this.position = position;
        this.link = yLLink;
    }

    @Override
    public final void onClick(View view) {
        YLBookDetailJSON.Entry entry;
        YLBookDetailFragment.Companion companion = YLBookDetailFragment.Companion;
        YLBookDetailFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        List<YLBookDetailJSON.Entry> list = fragment.entries;
        // If entries has not been set, a null entry goes to the redirect. Otherwise position must
        // lie within the list, or get throws IndexOutOfBoundsException.
        if (list != null) {
            entry = list.get(this.position);
        } else {
            entry = null;
        }
        String string = fragment.getString(R.string.analytics_action_button);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        YLRedirectConfig.Companion.from(fragment).entry(entry).activityClass(YLBookReaderActivity.class).redirect();
        YLLink yLLink = this.link;
        String navigationTitle = fragment.getNavigationTitle();
        // A null navigation title is sent as an empty string.
        if (navigationTitle == null) {
            navigationTitle = "";
        }
        // The label joins the link title and the action-button string with nothing between them.
        String concat = yLLink.getTitle() + string;
        String title2 = yLLink.getTitle();
        FragmentActivity requireActivity = fragment.requireActivity();
        Intrinsics.checkNotNullExpressionValue(requireActivity, "requireActivity(...)");
        AnalyticsManager.INSTANCE.sendEventForBookDetailRead(requireActivity, navigationTitle, concat, title2);
    }
}
