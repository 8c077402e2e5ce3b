/*
 * Exposes the boolean from HealthCareViewModel_HiltModules.KeyModule.provide() as a Dagger
 * Factory<Boolean>. One stateless instance is shared through a holder class.
 */
package li.yapp.sdk.features.healthcare.presentation.viewmodel;

import dagger.internal.Factory;

public final class HealthCareViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    /**
     * The holder class is initialised on the first create() call, and JVM class initialisation
     * builds INSTANCE exactly once.
     */
    public static final class InstanceHolder {
        public static final HealthCareViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HealthCareViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static HealthCareViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return HealthCareViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the primitive result, because Factory<Boolean> must return an object.
        return Boolean.valueOf(provide());
    }
}
