/*
 * Builds a BillingClientMapper from a Context and a BillingClientSecurity, each obtained from its
 * own provider. get constructs a new mapper on every call. newInstance does the same from values
 * the caller already holds.
 */
package li.yapp.sdk.core.support;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BillingClientMapper_Factory implements Factory<BillingClientMapper> {
    public final Provider<Context> contextProvider;
    public final Provider<BillingClientSecurity> securityProvider;

    public BillingClientMapper_Factory(Provider<Context> contextProvider, Provider<BillingClientSecurity> securityProvider) {
        this.contextProvider = contextProvider;
        this.securityProvider = securityProvider;
    }

    public static BillingClientMapper_Factory create(Provider<Context> contextProvider, Provider<BillingClientSecurity> securityProvider) {
        return new BillingClientMapper_Factory(contextProvider, securityProvider);
    }

    public static BillingClientMapper newInstance(Context context, BillingClientSecurity billingClientSecurity) {
        return new BillingClientMapper(context, billingClientSecurity);
    }

    @Override // javax.inject.Provider
    public BillingClientMapper get() {
        // The Context is resolved before the security object, and both are requested from their
        // providers on each call.
        return newInstance(this.contextProvider.get(), this.securityProvider.get());
    }
}
