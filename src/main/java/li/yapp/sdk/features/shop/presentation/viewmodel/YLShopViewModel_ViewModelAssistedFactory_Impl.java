/*
 * Adapts the shop view model factory to the view model's assisted factory interface, so callers
 * pass only the string argument and the delegate supplies the injected dependencies.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YLShopViewModel_ViewModelAssistedFactory_Impl implements YLShopViewModel.ViewModelAssistedFactory {
    public final YLShopViewModel_Factory delegateFactory;

    /**
     * Both static methods wrap one new adapter in an instance factory, so every get on the
     * returned provider yields that same adapter.
     */
    public static Provider<YLShopViewModel.ViewModelAssistedFactory> create(YLShopViewModel_Factory yLShopViewModel_Factory) {
        return InstanceFactory.create(new YLShopViewModel_ViewModelAssistedFactory_Impl(yLShopViewModel_Factory));
    }

    public static Factory<YLShopViewModel.ViewModelAssistedFactory> createFactoryProvider(YLShopViewModel_Factory yLShopViewModel_Factory) {
        return InstanceFactory.create(new YLShopViewModel_ViewModelAssistedFactory_Impl(yLShopViewModel_Factory));
    }

    public YLShopViewModel_ViewModelAssistedFactory_Impl(YLShopViewModel_Factory yLShopViewModel_Factory) {
        this.delegateFactory = yLShopViewModel_Factory;
    }

    @Override
    public YLShopViewModel create(String str) {
        return this.delegateFactory.get(str);
    }
}
