/*
 * Handles reload clicks for three screens, selected by kind. Kind 0 restarts the app from a
 * YLMainActivity and clears its error snackbar, 1 sends a ReloadContent event to the view model of
 * an AtomFragment, and any other value reloads the view model data of a YLPhotoFrameFragment.
 * target must match the type its kind expects.
 */
package li.yapp.sdk.core.presentation.view;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.config.YLRouter;
import li.yapp.sdk.features.atom.presentation.view.AtomFragment;
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface;
import li.yapp.sdk.features.photoframe.presentation.view.YLPhotoFrameFragment;

/**
 * 再読込ボタン.
 * YLMainActivity アプリ再起動
 * AtomFragment コンテンツの再読み込み
 * YLPhotoFrameFragment 画面の再読み込みを行う.
 */
public final class ReloadClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public ReloadClickListener(int kind_, Object target_) {
        this.kind = kind_;
        this.target = target_;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                YLMainActivity.Companion companion = YLMainActivity.Companion;
                YLMainActivity activity = (YLMainActivity) target;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                YLRouter.Companion companion2 = YLRouter.Companion;
                // The restart is requested first; afterwards the snackbar is dismissed and the
                // reference cleared, so a later check of errorSnackbar sees null.
                companion2.restartApp(activity);
                BaseTransientBottomBar baseTransientBottomBar = activity.errorSnackbar;
                if (baseTransientBottomBar != null) {
                    baseTransientBottomBar.dismiss();
                }
                activity.errorSnackbar = null;
                return;
            case 1:
                AtomFragment fragment = (AtomFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                fragment.getViewModel().event(AtomInterface.Event.ReloadContent.INSTANCE);
                return;
            // Every kind other than 0 and 1 lands here, for example 2 or -1.
            default:
                YLPhotoFrameFragment.Companion companion3 = YLPhotoFrameFragment.Companion;
                YLPhotoFrameFragment fragment2 = (YLPhotoFrameFragment) target;
                Intrinsics.checkNotNullParameter(fragment2, "this$0");
                fragment2.getViewModel().reloadData();
        }
    }
}
