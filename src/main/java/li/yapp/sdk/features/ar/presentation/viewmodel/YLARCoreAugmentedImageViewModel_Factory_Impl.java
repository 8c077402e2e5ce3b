/*
 * Adapts the two-argument view model factory to the one-method
 * YLARCoreAugmentedImageViewModel.Factory interface. create(requestUrl) forwards to the delegate's
 * get, and the static helpers wrap a new adapter in an InstanceFactory so the graph can hand it
 * out.
 */
package li.yapp.sdk.features.ar.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YLARCoreAugmentedImageViewModel_Factory_Impl implements YLARCoreAugmentedImageViewModel.Factory {
  public final YLARCoreAugmentedImageViewModel_Factory delegateFactory;

  public YLARCoreAugmentedImageViewModel_Factory_Impl(YLARCoreAugmentedImageViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YLARCoreAugmentedImageViewModel create(String requestUrl) {
    // No state is kept, so every create call builds a separate view model for its URL.
    return delegateFactory.get(requestUrl);
  }

  public static Provider<YLARCoreAugmentedImageViewModel.Factory> create(YLARCoreAugmentedImageViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLARCoreAugmentedImageViewModel_Factory_Impl(delegateFactory));
  }

  public static Factory<YLARCoreAugmentedImageViewModel.Factory> createFactoryProvider(
      YLARCoreAugmentedImageViewModel_Factory delegateFactory) {
    // Same result as the static create, only typed as Factory; each call wraps one new Impl, and
    // that provider then returns the same Impl on every get.
    return InstanceFactory.create(new YLARCoreAugmentedImageViewModel_Factory_Impl(delegateFactory));
  }
}
