/*
 * Click listener whose action depends on kind, with target cast to the type that kind expects.
 * Kind 0 reloads a YLBaseFragment, 1 closes a YLValviLiaDescriptionFragment description, 2 and 3
 * dismiss an image pager dialog or a GPS dialog, and any other value forwards the click to a
 * YLShopListCard callback. A kind paired with the wrong target type fails with ClassCastException
 * when clicked.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import androidx.fragment.app.DialogFragment;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDescriptionFragment;
import li.yapp.sdk.features.valvilia.presentation.view.dialog.YLValviLiaImagePagerDialog;
import li.yapp.sdk.features.shop.presentation.view.YLGPSDialog;
import li.yapp.sdk.features.shop.presentation.view.customview.YLShopListCard;

/**
 * クリックリスナ.
 * <p>
 * kind に応じて再読み込み・説明を閉じる・ダイアログを閉じる・カードのクリック通知を行う。
 */
public final class MultiClickListener implements View.OnClickListener {
    /**
     * Any value other than 0 to 3, including negative ones, reaches the card branch.
     */
    public final int kind;
    public final Object target;

    public MultiClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                YLBaseFragment fragment = (YLBaseFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.reloadData();
                return;
            }
            case 1: {
                YLValviLiaDescriptionFragment fragment = (YLValviLiaDescriptionFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.closeDescription();
                return;
            }
            case 2: {
                YLValviLiaImagePagerDialog dialog = (YLValviLiaImagePagerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            case 3: {
                DialogFragment dialog = (YLGPSDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
            default: {
                YLShopListCard card = (YLShopListCard) target;
                Intrinsics.checkNotNullParameter(card, "this$0");
                YLShopListCard.CallBack callBack = card.getCallBack();
                // The card may have no callback set, and the click is then dropped without effect.
                if (callBack != null) {
                    callBack.onCardClick();
                }
                return;
            }
        }
    }
}
