/*
 * Adapts YLPointCardViewModel_Factory to the YLPointCardViewModel.Factory interface, so callers
 * can ask for a view model with only the three runtime arguments. The instance create method
 * forwards to the delegate's get. Both static helpers wrap one new adapter in a Dagger
 * InstanceFactory, which hands back that same adapter on every get.
 */
package li.yapp.sdk.features.point2.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YLPointCardViewModel_Factory_Impl implements YLPointCardViewModel.Factory {
  public final YLPointCardViewModel_Factory delegateFactory;

  public YLPointCardViewModel_Factory_Impl(YLPointCardViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YLPointCardViewModel create(String shopName, boolean hidesRegistrationHistory,
      boolean hidesPromotionHistory) {
    return delegateFactory.get(shopName, hidesRegistrationHistory, hidesPromotionHistory);
  }

  public static Provider<YLPointCardViewModel.Factory> create(
      YLPointCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPointCardViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Same result as the Provider-returning create, typed as a Dagger Factory instead.
   */
  public static Factory<YLPointCardViewModel.Factory> createFactoryProvider(
      YLPointCardViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPointCardViewModel_Factory_Impl(delegateFactory));
  }
}
