/*
 * Builds ReviewUseCase from a review repository, a CoroutineDispatcher, a DateTime and a
 * YappliDataHubProxy. get() resolves the four providers in that order and hands the values to
 * newInstance, which calls the constructor. ReviewDialogManager_Factory can take this factory as
 * its Provider<ReviewUseCase>.
 */
package li.yapp.sdk.core.domain.usecase;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.core.data.ReviewRepository;
import li.yapp.sdk.core.domain.entity.DateTime;

import kotlinx.coroutines.CoroutineDispatcher;

public final class ReviewUseCase_Factory implements Factory<ReviewUseCase> {
  public final Provider<ReviewRepository> repositoryProvider;

  /**
   * Only one dispatcher is injected here, unlike BillingManager_Factory, which takes two of the
   * same type.
   */
  public final Provider<CoroutineDispatcher> dispatcherProvider;

  public final Provider<DateTime> timeProvider;

  public final Provider<YappliDataHubProxy> proxyProvider;

  public ReviewUseCase_Factory(Provider<ReviewRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<DateTime> timeProvider,
      Provider<YappliDataHubProxy> proxyProvider) {
    this.repositoryProvider = repositoryProvider;
    this.dispatcherProvider = dispatcherProvider;
    this.timeProvider = timeProvider;
    this.proxyProvider = proxyProvider;
  }

  @Override
  public ReviewUseCase get() {
    // Argument order must match the constructor: repository, dispatcher, time, proxy.
    return newInstance(repositoryProvider.get(), dispatcherProvider.get(), timeProvider.get(), proxyProvider.get());
  }

  public static ReviewUseCase_Factory create(Provider<ReviewRepository> repositoryProvider,
      Provider<CoroutineDispatcher> dispatcherProvider, Provider<DateTime> timeProvider,
      Provider<YappliDataHubProxy> proxyProvider) {
    return new ReviewUseCase_Factory(repositoryProvider, dispatcherProvider, timeProvider, proxyProvider);
  }

  public static ReviewUseCase newInstance(ReviewRepository repository, CoroutineDispatcher dispatcher,
      DateTime time, YappliDataHubProxy proxy) {
    return new ReviewUseCase(repository, dispatcher, time, proxy);
  }
}
