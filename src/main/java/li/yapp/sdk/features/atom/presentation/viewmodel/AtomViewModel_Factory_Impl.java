/*
 * Adapts AtomViewModel_Factory to the AtomViewModel.Factory interface, and create(pageId) simply
 * forwards to the delegate's get. Both static methods wrap a new adapter in InstanceFactory, which
 * returns that same adapter on every get.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.InstanceFactory;
import dagger.internal.Factory;

public final class AtomViewModel_Factory_Impl implements AtomViewModel.Factory {
  public final AtomViewModel_Factory delegateFactory;

  public AtomViewModel_Factory_Impl(AtomViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public AtomViewModel create(String pageId) {
    return delegateFactory.get(pageId);
  }

  public static Provider<AtomViewModel.Factory> create(AtomViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AtomViewModel_Factory_Impl(delegateFactory));
  }

  /**
   * Gives the same result as create, but typed as Dagger's Factory instead of Provider.
   */
  public static Factory<AtomViewModel.Factory> createFactoryProvider(
      AtomViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new AtomViewModel_Factory_Impl(delegateFactory));
  }
}
