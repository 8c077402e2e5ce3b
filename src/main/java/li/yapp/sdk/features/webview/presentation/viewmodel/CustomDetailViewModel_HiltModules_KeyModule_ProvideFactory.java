/*
 * Dagger factory for the Boolean supplied by CustomDetailViewModel_HiltModules.KeyModule; get
 * defers to the static provide on each call. create returns one shared instance kept in
 * InstanceHolder, built when that nested class is first loaded.
 */
package li.yapp.sdk.features.webview.presentation.viewmodel;

import dagger.internal.Factory;

public final class CustomDetailViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {
    public static CustomDetailViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return CustomDetailViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        public static final CustomDetailViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new CustomDetailViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        return provide();
    }
}
