/*
 * One-argument function that turns a YLPhotoDetailViewModel.Factory into a view model for a fixed
 * asset and gallery. Both IDs are captured at construction and passed to factory.create on each
 * call. It throws if the argument is not that factory type or is null.
 */
package li.yapp.sdk.features.photo.presentation.view;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoDetailViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class YLPhotoDetailViewModelFactoryAction extends Lambda implements Function1 {
    public final String $assetID;
    public final String $galleryID;

    public YLPhotoDetailViewModelFactoryAction(String assetID, String galleryID) {
        super(1);
        this.$assetID = assetID;
        this.$galleryID = galleryID;
    }

    @Override // functions.Function1
    public final Object invoke(Object o) {
        YLPhotoDetailViewModel.Factory factory = (YLPhotoDetailViewModel.Factory) o;
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory.create(this.$assetID, this.$galleryID);
    }
}
