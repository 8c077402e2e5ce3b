/*
 * One click listener class serves several screens: it picks its behaviour from kind and casts
 * target to the type that kind expects. Kind 0 finishes the activity of a YLFragmentBaseActivity,
 * 1 moves a detail image pager back one page, 2 opens the shop search dialog, and any other value
 * dismisses a YLPhotoPagerDialog. The caller must pair kind with a matching target, or the cast
 * throws ClassCastException on click.
 */
package li.yapp.sdk.core.presentation.view;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.extension.ContextExtKt;
import li.yapp.sdk.core.presentation.view.dialog.YLSlideFadeDialog;
import li.yapp.sdk.databinding.ContentValviliaDetailImageBinding;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment;
import li.yapp.sdk.features.shop.presentation.view.YLShopFragment$changeShopNavigationBar$1$searchButtonData$1$1$1$2;
import li.yapp.sdk.features.shop.presentation.view.YLShopListFragment;
import li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialog;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

/**
 * 画面ごとのクリックリスナ.
 * 閉じるボタン、前の画像への移動、検索ダイアログの表示
 */
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 or 2, with every other value, negatives included,
     * treated as the dialog-dismiss case.
     */
    public final int kind;
    public final Object target;

    public ActionClickListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                YLFragmentBaseActivity activity = (YLFragmentBaseActivity) target;
                Intrinsics.checkNotNullParameter(activity, "");
                // The activity is resolved from the context, and when the result is null the click
                // does nothing.
                Activity currentActivity = ContextExtKt.getActivity(activity);
                if (currentActivity != null) {
                    currentActivity.finish();
                }
                return;
            }
            case 1: {
                ContentValviliaDetailImageBinding binding = (ContentValviliaDetailImageBinding) target;
                Intrinsics.checkNotNullParameter(binding, "$imageBinding");
                ViewPager imagePager = binding.imagePager;
                // For example, from item 3 this moves to item 2; on item 0 it requests -1, which
                // ViewPager clamps to 0, so the first page stays shown.
                imagePager.setCurrentItem(imagePager.getCurrentItem() - 1);
                return;
            }
            case 2: {
                YLShopFragment fragment = (YLShopFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // 検索ダイアログが表示されていない場合のみ表示する
                if (fragment.searchDialog == null) {
                    YLShopViewModel viewModel = fragment.getViewModel();
                    FragmentManager fragmentManager = fragment.requireFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(fragmentManager, "requireFragmentManager(...)");
                    YLSlideFadeDialog dialog = YLSlideFadeDialog.Companion.newInstance(viewModel.getDesignConfig()
                            .getContentBackgroundColor());
                    // The list fragment gets the favorite, nearest and pref section cells from the
                    // view model and uses the shop fragment as its callback.
                    YLShopListFragment listFragment = YLShopListFragment.Companion.newInstance(viewModel.createFavoriteSectionCells(),
                            viewModel.createNearestSectionCells(), viewModel.getPrefSectionCells(), viewModel.getDesignConfig());
                    listFragment.setCallBack(fragment);
                    dialog.setFragment(listFragment);
                    dialog.setCallBack(new YLShopFragment$changeShopNavigationBar$1$searchButtonData$1$1$1$2(fragment));
                    // Shown with an empty tag on the fragment's own manager;
                    // requireFragmentManager throws if the fragment is not attached.
                    dialog.show(fragmentManager, "");
                    // Storing the dialog makes the null check above skip later clicks until
                    // searchDialog is set back to null.
                    fragment.searchDialog = dialog;
                }
                return;
            }
            default: {
                DialogFragment dialog = (YLPhotoPagerDialog) target;
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                dialog.dismiss();
                return;
            }
        }
    }
}
