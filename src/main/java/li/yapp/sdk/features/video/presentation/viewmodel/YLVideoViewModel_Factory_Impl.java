/*
 * Adapts YLVideoViewModel_Factory to the YLVideoViewModel.Factory interface: create(categoryUrl)
 * forwards to the delegate's get. Each static method wraps one new adapter in an InstanceFactory,
 * so the returned provider gives back that same adapter every time.
 */
package li.yapp.sdk.features.video.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;

public final class YLVideoViewModel_Factory_Impl implements YLVideoViewModel.Factory {
  public final YLVideoViewModel_Factory delegateFactory;

  public YLVideoViewModel_Factory_Impl(YLVideoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YLVideoViewModel create(String categoryUrl) {
    return delegateFactory.get(categoryUrl);
  }

  public static Provider<YLVideoViewModel.Factory> create(YLVideoViewModel_Factory delegateFactory) {
    // Same result as createFactoryProvider, but typed as a Provider rather than a dagger Factory.
    return InstanceFactory.create(new YLVideoViewModel_Factory_Impl(delegateFactory));
  }

  public static dagger.internal.Factory<YLVideoViewModel.Factory> createFactoryProvider(
      YLVideoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLVideoViewModel_Factory_Impl(delegateFactory));
  }
}
