/*
 * Opens a share menu dialog for a photo on click. The dialog is filled with the cell's title and
 * id, the page URL and the image URL. Its listener is tied to the owning fragment.
 */
package nr;

import android.view.View;

import li.yapp.sdk.core.presentation.view.dialog.YLShareMenuDialog;
import li.yapp.sdk.features.photo.domain.entity.YLPhotoDetailCell;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment;
import li.yapp.sdk.features.photo.presentation.view.YLPhotoAssetFragment$showItemData$1$1;

import tl.k_2;

public final class PhotoShareClickListener implements View.OnClickListener {
    public final YLPhotoDetailCell cell;
    public final String url;
    public final String imageUrl;
    public final YLPhotoAssetFragment fragment;

    public PhotoShareClickListener(YLPhotoDetailCell yLPhotoDetailCell, String str, String str2, YLPhotoAssetFragment yLPhotoAssetFragment) {
        this.cell = yLPhotoDetailCell;
        this.url = str;
        this.imageUrl = str2;
        this.fragment = yLPhotoAssetFragment;
    }

    @Override
    public final void onClick(View view) {
        String url = this.url;
        String imageUrl = this.imageUrl;
        YLPhotoAssetFragment.Companion companion = YLPhotoAssetFragment.Companion;
        YLPhotoAssetFragment fragment = this.fragment;
        k_2.f(fragment, "this$0");
        YLShareMenuDialog.Companion dialogCompanion = YLShareMenuDialog.Companion;
        YLPhotoDetailCell cell = this.cell;
        // A null cell is allowed: title and id then go in as null, while both URLs are passed
        // unchanged.
        YLShareMenuDialog dialog = dialogCompanion.newInstance(true, cell != null ? cell.getTitle() : null,
                cell != null ? cell.getId() : null, url, imageUrl, "");
        dialog.setListener(new YLPhotoAssetFragment$showItemData$1$1(fragment));
        // The dialog is shown in the child fragment manager under a fixed tag. This ties it to
        // this fragment's lifecycle and lets it be found again by that tag.
        dialog.show(fragment.getChildFragmentManager(), "SHARE_MENU_DIALOG_TAG");
    }
}
