/*
 * Builds BillingManager from a BillingUseCase, an AppLaunchInfoRepository and two coroutine
 * dispatchers. get() resolves the four providers in field order and passes them by position to
 * newInstance, which calls the constructor. ActivationManager_Factory receives this factory's
 * product through its billingManagerProvider.
 */
package li.yapp.sdk.core.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

import kotlinx.coroutines.CoroutineDispatcher;

import li.yapp.sdk.core.data.AppLaunchInfoRepository;
import li.yapp.sdk.core.domain.usecase.BillingUseCase;

/**
 * Builds BillingManager with a use case, a repository and two CoroutineDispatcher providers. The two
 * dispatchers share a type, so they are told apart only by which field and parameter they sit in.
 */
public final class BillingManager_Factory implements Factory<BillingManager> {
  public final Provider<BillingUseCase> useCaseProvider;

  public final Provider<AppLaunchInfoRepository> repositoryProvider;

  public final Provider<CoroutineDispatcher> dispatcherProvider;

  /**
   * Kept as the last argument everywhere. Both dispatchers are CoroutineDispatcher, so passing
   * them in the wrong order still compiles and would run the work meant for one dispatcher on the
   * other.
   */
  public final Provider<CoroutineDispatcher> ioDispatcherProvider;

  public BillingManager_Factory(Provider<BillingUseCase> useCaseProvider,
      Provider<AppLaunchInfoRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    this.useCaseProvider = useCaseProvider;
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.ioDispatcherProvider = ioDispatcherProvider;
  }

  @Override
  public BillingManager get() {
    // Each call builds a new BillingManager. The use case is resolved first, so a
    // BillingUseCase_Factory provider also makes a new use case here.
    return newInstance(useCaseProvider.get(), repositoryProvider.get(), dispatcherProvider.get(), ioDispatcherProvider.get());
  }

  public static BillingManager_Factory create(Provider<BillingUseCase> useCaseProvider,
      Provider<AppLaunchInfoRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<CoroutineDispatcher> ioDispatcherProvider) {
    return new BillingManager_Factory(useCaseProvider, repositoryProvider, dispatcherProvider, ioDispatcherProvider);
  }

  public static BillingManager newInstance(BillingUseCase useCase,
      AppLaunchInfoRepository repository, CoroutineDispatcher dispatcher,
      CoroutineDispatcher ioDispatcher) {
    return new BillingManager(useCase, repository, dispatcher, ioDispatcher);
  }
}
