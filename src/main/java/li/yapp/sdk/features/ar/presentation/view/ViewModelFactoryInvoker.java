/*
 * Kotlin function object of one argument, passed where the fragment needs its view model built. It
 * keeps only the fragment and reads the request URL when invoked, so the URL used is the one the
 * fragment holds at that moment, not when this object was made.
 */
package li.yapp.sdk.features.ar.presentation.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel;

/** Builds the view model from its assisted factory, using the fragment's request URL. */
public final class ViewModelFactoryInvoker extends Lambda implements Function1<YLARCoreAugmentedImageViewModel.Factory, Object> {
    public final YLARCoreAugmentedImageFragment fragment;

    public ViewModelFactoryInvoker(YLARCoreAugmentedImageFragment fragment) {
        // Arity 1 matches the single factory argument of Function1.
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(YLARCoreAugmentedImageViewModel.Factory factory) {
        Intrinsics.checkNotNullParameter(factory, "factory");
        String requestUrl = YLARCoreAugmentedImageFragment._access$getRequestUrl(this.fragment);
        // Throws a NullPointerException naming the accessor if the fragment returns a null URL,
        // before the factory ever sees it.
        Intrinsics.checkNotNullExpressionValue(requestUrl, "access$getRequestUrl(...)");
        return factory.create(requestUrl);
    }
}
