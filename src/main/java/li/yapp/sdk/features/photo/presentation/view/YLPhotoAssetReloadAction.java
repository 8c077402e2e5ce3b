/*
 * No-argument function that reaches a YLPhotoAssetFragment's view model through the fragment's
 * static accessor and calls reloadData on it. It returns Unit.
 */
package li.yapp.sdk.features.photo.presentation.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class YLPhotoAssetReloadAction extends Lambda implements Function0 {
    public final YLPhotoAssetFragment $this_with;

    public YLPhotoAssetReloadAction(YLPhotoAssetFragment yLPhotoAssetFragment) {
        super(0);
        this.$this_with = yLPhotoAssetFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        YLPhotoAssetFragment._access$getViewModel(this.$this_with).reloadData();
        return Unit.INSTANCE;
    }
}
