/*
 * Supplies VerticalGroupMapper instances to Dagger. Each get() asks the stored provider for the
 * mapper map and hands it to newInstance, so each call builds a separate mapper. create() wraps a
 * provider in a new factory, and newInstance serves callers that already hold the map.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.group;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

public final class VerticalGroupMapper_Factory implements Factory<VerticalGroupMapper> {
    /**
     * Keyed by AtomObject subclass, with a ViewBlueprintMapper provider as each value; it is read
     * once per get() and never cached here.
     */
    public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMappersProvider;

    public VerticalGroupMapper_Factory(Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMappersProvider) {
        this.blueprintMappersProvider = blueprintMappersProvider;
    }

    @Override
    public VerticalGroupMapper get() {
        return newInstance(blueprintMappersProvider.get());
    }

    public static VerticalGroupMapper_Factory create(Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMappersProvider) {
        return new VerticalGroupMapper_Factory(blueprintMappersProvider);
    }

    /**
     * Builds directly from a map the caller supplies, bypassing the provider field.
     */
    public static VerticalGroupMapper newInstance(Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> blueprintMappers) {
        return new VerticalGroupMapper(blueprintMappers);
    }
}
