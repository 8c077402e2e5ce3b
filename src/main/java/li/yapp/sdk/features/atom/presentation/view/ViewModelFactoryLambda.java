/*
 * Creates the fragment's AtomViewModel from the factory it receives, passing the tab bar id read
 * through AtomFragment's accessor, so each ViewModel is built for its own fragment's tab bar id.
 */
package li.yapp.sdk.features.atom.presentation.view;

import li.yapp.sdk.features.atom.presentation.viewmodel.AtomViewModel;

import sl.Function1;

import tl.Intrinsics;
import tl.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function1 {
    public final AtomFragment fragment;

    public ViewModelFactoryLambda(AtomFragment atomFragment) {
        super(1);
        this.fragment = atomFragment;
    }

    @Override
    public final Object invoke(Object factoryArg) {
        AtomViewModel.Factory factory = (AtomViewModel.Factory) factoryArg;
        Intrinsics.f(factory, "factory");
        return factory.create(AtomFragment._access$getTabBarId(this.fragment));
    }
}
