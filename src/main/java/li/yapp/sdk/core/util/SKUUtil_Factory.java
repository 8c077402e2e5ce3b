/*
 * Builds an SKUUtil around a YLDefaultManager. get takes the manager from the provider and makes a
 * new SKUUtil per call; newInstance does the same with a manager already at hand.
 */
package li.yapp.sdk.core.util;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;

public final class SKUUtil_Factory implements Factory<SKUUtil> {
    public final Provider<YLDefaultManager> managerProvider;

    public SKUUtil_Factory(Provider<YLDefaultManager> managerProvider) {
        this.managerProvider = managerProvider;
    }

    public static SKUUtil_Factory create(Provider<YLDefaultManager> managerProvider) {
        return new SKUUtil_Factory(managerProvider);
    }

    public static SKUUtil newInstance(YLDefaultManager yLDefaultManager) {
        return new SKUUtil(yLDefaultManager);
    }

    @Override // javax.inject.Provider
    public SKUUtil get() {
        // The provider is queried on each call, so the manager passed in is whatever its binding
        // yields at that moment.
        return newInstance(this.managerProvider.get());
    }
}
