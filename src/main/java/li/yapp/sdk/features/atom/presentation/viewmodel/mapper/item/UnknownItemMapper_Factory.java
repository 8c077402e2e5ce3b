/*
 * Supplies UnknownItemMapper, which depends on Android Resources. Each get() pulls Resources from
 * the stored provider and passes them to newInstance, so every call constructs a separate mapper.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.item;

import android.content.res.Resources;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class UnknownItemMapper_Factory implements Factory<UnknownItemMapper> {
    /**
     * Consulted on each get(); each new mapper receives whatever Resources this provider returns
     * at that moment.
     */
    public final Provider<Resources> resourcesProvider;

    public UnknownItemMapper_Factory(Provider<Resources> resourcesProvider) {
        this.resourcesProvider = resourcesProvider;
    }

    @Override
    public UnknownItemMapper get() {
        return newInstance(resourcesProvider.get());
    }

    public static UnknownItemMapper_Factory create(Provider<Resources> resourcesProvider) {
        return new UnknownItemMapper_Factory(resourcesProvider);
    }

    /**
     * Lets callers that already hold Resources build the mapper directly, without a provider.
     */
    public static UnknownItemMapper newInstance(Resources resources) {
        return new UnknownItemMapper(resources);
    }
}
