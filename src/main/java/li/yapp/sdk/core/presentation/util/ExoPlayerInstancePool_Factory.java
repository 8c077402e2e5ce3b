/*
 * Creates ExoPlayerInstancePool objects from a Context. get() reads the Context provider and
 * passes its value to newInstance, which calls the pool constructor, so each get() call yields a
 * new pool. newInstance can also be used directly with a Context already in hand.
 */
package li.yapp.sdk.core.presentation.util;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ExoPlayerInstancePool_Factory implements Factory<ExoPlayerInstancePool> {
    public final Provider<Context> contextProvider;

    public ExoPlayerInstancePool_Factory(Provider<Context> contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public ExoPlayerInstancePool get() {
        return newInstance(contextProvider.get());
    }

    public static ExoPlayerInstancePool_Factory create(
            Provider<Context> contextProvider) {
        return new ExoPlayerInstancePool_Factory(contextProvider);
    }

    public static ExoPlayerInstancePool newInstance(Context context) {
        return new ExoPlayerInstancePool(context);
    }
}
