/*
 * Exposes KeyModule.provide as a Dagger Boolean binding. get boxes the primitive result on each
 * call.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel;

import dagger.internal.Factory;

public final class HomeViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }

    public static HomeViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return HomeViewModel_HiltModules.KeyModule.provide();
    }

    /**
     * The singleton is created when this holder class is first initialized, which happens on the
     * first create call.
     */
    public static final class InstanceHolder {
        public static final HomeViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new HomeViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
