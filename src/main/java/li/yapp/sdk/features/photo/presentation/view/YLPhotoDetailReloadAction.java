/*
 * No-argument function that calls reloadData on the captured YLPhotoDetailFragment and returns
 * Unit.
 */
package li.yapp.sdk.features.photo.presentation.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class YLPhotoDetailReloadAction extends Lambda implements Function0 {
    public final YLPhotoDetailFragment $this_with;

    public YLPhotoDetailReloadAction(YLPhotoDetailFragment yLPhotoDetailFragment) {
        super(0);
        this.$this_with = yLPhotoDetailFragment;
    }

    @Override // functions.Function0
    public final Object invoke() {
        this.$this_with.reloadData();
        return Unit.INSTANCE;
    }
}
