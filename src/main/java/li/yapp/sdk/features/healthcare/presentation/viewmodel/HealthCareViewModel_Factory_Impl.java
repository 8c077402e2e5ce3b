/*
 * Implements HealthCareViewModel.Factory by forwarding create(id) to a
 * HealthCareViewModel_Factory. The two static methods wrap one new implementation in
 * InstanceFactory, so every get on the result returns that same object.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class HealthCareViewModel_Factory_Impl implements HealthCareViewModel.Factory {
    public final HealthCareViewModel_Factory delegateFactory;

    public HealthCareViewModel_Factory_Impl(HealthCareViewModel_Factory healthCareViewModel_Factory) {
        this.delegateFactory = healthCareViewModel_Factory;
    }

    /**
     * Returns the wrapper typed as a javax Provider.
     */
    public static Provider<HealthCareViewModel.Factory> create(HealthCareViewModel_Factory healthCareViewModel_Factory) {
        return InstanceFactory.create(new HealthCareViewModel_Factory_Impl(healthCareViewModel_Factory));
    }

    /**
     * Builds the same wrapper as create but types it as a Dagger Factory.
     */
    public static dagger.internal.Factory<HealthCareViewModel.Factory> createFactoryProvider(HealthCareViewModel_Factory healthCareViewModel_Factory) {
        return InstanceFactory.create(new HealthCareViewModel_Factory_Impl(healthCareViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel.Factory
    public HealthCareViewModel create(String id) {
        // The id goes to the delegate unchanged, and the delegate adds the injected application
        // and use case.
        return this.delegateFactory.get(id);
    }
}
