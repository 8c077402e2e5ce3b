/*
 * Creates BillingClientSecurity objects, which need no dependencies. A single factory instance is
 * shared through a lazily loaded holder class, while get still builds a new object on every call.
 */
package li.yapp.sdk.core.support;

import dagger.internal.Factory;

public final class BillingClientSecurity_Factory implements Factory<BillingClientSecurity> {

    public static final class InstanceHolder {
        /**
         * The JVM initialises the holder class on first access from create, which gives a lazy,
         * thread-safe single factory.
         */
        public static final BillingClientSecurity_Factory INSTANCE = new BillingClientSecurity_Factory();
    }

    public static BillingClientSecurity_Factory create() {
        return InstanceHolder.INSTANCE;
    }

    public static BillingClientSecurity newInstance() {
        return new BillingClientSecurity();
    }

    @Override // javax.inject.Provider
    public BillingClientSecurity get() {
        return newInstance();
    }
}
