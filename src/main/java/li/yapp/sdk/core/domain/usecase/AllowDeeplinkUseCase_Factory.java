/*
 * Builds AllowDeeplinkUseCase for Dagger. The constructor stores two providers. Each get() pulls
 * the allow-list repository and then the Context from them and passes both to newInstance, which
 * calls the use case constructor.
 */
package li.yapp.sdk.core.domain.usecase;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.DeeplinkAllowListRepository;

public final class AllowDeeplinkUseCase_Factory implements Factory<AllowDeeplinkUseCase> {
  public final Provider<DeeplinkAllowListRepository> repositoryProvider;

  public final Provider<Context> contextProvider;

  public AllowDeeplinkUseCase_Factory(Provider<DeeplinkAllowListRepository> repositoryProvider,
      Provider<Context> contextProvider) {
    this.repositoryProvider = repositoryProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public AllowDeeplinkUseCase get() {
    // Each call constructs a new use case. Whether the repository and Context are fresh or shared
    // is decided by the providers, not here.
    return newInstance(repositoryProvider.get(), contextProvider.get());
  }

  public static AllowDeeplinkUseCase_Factory create(
      Provider<DeeplinkAllowListRepository> repositoryProvider, Provider<Context> contextProvider) {
    return new AllowDeeplinkUseCase_Factory(repositoryProvider, contextProvider);
  }

  public static AllowDeeplinkUseCase newInstance(DeeplinkAllowListRepository repository,
      Context context) {
    return new AllowDeeplinkUseCase(repository, context);
  }
}
