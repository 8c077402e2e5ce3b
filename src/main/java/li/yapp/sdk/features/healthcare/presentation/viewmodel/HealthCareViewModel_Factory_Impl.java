package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import bl.a_2;

import dk.c_2;
import dk.e_2;

/**
 * Adapts the assisted factory interface to the generated factory so callers pass only the string
 * argument.
 */
public final class HealthCareViewModel_Factory_Impl implements HealthCareViewModel.Factory {
    public final HealthCareViewModel_Factory delegateFactory;

    public HealthCareViewModel_Factory_Impl(HealthCareViewModel_Factory healthCareViewModel_Factory) {
        this.delegateFactory = healthCareViewModel_Factory;
    }

    public static a_2<HealthCareViewModel.Factory> create(HealthCareViewModel_Factory healthCareViewModel_Factory) {
        // Wraps the instance in a constant provider, so every lookup yields the same factory
        // object.
        return new c_2<>(new HealthCareViewModel_Factory_Impl(healthCareViewModel_Factory));
    }

    /**
     * Same as create, typed as the factory-provider interface expected by other bindings.
     */
    public static e_2<HealthCareViewModel.Factory> createFactoryProvider(HealthCareViewModel_Factory healthCareViewModel_Factory) {
        return new c_2<>(new HealthCareViewModel_Factory_Impl(healthCareViewModel_Factory));
    }

    @Override // li.yapp.sdk.features.healthcare.presentation.viewmodel.HealthCareViewModel.Factory
    public HealthCareViewModel create(String str) {
        return this.delegateFactory.get(str);
    }
}
