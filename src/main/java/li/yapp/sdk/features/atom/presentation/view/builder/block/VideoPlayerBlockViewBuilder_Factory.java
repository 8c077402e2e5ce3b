/*
 * Supplies VideoPlayerBlockViewBuilder instances for Dagger, each constructed with an
 * ExoPlayerInstancePool taken from the stored provider on every get call; newInstance takes the
 * pool directly.
 */
package li.yapp.sdk.features.atom.presentation.view.builder.block;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool;

public final class VideoPlayerBlockViewBuilder_Factory implements Factory<VideoPlayerBlockViewBuilder> {
  public final Provider<ExoPlayerInstancePool> poolProvider;

  public VideoPlayerBlockViewBuilder_Factory(Provider<ExoPlayerInstancePool> poolProvider) {
    this.poolProvider = poolProvider;
  }

  @Override
  public VideoPlayerBlockViewBuilder get() {
    // Whether builders share one pool depends on the provider's scoping, because this factory
    // keeps no pool of its own.
    return newInstance(poolProvider.get());
  }

  public static VideoPlayerBlockViewBuilder_Factory create(
      Provider<ExoPlayerInstancePool> poolProvider) {
    return new VideoPlayerBlockViewBuilder_Factory(poolProvider);
  }

  public static VideoPlayerBlockViewBuilder newInstance(ExoPlayerInstancePool pool) {
    return new VideoPlayerBlockViewBuilder(pool);
  }
}
