/*
 * Supplies CountdownUseCase objects to the injection graph. get() pulls a CoroutineDispatcher from
 * sourceProvider each time and hands it to newInstance, so every call yields a new use case bound
 * to whatever dispatcher the provider returns at that moment.
 */
package li.yapp.sdk.features.coupon.domain.usecase;

import kotlinx.coroutines.CoroutineDispatcher;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CountdownUseCase_Factory implements Factory<CountdownUseCase> {
  public final Provider<CoroutineDispatcher> sourceProvider;

  public CountdownUseCase_Factory(Provider<CoroutineDispatcher> sourceProvider) {
    this.sourceProvider = sourceProvider;
  }

  @Override
  public CountdownUseCase get() {
    return newInstance(sourceProvider.get());
  }

  public static CountdownUseCase_Factory create(Provider<CoroutineDispatcher> sourceProvider) {
    return new CountdownUseCase_Factory(sourceProvider);
  }

  public static CountdownUseCase newInstance(CoroutineDispatcher source) {
    return new CountdownUseCase(source);
  }
}
