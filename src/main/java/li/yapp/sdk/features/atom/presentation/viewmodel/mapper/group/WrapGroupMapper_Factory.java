/*
 * Supplies WrapGroupMapper instances to Dagger. get() reads the mapper map from the stored
 * provider on every call and passes it to newInstance, so no two calls share a mapper. create()
 * wraps a provider in a new factory, and newInstance builds directly from a map.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

public final class WrapGroupMapper_Factory implements Factory<WrapGroupMapper> {
    /**
     * Maps each AtomObject subclass to a provider of its ViewBlueprintMapper; this field is
     * queried afresh on every get().
     */
    public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMappersProvider;

    public WrapGroupMapper_Factory(Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMappersProvider) {
        this.blueprintMappersProvider = blueprintMappersProvider;
    }

    @Override
    public WrapGroupMapper get() {
        return newInstance(blueprintMappersProvider.get());
    }

    public static WrapGroupMapper_Factory create(Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMappersProvider) {
        return new WrapGroupMapper_Factory(blueprintMappersProvider);
    }

    public static WrapGroupMapper newInstance(Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> blueprintMappers) {
        return new WrapGroupMapper(blueprintMappers);
    }
}
