package li.yapp.sdk.features.shop.presentation.view;

import c.ComponentActivity;
import c.OnBackPressedDispatcher;

import fl.Unit;

import sl.Function0;

import tl.Lambda;

/**
 * Back handler for the shop fragment, run with no arguments.
 */
public final class ShopBackPressedAction extends Lambda implements Function0<Unit> {
    public final YLShopFragment shopFragment;

    public ShopBackPressedAction(YLShopFragment yLShopFragment) {
        super(0);
        this.shopFragment = yLShopFragment;
    }

    // Hands the back press to the hosting activity's dispatcher, if there is one.
    @Override
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher;
        ComponentActivity activity = this.shopFragment.getActivity();
        // Nothing happens when the fragment is detached or the activity has no dispatcher, so a
        // back press then is dropped silently.
        if (!(activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            onBackPressedDispatcher.c();
        }
        return Unit.INSTANCE;
    }
}
