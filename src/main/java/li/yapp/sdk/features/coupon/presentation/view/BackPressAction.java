/*
 * Zero-argument callback that forwards a back press from a YLCouponFragment to its host Activity's
 * back dispatcher, so registered back handlers or default navigation run.
 */
package li.yapp.sdk.features.coupon.presentation.view;

import androidx.fragment.app.FragmentActivity;
import androidx.activity.OnBackPressedDispatcher;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * 所属する Activity の OnBackPressedDispatcher で戻る操作を実行する。
 */
public final class BackPressAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLCouponFragment fragment;

    public BackPressAction(YLCouponFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Unit invoke() {
        OnBackPressedDispatcher dispatcher;
        FragmentActivity activity = this.fragment.getActivity();
        // If the fragment is not attached, getActivity() yields null and nothing happens, but Unit
        // is still returned.
        if (!(activity == null || (dispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            dispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
