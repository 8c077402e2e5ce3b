package li.yapp.sdk.features.animationlayout.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

/**
 * Adapts the assisted factory interface onto HomeViewModel_Factory, passing the three strings
 * straight through.
 */
public final class HomeViewModel_Factory_Impl implements HomeViewModel.Factory {
    public final HomeViewModel_Factory delegateFactory;

    public HomeViewModel_Factory_Impl(HomeViewModel_Factory homeViewModel_Factory) {
        this.delegateFactory = homeViewModel_Factory;
    }

    @Override // li.yapp.sdk.features.animationlayout.presentation.viewmodel.HomeViewModel.Factory
    public HomeViewModel create(String functionId, String animationId, String sku) {
        return this.delegateFactory.get(functionId, animationId, sku);
    }

    /**
     * Wraps one adapter instance in InstanceFactory, so every lookup returns that same factory object.
     */
    public static Provider<HomeViewModel.Factory> create(HomeViewModel_Factory homeViewModel_Factory) {
        return InstanceFactory.create(new HomeViewModel_Factory_Impl(homeViewModel_Factory));
    }

    /**
     * Same wrapping as create, typed as Factory for callers that need that interface.
     */
    public static Factory<HomeViewModel.Factory> createFactoryProvider(HomeViewModel_Factory homeViewModel_Factory) {
        return InstanceFactory.create(new HomeViewModel_Factory_Impl(homeViewModel_Factory));
    }
}
