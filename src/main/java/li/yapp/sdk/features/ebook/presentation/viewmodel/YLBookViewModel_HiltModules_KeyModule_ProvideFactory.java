/*
 * Supplies the Boolean result of YLBookViewModel_HiltModules.KeyModule.provide(), which is always
 * true. create always returns the single instance held in InstanceHolder.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import dagger.internal.Factory;

public final class YLBookViewModel_HiltModules_KeyModule_ProvideFactory implements Factory {
    @Override
    public Boolean get() {
        return provide();
    }

    public static YLBookViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return YLBookViewModel_HiltModules.KeyModule.provide();
    }

    public static final class InstanceHolder {
        /**
         * Built on the first load of InstanceHolder, which is triggered by the first call to
         * create.
         */
        public static final YLBookViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLBookViewModel_HiltModules_KeyModule_ProvideFactory();
    }
}
