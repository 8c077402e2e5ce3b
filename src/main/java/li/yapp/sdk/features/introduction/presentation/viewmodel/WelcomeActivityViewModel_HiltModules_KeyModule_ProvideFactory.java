/*
 * Exposes WelcomeActivityViewModel_HiltModules.KeyModule.provide(), which is always true, as a
 * Dagger Factory<Boolean>. A single instance is shared through a holder class.
 */
package li.yapp.sdk.features.introduction.presentation.viewmodel;

import dagger.internal.Factory;

public final class WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * The holder class is initialised when create() first runs, so INSTANCE is built lazily
         * and only once.
         */
        public static final WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static WelcomeActivityViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return WelcomeActivityViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        // Boxes the constant true, because the Factory interface returns objects.
        return Boolean.valueOf(provide());
    }
}
