/*
 * Item click handler for the product ListView. It turns the tapped position into an adapter index
 * and takes that catalog entry from the fragment's product adapter. It then redirects to the entry
 * with the adapter's full list serialized as JSON under "list_items". Unlike the per-row listener,
 * it adds no navigation title.
 */
package app.product.ui;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.newrelic.agent.android.instrumentation.GsonInstrumentation;

import java.util.List;

import li.yapp.sdk.core.presentation.legacy.YLRedirectConfig;
import li.yapp.sdk.core.presentation.view.YLGsonFeedAdapter;
import li.yapp.sdk.core.util.YLGsonUtil;
import li.yapp.sdk.features.catalog.data.api.CatalogJSON;
import li.yapp.sdk.features.catalog.presentation.view.YLProductFragment;

public final class ProductListItemClickListener implements AdapterView.OnItemClickListener {
    public final ListView listView;
    public final YLProductFragment fragment;

    public ProductListItemClickListener(ListView listView, YLProductFragment fragment) {
        this.listView = listView;
        this.fragment = fragment;
    }

    @Override
    public final void onItemClick(AdapterView parent, View view, int position, long id) {
        // List positions include header rows; the adapter does not
        int itemPosition = position - listView.getHeaderViewsCount();
        // With one header view, tapping position 3 selects adapter item 2.
        YLGsonFeedAdapter adapter = fragment.getProductAdapter();
        List listItems = null;
        // When the fragment has no product adapter, both entry and listItems stay null, and the
        // redirect below still runs with those nulls.
        CatalogJSON.Entry entry = adapter != null ? (CatalogJSON.Entry) adapter.getItem(itemPosition) : null;
        YLGsonFeedAdapter currentAdapter = fragment.getProductAdapter();
        if (currentAdapter != null) {
            listItems = currentAdapter.getListItems();
        }
        YLRedirectConfig.Builder builder = YLRedirectConfig.Companion.from(fragment).entry(entry);
        Gson gson = YLGsonUtil.gson();
        builder.putBundle("list_items", !(gson instanceof Gson) ? gson.toJson(listItems) : GsonInstrumentation.toJson(gson, listItems))
                .redirect();
    }
}
