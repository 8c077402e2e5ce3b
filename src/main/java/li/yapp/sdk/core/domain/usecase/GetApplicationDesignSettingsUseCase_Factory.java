/*
 * Builds GetApplicationDesignSettingsUseCase, whose only dependency is an
 * ApplicationDesignSettingsRepository. create() and the constructor store the provider. get()
 * resolves it and passes the repository to newInstance, so each call returns a new use case around
 * whatever repository the provider gives, which may be the same one each time.
 */
package li.yapp.sdk.core.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.data.ApplicationDesignSettingsRepository;

public final class GetApplicationDesignSettingsUseCase_Factory implements Factory<GetApplicationDesignSettingsUseCase> {
  public final Provider<ApplicationDesignSettingsRepository> repositoryProvider;

  public GetApplicationDesignSettingsUseCase_Factory(
      Provider<ApplicationDesignSettingsRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetApplicationDesignSettingsUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetApplicationDesignSettingsUseCase_Factory create(
      Provider<ApplicationDesignSettingsRepository> repositoryProvider) {
    return new GetApplicationDesignSettingsUseCase_Factory(repositoryProvider);
  }

  public static GetApplicationDesignSettingsUseCase newInstance(
      ApplicationDesignSettingsRepository repository) {
    return new GetApplicationDesignSettingsUseCase(repository);
  }
}
