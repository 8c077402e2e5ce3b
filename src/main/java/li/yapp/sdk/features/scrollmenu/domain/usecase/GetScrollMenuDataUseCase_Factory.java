/*
 * Supplies GetScrollMenuDataUseCase to Dagger by resolving a ScrollMenuDataRepository and handing
 * it to the use case constructor. create stores the provider without resolving it. get asks the
 * provider on every call, and newInstance does the construction.
 */
package li.yapp.sdk.features.scrollmenu.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.scrollmenu.data.ScrollMenuDataRepository;

public final class GetScrollMenuDataUseCase_Factory implements Factory<GetScrollMenuDataUseCase> {
  public final Provider<ScrollMenuDataRepository> repositoryProvider;

  public GetScrollMenuDataUseCase_Factory(Provider<ScrollMenuDataRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetScrollMenuDataUseCase get() {
    return newInstance(repositoryProvider.get());
  }

  public static GetScrollMenuDataUseCase_Factory create(
      Provider<ScrollMenuDataRepository> repositoryProvider) {
    return new GetScrollMenuDataUseCase_Factory(repositoryProvider);
  }

  /**
   * Direct construction for callers that already hold a repository.
   */
  public static GetScrollMenuDataUseCase newInstance(ScrollMenuDataRepository repository) {
    return new GetScrollMenuDataUseCase(repository);
  }
}
