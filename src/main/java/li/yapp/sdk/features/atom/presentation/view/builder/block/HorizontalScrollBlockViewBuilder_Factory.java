/*
 * Creates HorizontalScrollBlockViewBuilder objects for Dagger from a provider of the map from
 * blueprint class to builder provider. get fetches the map, and newInstance passes it to the
 * builder's constructor, producing a new builder on each call.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class HorizontalScrollBlockViewBuilder_Factory implements Factory<HorizontalScrollBlockViewBuilder> {
    public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider;

    public HorizontalScrollBlockViewBuilder_Factory(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        this.builderMapProvider = provider;
    }

    @Override
    public HorizontalScrollBlockViewBuilder get() {
        return newInstance(this.builderMapProvider.get());
    }

    public static HorizontalScrollBlockViewBuilder_Factory create(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        return new HorizontalScrollBlockViewBuilder_Factory(provider);
    }

    /**
     * Takes the map itself rather than its provider, for callers that already hold the map.
     */
    public static HorizontalScrollBlockViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> map) {
        return new HorizontalScrollBlockViewBuilder(map);
    }
}
