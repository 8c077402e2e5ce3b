/*
 * Click handler for one product row: on tap it redirects to that row's catalog entry. It passes
 * two bundle values: the adapter's whole entry list as JSON under "list_items", and the fragment's
 * navigation title.
 */
package app.product.ui;

import android.view.View;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogJSON;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;

public final class AdapterEntryClickListener implements View.OnClickListener {
    public final YLProductFragment.MyAdapter adapter;
    public final CatalogJSON.Entry entry;
    public final YLProductFragment fragment;

    public AdapterEntryClickListener(YLProductFragment.MyAdapter adapter, CatalogJSON.Entry entry, YLProductFragment fragment) {
        this.adapter = adapter;
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(fragment).entry(entry);
        Gson gson = YLGsonUtil.gson();
        List<CatalogJSON.Entry> listItems = adapter.getListItems();
        // The list is read and serialized at click time, so the bundle holds the adapter's
        // contents when tapped, not when the listener was built.
        builder.putBundle("list_items",
                !(gson instanceof Gson) ? gson.toJson(listItems) : GsonInstrumentation.toJson(gson, listItems))
                .putBundle("NAVIGATION_TITLE", fragment.getNavigationTitle()).redirect();
    }
}
