/*
 * Supplies CarouselBlockViewBuilder instances for Dagger. create stores the provider of the map
 * from blueprint class to builder provider, and each get reads that map and passes it to
 * newInstance, which constructs a new carousel builder.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class CarouselBlockViewBuilder_Factory implements Factory<CarouselBlockViewBuilder> {
    /**
     * Read on every get, so each new builder receives whatever map the provider returns at that
     * moment.
     */
    public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderMapProvider;

    public CarouselBlockViewBuilder_Factory(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        this.builderMapProvider = provider;
    }

    @Override
    public CarouselBlockViewBuilder get() {
        return newInstance(this.builderMapProvider.get());
    }

    public static CarouselBlockViewBuilder_Factory create(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        return new CarouselBlockViewBuilder_Factory(provider);
    }

    public static CarouselBlockViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> map) {
        return new CarouselBlockViewBuilder(map);
    }
}
