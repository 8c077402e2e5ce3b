/*
 * One-argument function that turns a HealthCareViewModel.Factory into a view model by calling
 * create with the fragment's tab bar id.
 */
package li.yapp.sdk.features.healthcare.presentation.view;

import li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel;

import sl.Function1;

import tl.Intrinsics;
import tl.Lambda;

public final class ViewModelFactoryLambda extends Lambda implements Function1 {
    public final HealthConnectFragment fragment;

    public ViewModelFactoryLambda(HealthConnectFragment healthConnectFragment) {
        super(1);
        this.fragment = healthConnectFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        HealthCareViewModel.Factory factory = (HealthCareViewModel.Factory) obj;
        // A null factory throws here, naming the factory parameter, before create is reached.
        Intrinsics.checkNotNullParameter(factory, "factory");
        return factory.create(HealthConnectFragment._access$getTabBarId(this.fragment));
    }
}
