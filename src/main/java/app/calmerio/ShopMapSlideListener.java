/*
 * Moves the shop list pager down and shrinks the map's collapsed bottom padding in step with each
 * animation frame. The fraction v sets translationY to v times translationRange and
 * collapsedPadding to bottomMargin times one minus v. The padding is stored on the fragment for
 * MapReadyCallback and is also pushed to the map once it exists.
 */
package app.calmerio;

import android.animation.ValueAnimator;
import android.os.RemoteException;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.shop.presentation.view.YLShopMapFragment;

public final class ShopMapSlideListener implements ValueAnimator.AnimatorUpdateListener {
    public final ViewPager viewPager;
    public final int translationRange;
    public final YLShopMapFragment mapFragment;

    public ShopMapSlideListener(ViewPager viewPager, final int translationRange, final YLShopMapFragment mapFragment) {
        super();
        this.viewPager = viewPager;
        this.translationRange = translationRange;
        this.mapFragment = mapFragment;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        YLShopMapFragment.Companion companion = YLShopMapFragment.Companion;
        View shopList = this.viewPager;
        Intrinsics.checkNotNullParameter(shopList, "$shopList");
        YLShopMapFragment mapFragment = this.mapFragment;
        Intrinsics.checkNotNullParameter(mapFragment, "this$0");
        Intrinsics.checkNotNullParameter(valueAnimator, "valueAnimator");
        Object animatedValue = valueAnimator.getAnimatedValue();
        // The animated value is read through toString, so it must print as a number: a Float 0.25
        // parses to 0.25, and non-numeric text throws NumberFormatException.
        float v = Float.parseFloat(animatedValue.toString());
        float range = (float)this.translationRange;
        // With translationRange 400, v 0.25 moves the list 100 pixels down and v 1 moves it the
        // full 400.
        shopList.setTranslationY(v * range);
        /*
                Set padding
                 */
        int collapsedPadding = (int) (mapFragment.bottomMargin * (1 - v));
        // The value is stored even before the map exists, so MapReadyCallback applies the latest
        // value later. For example, bottomMargin 120 with v 0.25 gives 90 after truncation, v 1
        // gives 0, and v 0 gives the full 120.
        mapFragment.collapsedPadding = collapsedPadding;
        wd.a_2 googleMap = mapFragment.googleMap;
        // Before the map is ready googleMap is null, and only the stored field changes.
        if (googleMap != null) {
            int currentPadding = mapFragment.currentPadding;

            try {
                xd.b_2 delegate = googleMap.a;
                delegate.d0(currentPadding, collapsedPadding);
            } catch (RemoteException e) {
                throw new yd.c_2(e);
            }
        }
        }
}
