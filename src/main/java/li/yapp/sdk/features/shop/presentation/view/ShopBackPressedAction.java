/*
 * Wraps a shop fragment as a no-argument function that, when invoked, looks up the fragment's
 * current activity and forwards a back press to that activity's back-pressed dispatcher, always
 * returning Unit.
 */
package li.yapp.sdk.features.shop.presentation.view;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ShopBackPressedAction extends Lambda<Unit> implements Function0<Unit> {
    /**
     * The activity is read from this fragment on every invoke, not at construction, so it reflects
     * whatever the fragment is attached to at call time.
     */
    public final YLShopFragment shopFragment;

    public ShopBackPressedAction(YLShopFragment yLShopFragment) {
        super(0);
        this.shopFragment = yLShopFragment;
    }

    // Hands the back press to the hosting activity's dispatcher, if there is one.
    @Override
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher;
        FragmentActivity activity = this.shopFragment.getActivity();
        // A missing activity or dispatcher makes the call a no-op rather than an error.
        if (!(activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            onBackPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
