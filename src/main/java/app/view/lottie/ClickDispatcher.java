/*
 * Dispatches a view click to one of four actions selected by kind: animating an image button,
 * opening this app's system settings page, opening a fixed web page, or notifying a shop card's
 * callback. Before acting, it casts the stored target to the type that action needs. Any kind
 * other than 0, 1 or 2 takes the last branch, and a target of the wrong type fails with
 * ClassCastException only when clicked.
 */
package app.view.lottie;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.features.form2.presentation.view.item.input.InputShopSelectComponentItem;
import li.yapp.sdk.features.legal.presentation.YLLegalFragment;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopDetailCard;

import org.jetbrains.annotations.NotNull;

public final class ClickDispatcher implements View.OnClickListener {
    public final int kind;
    @NotNull
    public final Object target;

    public ClickDispatcher(int kind, @NotNull Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                {
                    YLAnimationImageButton button = (YLAnimationImageButton) target;
                    // Clickability is turned off before the animation starts, which blocks repeat
                    // taps; nothing in this branch turns it back on. The same view is then
                    // forwarded to the button's animation click listener, if one is set.
                    button.setClickable(false);
                    button.clickAnimation.start();
                    View.OnClickListener listener = button.getOnAnimationClickListener();
                    if (listener != null) {
                        listener.onClick(view);
                    }
                    return;
                }
            case 1:
                {
                    InputShopSelectComponentItem item = (InputShopSelectComponentItem) target;
                    // The package: URI carries this app's package name, so the system settings
                    // screen opens on this app's details page.
                    item.getActivity().startActivity(new Intent("android.settings.APPLICATION_DETAILS_SETTINGS",
                            Uri.parse("package:" + item.getActivity().getPackageName())));
                    return;
                }
            case 2:
                {
                    YLLegalFragment fragment = (YLLegalFragment) target;
                    YLLegalFragment.Companion companion = YLLegalFragment.Companion;
                    // startActivity throws ActivityNotFoundException if no activity handles
                    // ACTION_VIEW for this URI.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://vendor.example/")));
                    return;
                }
            default:
                {
                    YLShopDetailCard card = (YLShopDetailCard) target;
                    YLShopDetailCard.Companion companion = YLShopDetailCard.Companion;
                    // The callback is read at click time and may be null, in which case the click
                    // does nothing.
                    YLShopDetailCard.CallBack back = card.callBack;
                    if (back != null) {
                        back.onCardClick();
                    }
                    return;
                }
        }
    }
}
