/*
 * Factory for the KeyModule value: create returns one shared instance, and get boxes the constant
 * true that provide returns.
 */
package li.yapp.sdk.features.notification.presentaion.viewmodel;

import dagger.internal.Factory;

public final class YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * The instance is built when InstanceHolder is first loaded, on the first access to
         * INSTANCE, and is reused afterwards.
         */
        public static final YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    public static YLNotificationViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return YLNotificationViewModel_HiltModules.KeyModule.provide();
    }

    @Override
    public Boolean get() {
        return Boolean.valueOf(provide());
    }
}
