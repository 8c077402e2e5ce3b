/*
 * Click listener for one popup menu row: it runs the listener of the navigation button at its
 * stored index, passing the row view, then closes the popup.
 */
package ui.popup;

import android.view.View;
import android.widget.PopupWindow;

import java.util.List;

import li.yapp.sdk.core.presentation.util.YLNavigationBar;
import li.yapp.sdk.databinding.CellPopupMenuBinding;

import kotlin.jvm.internal.Intrinsics;

public final class PopupItemClickListener implements View.OnClickListener {
    public final List buttonsList;
    public final int index;
    public final CellPopupMenuBinding button;
    public final PopupWindow popupWindow;

    public PopupItemClickListener(List buttonsList, int index, CellPopupMenuBinding button, PopupWindow popupWindow) {
        this.buttonsList = buttonsList;
        this.index = index;
        this.button = button;
        this.popupWindow = popupWindow;
    }

    @Override
    public final void onClick(View view) {
        YLNavigationBar.Companion companion = YLNavigationBar.Companion;
        List buttonsList = this.buttonsList;
        Intrinsics.checkNotNullParameter(buttonsList, "$buttonsList");
        CellPopupMenuBinding cellPopupMenuBinding = this.button;
        Intrinsics.checkNotNullParameter(cellPopupMenuBinding, "$button");
        PopupWindow popupWindow = this.popupWindow;
        Intrinsics.checkNotNullParameter(popupWindow, "$popupWindow");
        // The button is looked up in the list at click time, so the index must still be in range;
        // an out-of-range index throws IndexOutOfBoundsException.
        View.OnClickListener listener = ((YLNavigationBar.NavigationBarButtonData) buttonsList.get(this.index)).getListener();
        if (listener != null) {
            listener.onClick(cellPopupMenuBinding.getRoot());
        }
        // The popup is dismissed whether or not the button has a listener.
        popupWindow.dismiss();
    }
}
