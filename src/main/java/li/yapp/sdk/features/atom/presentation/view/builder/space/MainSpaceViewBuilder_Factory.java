/*
 * Dagger factory that builds a MainSpaceViewBuilder from an injected provider of a map from
 * blueprint classes to ComposableBuilder providers. The factory keeps only the outer provider.
 * Each get call resolves it and constructs a new builder, so no builder instance is cached here.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.space;

import dagger.internal.Factory;

import java.util.Map;

import javax.inject.Provider;

import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint;
import li.yapp.sdk.features.atom.presentation.view.builder.ComposableBuilder;

public final class MainSpaceViewBuilder_Factory implements Factory<MainSpaceViewBuilder> {
  public final Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderProviders;

  public MainSpaceViewBuilder_Factory(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderProviders) {
    this.builderProviders = builderProviders;
  }

  @Override
  public MainSpaceViewBuilder get() {
    // The map provider is asked again on every call rather than once when the factory is
    // constructed.
    return newInstance(builderProviders.get());
  }

  public static MainSpaceViewBuilder_Factory create(
      Provider<Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>>> builderProviders) {
    return new MainSpaceViewBuilder_Factory(builderProviders);
  }

  public static MainSpaceViewBuilder newInstance(
      Map<Class<? extends ViewBlueprint>, Provider<ComposableBuilder>> builderProviders) {
    return new MainSpaceViewBuilder(builderProviders);
  }
}
