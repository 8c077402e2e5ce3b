/*
 * Keeps the coupon detail fragment's information adapter in step with an observed value: each
 * non-null emission is cast to List, replaces the adapter's cells in place and triggers a full
 * redraw.
 */
package app.coupon.ui;

import androidx.lifecycle.Observer;

import java.util.List;

import li.yapp.sdk.features.coupon.presentation.view.YLCouponDetailFragment;

/**
 * Replaces the cells of the information adapter with the observed list.
 */
public final class CouponCellsObserver implements Observer {
    public final YLCouponDetailFragment fragment;

    public CouponCellsObserver(YLCouponDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object o) {
        List cells = (List) o;
        final YLCouponDetailFragment.YLCouponDetailInformationAdapter adapter = fragment.getInformationAdapter();

        // A null emission leaves the cells already shown untouched.
        if (cells != null) {
            adapter.getCells().clear();
            adapter.getCells().addAll(cells);
            adapter.notifyDataSetChanged();
        }
    }
}
