/*
 * Reacts to a new list of shop items for the map screen by pushing it into the fragment's pager
 * adapter, moving the pager to the view model's current index, then focusing or clearing map
 * markers. It always finishes by showing the map when both the map fragment and the Google map
 * exist. It reads the fragment's adapter, binding and view model directly, so it depends on their
 * state at the moment it runs.
 */
package li.yapp.sdk.features.shop.presentation.view;

import fl.Unit;

import java.util.List;

import li.yapp.sdk.databinding.FragmentShopMapBinding;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;

import sl.Function1;

import tl.Intrinsics;
import tl.Lambda;

public final class ShopMapListAction extends Lambda implements Function1 {
    public final YLShopMapFragment mapFragment;

    public ShopMapListAction(YLShopMapFragment yLShopMapFragment) {
        super(1);
        this.mapFragment = yLShopMapFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        YLShopMapFragment yLShopMapFragment = this.mapFragment;
        // A null list skips all adapter and marker work but still reaches the map check below.
        if (list != null) {
            YLShopMapFragment.MyAdapter myAdapter = yLShopMapFragment.shopAdapter;
            // With no adapter yet the list is dropped; nothing here keeps it for a later attempt.
            if (myAdapter != null) {
                myAdapter.setListItems(list);
                myAdapter.notifyDataSetChanged();
                FragmentShopMapBinding fragmentShopMapBinding = yLShopMapFragment.binding;
                if (fragmentShopMapBinding != null) {
                    fragmentShopMapBinding.shopList.setCurrentItem(yLShopMapFragment.getViewModel().getCurrentIndex());
                    YLShopDetailData currentCell = yLShopMapFragment.getViewModel().getCurrentCell();
                    // Marker work needs both a current cell and the Map transition type. A resumed
                    // fragment focuses that cell's marker, and any other state clears all markers
                    // instead.
                    if (currentCell != null && yLShopMapFragment.getMapTransitionType() == YLShopFragment.MapTransitionType.Map) {
                        if (yLShopMapFragment.isResumed()) {
                            yLShopMapFragment.focusCell(currentCell.getId(), true);
                        } else {
                            yLShopMapFragment.clearMarkers();
                        }
                    }
                } else {
                    Intrinsics.m("binding");
                    throw null;
                }
            }
        }
        // Runs on every invocation, whatever the list was, so the map can appear even when the
        // list update was skipped.
        if (!(yLShopMapFragment.mapFragment == null || yLShopMapFragment.googleMap == null)) {
            yLShopMapFragment.showMap();
        }
        return Unit.INSTANCE;
    }
}
