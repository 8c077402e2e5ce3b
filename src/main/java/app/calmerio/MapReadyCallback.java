/*
 * Receives the map object in a and wires it into YLShopMapFragment. It checks location
 * permissions, calls the delegate and settings methods, applies the fragment's padding and
 * registers four adapters. It then stores the map on the fragment, focuses the current cell, moves
 * the camera and shows the map. Every remote call turns a RemoteException into yd.c_2, which must
 * be unchecked because a declares no throws. currentPadding and collapsedPadding are shared with
 * ShopMapSlideListener.
 */
package app.calmerio;

import a0.u0_2;
import a0.y1_2;

import android.os.RemoteException;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.PermissionManager;
import li.yapp.sdk.features.shop.domain.entity.YLShopDetailData;
import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

import t5.j0_2;

public final class MapReadyCallback implements wd.c_2 {
    public final YLShopMapFragment fragment;

    public MapReadyCallback(final YLShopMapFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void a(wd.a_2 map) {
        YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
        YLShopMapFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // allGranted is true only when every permission in the minimum location set is granted,
        // and y0 is called on the delegate only in that case.
        boolean allGranted = (fragment.getPermissionManager()
                .checkPermissionStates(PermissionManager.Companion.getMinimumLocationPermissions())).getAllGranted();
        xd.b_2 remoteMap = map.a;
        if (allGranted) {
            try {
                remoteMap.y0();
            } catch (RemoteException e) {
                throw new yd.c_2(e);
            }
        }

        k6.h_2 settings;
        try {
            // map.b is built from w0() on first use and kept on the map, so later reads get the
            // same settings object.
            if (map.b == null) {
                map.b = new k6.h_2(map.a.w0());
            }

            settings = map.b;
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        try {
            ((xd.d_2)settings.y).x();
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        // ShopMapSlideListener writes these same fields during its animation, so the map starts
        // with whatever padding the panel last set.
        int currentPadding = fragment.currentPadding;
        int collapsedPadding = fragment.collapsedPadding;

        try {
            remoteMap.d0(currentPadding, collapsedPadding);
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        // Four adapters are registered in turn through F, p0, t and H0. The first captures the
        // fragment, and the last captures both the fragment and this map.
        try {
            u0_2 adapter = new u0_2(5, fragment);
            remoteMap.F(new wd.e_2(adapter));
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        try {
            y1_2 adapter = new y1_2();
            remoteMap.p0(new wd.k_2(adapter));
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        try {
            j0_2 adapter = new j0_2();
            remoteMap.t(new wd.m_2(adapter));
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        try {
            bc.h_2 adapter = new bc.h_2(fragment, map);
            remoteMap.H0(new wd.l(adapter));
        } catch (RemoteException e) {
            throw new yd.c_2(e);
        }

        // From here on googleMap is non-null, so ShopMapSlideListener pushes padding straight to
        // the map instead of only storing it.
        fragment.googleMap = map;
        if (fragment.isResumed()) {
            YLShopDetailData currentCell = fragment.getViewModel().getCurrentCell();
            if (currentCell != null) {
                fragment.focusCell(currentCell.getId(), true);
            }
        }

        fragment.moveCameraToCurrent();
        if (fragment.getViewModel().getCells().getValue() != null) {
            fragment.showMap();
        }

        // When the fragment is not resumed, focusCell is skipped earlier and clear() runs on the
        // stored map's delegate after the camera and show steps.
        if (!fragment.isResumed()) {
            wd.a_2 m = fragment.googleMap;
            if (m != null) {
                try {
                    m.a.clear();
                } catch (RemoteException e) {
                    throw new yd.c_2(e);
                }
            }
        }

        // hideLoading runs last on every path that does not throw.
        fragment.hideLoading();
    }
}
