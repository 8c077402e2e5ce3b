/*
 * Bundles small callbacks whose owner type depends on the method. A fragment result moves the shop
 * detail card's image pager, and a mapping function forwards to YLAdIDManager.invokeRefreshLambda.
 * A listener event does nothing with its listener beyond touching it.
 */
package app.bridge;

import android.os.Bundle;

import app.playback.events.PlayerEventListener;
import compat.ResultRelay;
import fragments.ResultListener;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;
import li.yapp.sdk.model.YLAdIDManager;
import mediautil.ListenerGroup;
import rx.MapFunction;

public final class ShopMapCallback implements ResultRelay.Listener, ListenerGroup.Event, ResultListener, MapFunction {
    public final Object owner;
    public ShopMapCallback(Object owner) {
        this.owner=owner;
    }
    @Override
    public final void onFragmentResult(Bundle bundle, String str) {
        YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;

        Intrinsics.checkNotNullParameter((YLShopMapFragment) owner, "this$0");
        Intrinsics.checkNotNullParameter(str, "<anonymous parameter 0>");
        // A missing RESULT_INDEX_KEY selects index 0, and nothing happens if the fragment has no
        // detail card.
        int i = bundle.getInt("RESULT_INDEX_KEY", 0);
        YLShopDetailCard yLShopDetailCard = ((YLShopMapFragment) owner).detailCard;
        if (yLShopDetailCard != null) {
            yLShopDetailCard.setImagePagerItem(i);
        }
    }

    @Override
    public final Object apply(Object obj) {
        // owner must be a Function1; it and the value are handed over unchanged, and that call's
        // result is returned.
        return YLAdIDManager.invokeRefreshLambda((Function1) owner, obj);
    }

    /**
     * Only dereferences the listener, so a null listener throws NullPointerException.
     */
    @Override
    public final void invoke(Object obj) {
        ((PlayerEventListener) obj).getClass();
    }
}
