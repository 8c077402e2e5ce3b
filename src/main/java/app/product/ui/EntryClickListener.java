/*
 * View click handler that passes the captured detail entry to the fragment's item delegate.
 * Nothing happens when either the entry or the delegate is null.
 */
package app.product.ui;

import android.view.View;

import li.yapp.sdk.features.catalog.data.api.CatalogDetailJSON;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailItemDelegate;
import li.yapp.sdk.features.catalog.presentation.view.YLProductDetailVerticalFragment;

public final class EntryClickListener implements View.OnClickListener {
    public final CatalogDetailJSON.Entry entry;
    public final YLProductDetailVerticalFragment fragment;

    public EntryClickListener(CatalogDetailJSON.Entry entry, YLProductDetailVerticalFragment fragment) {
        this.entry = entry;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        if (entry != null) {
            // The delegate is read at click time, so a delegate assigned after this listener was
            // created is still used.
            YLProductDetailItemDelegate delegate = fragment.delegate;
            if (delegate != null) {
                delegate.productDetailItemDidClick(entry);
            }
        }
    }
}
