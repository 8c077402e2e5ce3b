/*
 * When a bottom sheet dialog is shown, it sizes the sheet to the app display height minus a top
 * margin. It sets the peek height to the same value and opens the sheet fully expanded.
 */
package ui.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.widget.FrameLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.dialog.YLFragmentBaseBottomSheetDialog;
import li.yapp.sdk.core.util.YLWindowUtil;

public final class BottomSheetShowListener implements DialogInterface.OnShowListener {
    public final YLFragmentBaseBottomSheetDialog dialog;

    public BottomSheetShowListener(YLFragmentBaseBottomSheetDialog fragmentDialog) {
        this.dialog = fragmentDialog;
    }

    @Override // android.content.DialogInterface.OnShowListener
    public final void onShow(DialogInterface dialogInterface) {
        YLFragmentBaseBottomSheetDialog fragmentDialog = this.dialog;
        YLFragmentBaseBottomSheetDialog.Companion companion = YLFragmentBaseBottomSheetDialog.Companion;
        Intrinsics.checkNotNullParameter(fragmentDialog, "this$0");
        // A dialog of any other type, or one missing the design_bottom_sheet view, is left
        // unchanged.
        BottomSheetDialog bottomSheetDialog = dialogInterface instanceof BottomSheetDialog ? (BottomSheetDialog) dialogInterface : null;
        if (bottomSheetDialog != null) {
            FrameLayout frameLayout = (FrameLayout) bottomSheetDialog.findViewById(R.id.design_bottom_sheet);
            if (frameLayout != null) {
                Context context = fragmentDialog.getContext();
                // Example: a display height of 2000 and a margin of 100.5 give 1899.5, which the
                // int cast truncates to 1899. With no Context the height becomes 0.
                int applicationDisplayHeight = context != null ? (int) (YLWindowUtil.getApplicationDisplayHeight(context) - fragmentDialog.getResources().getDimension(R.dimen.dialog_fragment_bottom_sheet_margin_top)) : 0;
                frameLayout.getLayoutParams().height = applicationDisplayHeight;
                BottomSheetBehavior behavior = BottomSheetBehavior.from(frameLayout);
                // Making the peek height equal to the full height means the sheet has no partly
                // collapsed stop below it.
                behavior.setPeekHeight(applicationDisplayHeight);
                // State 3 is BottomSheetBehavior's expanded state, so the sheet opens at full
                // height right away.
                behavior.setState(3);
            }
        }
    }
}
