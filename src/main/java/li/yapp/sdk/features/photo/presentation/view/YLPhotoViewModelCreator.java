/*
 * One-argument function that creates a YLPhotoFragment's view model from its Factory. It keys the
 * view model by the last path segment of the fragment's tab bar link href.
 */
package li.yapp.sdk.features.photo.presentation.view;

import android.net.Uri;

import java.security.InvalidParameterException;

import li.yapp.sdk.features.photo.presentation.viewmodel.YLPhotoViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

public final class YLPhotoViewModelCreator extends Lambda<YLPhotoViewModel> implements Function1<YLPhotoViewModel.Factory, YLPhotoViewModel> {
    public final YLPhotoFragment $this_with;

    public YLPhotoViewModelCreator(YLPhotoFragment yLPhotoFragment) {
        super(1);
        this.$this_with = yLPhotoFragment;
    }

    @Override // functions.Function1
    public final YLPhotoViewModel invoke(YLPhotoViewModel.Factory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        // The href is read when the function runs, not when it is built. For an href whose path is
        // /photo/abc, the segment is abc.
        String lastPathSegment = Uri.parse(this.$this_with.getTabbarLink().getHref()).getLastPathSegment();
        if (lastPathSegment != null) {
            return factory.create(lastPathSegment);
        }
        // Reached when the href has no path segments, so getLastPathSegment returns null. No view
        // model is created in that case.
        throw new InvalidParameterException();
    }
}
