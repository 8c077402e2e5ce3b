/*
 * Shared click handler whose kind decides the action. Kind 0 reloads the home fragment's data, and
 * any other kind forwards the click to a shop detail card's callback.
 */
package app.ui.listeners;

import android.view.View;

import li.yapp.sdk.features.animationlayout.presentation.view.YLHomeFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;

import kotlin.jvm.internal.Intrinsics;

public final class HomeClickListener implements View.OnClickListener {

    public final int kind;

    public final Object target;

    public HomeClickListener(int kind, Object obj) {
        this.kind = kind;
        this.target = obj;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        Object obj = this.target;
        switch (kind) {
            case 0:
                // The target must be a YLHomeFragment for kind 0 and a YLShopDetailCard for every
                // other kind, or the cast fails.
                YLHomeFragment yLHomeFragment = (YLHomeFragment) obj;
                Intrinsics.checkNotNullParameter(yLHomeFragment, "this$0");
                yLHomeFragment.reloadData();
                break;
            default:
                YLShopDetailCard yLShopDetailCard = (YLShopDetailCard) obj;
                YLShopDetailCard.Companion companion2 = YLShopDetailCard.Companion;
                Intrinsics.checkNotNullParameter(yLShopDetailCard, "this$0");
                YLShopDetailCard.CallBack callBack = yLShopDetailCard.callBack;
                // If no callback is set, the click is ignored.
                if (callBack != null) {
                    callBack.onCardClick();
                    break;
                }
                break;
        }
    }
}
