/*
 * Receives the result of a location lookup for YLShopFragment, as passed on by FunctionObserver. A
 * found location is stored on the view model, and a null one shows the not-found message instead.
 */
package app.calmerio;

import android.location.Location;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.R;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

public final class LocationReceivedHandler extends Lambda<Unit> implements Function1<Location, Unit> {
    public final YLShopFragment fragment;

    public LocationReceivedHandler(YLShopFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    public Unit invoke(Location myLocation) {
        if(myLocation == null) {
            this.fragment.showMessage(R.string.common_message_not_found_location);
        } else
            this.fragment.getViewModel().setLocation(myLocation);

        // Both branches reach this point, so the lookup is marked finished and the cells are
        // rendered even when no location was found.
        YLShopViewModel vm = fragment.getViewModel();
        vm.setFinishedGetLocation(true);
        vm.renderCells();

        return Unit.INSTANCE;
    }
}
