/*
 * Handles a tap on a share menu entry. It looks up the share item at the tapped position, then
 * either shares it right away when every required permission is already granted, or asks for those
 * permissions first. In that case the activity, dialog and item go to a SharePermissionCallback.
 */
package ui.dialog;

import android.view.View;
import android.widget.AdapterView;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;

import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.model.YLShareItem;

public final class ShareMenuItemClickListener implements AdapterView.OnItemClickListener {
    public final YLShareMenuDialog menu;

    public ShareMenuItemClickListener(YLShareMenuDialog shareMenuDialog) {
        this.menu = shareMenuDialog;
    }

    @Override // android.widget.AdapterView.OnItemClickListener
    public final void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        YLShareMenuDialog shareDialog = this.menu;
        YLShareMenuDialog.Companion companion = YLShareMenuDialog.Companion;
        Intrinsics.checkNotNullParameter(shareDialog, "this$0");
        FragmentActivity activity = shareDialog.getActivity();
        // A dialog without an activity, such as a detached one, ignores the tap.
        if (activity != null) {
            // The tapped position indexes shareItems directly, so the list must line up with the
            // adapter's rows.
            final YLShareItem item = shareDialog.shareItems.get(position);
            Intrinsics.checkNotNullExpressionValue(item, "get(...)");
            if (shareDialog.getPermissionManager().checkPermissionStates(shareDialog.permissions).getAllGranted()) {
                // Only the item's title is passed on, and the dialog chooses the share action from
                // it.
                shareDialog.handleShareItem(item.getTitle(), activity);
            } else {
                shareDialog.getPermissionManager().requestPermissions(shareDialog.permissions, new SharePermissionCallback(activity, shareDialog, item));
            }
        }
    }
}
