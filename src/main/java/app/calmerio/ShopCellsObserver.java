/*
 * Observer that replaces the shop list adapter's cells with each emitted list and redraws. The
 * value is cast to List with no element check, copied into the adapter's own list, and
 * notifyDataSetChanged then refreshes every row.
 */
package app.calmerio;

import androidx.lifecycle.Observer;


import java.util.Collection;
import java.util.Collections;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment;

public final class ShopCellsObserver implements Observer {
    public final YLShopListFragment fragment;

    public ShopCellsObserver(YLShopListFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onChanged(final  Object value) {
        List list = (List)value;
        YLShopListFragment.Companion companion = YLShopListFragment.Companion;
        YLShopListFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        YLShopListFragment.YLShopAdapter adapter = fragment.adapter;
        // Clearing before addAll makes each emission replace the old cells rather than append to
        // them.
        adapter.getCells().clear();
        List cells = adapter.getCells();
        Collection newCells;
        // A null list gives the adapter the empty list, so it ends up showing nothing.
        if (list == null) {
            newCells = Collections.emptyList();
        } else {
            newCells = list;
        }

        cells.addAll(newCells);
        adapter.notifyDataSetChanged();
    }
}
