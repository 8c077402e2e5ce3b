/*
 * Supplies BasicPageViewBuilder to dagger with a map that links each ViewBlueprint subclass to a
 * provider of its ComposableBuilder, read from the injected provider when get runs.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.page;

import javax.inject.Provider;

import dagger.internal.Factory;

import java.util.Map;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class BasicPageViewBuilder_Factory implements Factory<BasicPageViewBuilder> {
    /**
     * The outer provider yields the whole map, and the map's values stay providers, so this
     * factory itself never builds a ComposableBuilder.
     */
    public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> composableBuildersProvider;

    public BasicPageViewBuilder_Factory(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        this.composableBuildersProvider = provider;
    }

    public static BasicPageViewBuilder_Factory create(Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> provider) {
        return new BasicPageViewBuilder_Factory(provider);
    }

    public static BasicPageViewBuilder newInstance(Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> map) {
        return new BasicPageViewBuilder(map);
    }

    @Override // provider.Provider
    public BasicPageViewBuilder get() {
        // The map is fetched again for each builder created, rather than captured once when the
        // factory is made.
        return newInstance(this.composableBuildersProvider.get());
    }
}
