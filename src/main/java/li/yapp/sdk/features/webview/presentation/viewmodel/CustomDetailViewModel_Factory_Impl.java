/*
 * Implements the CustomDetailViewModel.Factory interface by forwarding create(str) to a
 * CustomDetailViewModel_Factory, which adds the WebViewUseCase. Both static methods wrap a newly
 * built Impl in an InstanceFactory. The provider they return therefore hands out that same Impl
 * object on every request.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class CustomDetailViewModel_Factory_Impl implements CustomDetailViewModel.Factory {
    public final CustomDetailViewModel_Factory delegateFactory;

    public static Provider<CustomDetailViewModel.Factory> create(CustomDetailViewModel_Factory customDetailViewModel_Factory) {
        return InstanceFactory.create(new CustomDetailViewModel_Factory_Impl(customDetailViewModel_Factory));
    }

    public CustomDetailViewModel_Factory_Impl(CustomDetailViewModel_Factory customDetailViewModel_Factory) {
        this.delegateFactory = customDetailViewModel_Factory;
    }

    @Override
    public CustomDetailViewModel create(String str) {
        return this.delegateFactory.get(str);
    }

    /**
     * Does the same as create but is typed as a dagger.internal.Factory.
     */
    public static dagger.internal.Factory<CustomDetailViewModel.Factory> createFactoryProvider(CustomDetailViewModel_Factory customDetailViewModel_Factory) {
        return InstanceFactory.create(new CustomDetailViewModel_Factory_Impl(customDetailViewModel_Factory));
    }
}
