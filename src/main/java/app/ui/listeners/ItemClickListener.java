/*
 * Handles item taps in two kinds of list. Kind 0 opens the link of a horizontal home entry: a link
 * on another host opens in an external viewer, and a link on the app's own endpoint host goes
 * through an in-app redirect. Any other kind selects a book in the book fragment's view model.
 */
package app.ui.listeners;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.util.YLAPIUtil;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.animationlayout.data.api.YLHomeJSON;
import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeHorizontalFragment;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;
import li.yapp.sdk.features.ebook.presentation.view.YLBookFragment;
import li.yapp.sdk.model.gson.YLLink;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements AdapterView.OnItemClickListener {

    public final int kind;

    public final Fragment target;

    public ItemClickListener(Fragment fragment, int kind) {
        this.kind = kind;
        this.target = fragment;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView adapterView, View view, int position, long id) {
        int kind = this.kind;
        Fragment fragment = this.target;
        switch (kind) {
            case 0:
                YLHomeHorizontalFragment yLHomeHorizontalFragment = (YLHomeHorizontalFragment) fragment;
                int stable = YLHomeHorizontalFragment.$stable;
                Intrinsics.checkNotNullParameter(yLHomeHorizontalFragment, "this$0");
                List<YLHomeJSON.Entry> list = yLHomeHorizontalFragment.entries;
                // With no entries list the tap is ignored. A position outside the list throws
                // IndexOutOfBoundsException.
                YLHomeJSON.Entry entry = list != null ? list.get(position) : null;
                if (entry != null) {
                    List<YLLink> list2 = entry.link;
                    int size = list2.size();
                    FragmentActivity activity = yLHomeHorizontalFragment.getActivity();
                    // Continues only when the fragment is attached, the entry has at least one
                    // link, and the first link's href is not empty. Only the first link is ever
                    // used.
                    if (activity != null && size > 0 && (list2.get(0).href.length() <= 0 ? 0 : 1) != 0) {
                        Uri uri = Uri.parse(list2.get(0).href);
                        // The third component of the endpoint value is compared with the link's
                        // host.
                        String host = YLAPIUtil.endpoint(activity).component3();
                        // A link with no host, such as a relative "/page", or with a different
                        // host, such as another site, opens through an ACTION_VIEW intent. Only a
                        // link on the same host is redirected inside the app.
                        if (uri.getHost() == null || !Intrinsics.areEqual(uri.getHost(), host)) {
                            yLHomeHorizontalFragment.startActivity(new Intent("android.intent.action.VIEW", uri));
                        } else {
                            YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(activity).entry(entry);
                            Gson gsonGson = YLGsonUtil.gson();
                            List<YLHomeJSON.Entry> list3 = yLHomeHorizontalFragment.entries;
                            // The whole entries list is serialized to JSON under "list_items" so
                            // the destination receives every entry, not only the tapped one. A
                            // non-null Gson is serialized through GsonInstrumentation.toJson.
                            builder.putBundle("list_items", !(gsonGson instanceof Gson) ? gsonGson.toJson(list3) : GsonInstrumentation.toJson(gsonGson, list3)).redirect();
                        }
                    }
                }
                break;
            default:
                YLBookFragment yLBookFragment = (YLBookFragment) fragment;
                YLBookFragment.Companion companion = YLBookFragment.Companion;
                Intrinsics.checkNotNullParameter(yLBookFragment, "this$0");
                ArrayAdapter<YLBookSeriesCell> arrayAdapter = yLBookFragment.bookAdapter;
                // Only a position that has an existing adapter item is passed on. Taps on a null
                // item, or when no adapter is set, are ignored.
                if (arrayAdapter != null && arrayAdapter.getItem(position) != null) {
                    yLBookFragment.getViewModel().selectBook(position);
                    break;
                }
                break;
        }
    }
}
