/*
 * Supplies YLVideoUseCase objects. Each get() pulls a YLVideoRepository from the stored provider
 * and builds a new use case through newInstance. create() is a static shortcut for the
 * constructor, and newInstance can be called alone when a repository is already at hand.
 */
package li.yapp.sdk.features.video.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.video.data.YLVideoRepository;

public final class YLVideoUseCase_Factory implements Factory<YLVideoUseCase> {
  public final Provider<YLVideoRepository> repositoryProvider;

  public YLVideoUseCase_Factory(Provider<YLVideoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public YLVideoUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static YLVideoUseCase_Factory create(Provider<YLVideoRepository> repositoryProvider) {
    return new YLVideoUseCase_Factory(repositoryProvider);
  }

  public static YLVideoUseCase newInstance(YLVideoRepository repository) {
    return new YLVideoUseCase(repository);
  }
}
