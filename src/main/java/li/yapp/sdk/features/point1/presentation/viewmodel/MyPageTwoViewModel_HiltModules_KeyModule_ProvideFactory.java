/*
 * Dagger factory for the Boolean key binding of MyPageTwoViewModel's Hilt key module. get and
 * provide both delegate to KeyModule.provide(). create returns one shared stateless instance
 * rather than allocating a new one.
 */
package li.yapp.sdk.features.point1.presentation.viewmodel;

import dagger.internal.Factory;

public final class MyPageTwoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<Boolean> {

    public static final class InstanceHolder {
        /**
         * The holder class is initialized only when create() first touches it, giving a lazy
         * singleton without locking.
         */
        public static final MyPageTwoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MyPageTwoViewModel_HiltModules_KeyModule_ProvideFactory();
    }

    @Override
    public Boolean get() {
        return provide();
    }

    public static MyPageTwoViewModel_HiltModules_KeyModule_ProvideFactory create() {
        return InstanceHolder.INSTANCE;
    }

    public static boolean provide() {
        return MyPageTwoViewModel_HiltModules.KeyModule.provide();
    }
}
