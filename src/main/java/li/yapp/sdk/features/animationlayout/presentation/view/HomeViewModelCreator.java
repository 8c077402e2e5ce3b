/*
 * Captures a function id, animation id and sku at construction. When invoked with a
 * HomeViewModel.Factory, it passes all three, in that order, to factory.create and returns the
 * result.
 */
package li.yapp.sdk.features.animationlayout.presentation.view;

import li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/* One-argument function that builds a HomeViewModel from its factory with the captured arguments. */
public final class HomeViewModelCreator extends Lambda<HomeViewModel> implements Function1<HomeViewModel.Factory, HomeViewModel> {
    public final String $functionId;
    public final String $animationId;
    public final String $sku;

    @Override // kotlin.jvm.functions.Function1
    public final HomeViewModel invoke(HomeViewModel.Factory factory) {
        // Throws a NullPointerException naming "factory" if it is null.
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory.create(this.$functionId, this.$animationId, this.$sku);
    }

    public HomeViewModelCreator(String functionId, String animationId, String sku) {
        // Arity 1 matches the single factory argument that invoke takes as a Function1.
        super(1);
        this.$functionId = functionId;
        this.$animationId = animationId;
        this.$sku = sku;
    }
}
