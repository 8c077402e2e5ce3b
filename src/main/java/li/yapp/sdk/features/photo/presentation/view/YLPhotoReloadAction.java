/*
 * No-argument function that calls reloadData on the captured YLPhotoFragment and returns Unit.
 */
package li.yapp.sdk.features.photo.presentation.view;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class YLPhotoReloadAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLPhotoFragment $this_with;

    public YLPhotoReloadAction(YLPhotoFragment yLPhotoFragment) {
        super(0);
        this.$this_with = yLPhotoFragment;
    }

    @Override // functions.Function0
    public final Unit invoke() {
        this.$this_with.reloadData();
        return Unit.INSTANCE;
    }
}
