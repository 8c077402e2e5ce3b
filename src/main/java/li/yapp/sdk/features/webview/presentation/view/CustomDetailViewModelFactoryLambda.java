/*
 * Adapts the view model's assisted factory into a one-argument Kotlin function, so the caller
 * passes in a CustomDetailViewModel.Factory and gets back a view model.
 */
package li.yapp.sdk.features.webview.presentation.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.webview.presentation.viewmodel.CustomDetailViewModel;

public final class CustomDetailViewModelFactoryLambda extends Lambda implements Function1 {
    public final YLCustomDetailFragment $fragment;

    public CustomDetailViewModelFactoryLambda(final YLCustomDetailFragment yLCustomDetailFragment) {
        super(1);
        this.$fragment = yLCustomDetailFragment;
    }

    @Override
    public final Object invoke(Object factoryArg) {
        CustomDetailViewModel.Factory factory = (CustomDetailViewModel.Factory) factoryArg;
        // The href is read from the fragment's tab bar link each time invoke runs, not when the
        // lambda is built, so it reflects the link at creation time of the view model.
        return factory.create(this.$fragment.getTabbarLink().getHref());
    }
}
