/*
 * Adapts YLPhotoDetailViewModel_Factory to the YLPhotoDetailViewModel.Factory interface, so
 * callers supply only itemId and name. Both static methods wrap one new adapter in an
 * InstanceFactory, whose get returns that same adapter every time. The two methods differ only in
 * their declared return type, Provider or Factory.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YLPhotoDetailViewModel_Factory_Impl implements YLPhotoDetailViewModel.Factory {
  public final YLPhotoDetailViewModel_Factory delegateFactory;

  public YLPhotoDetailViewModel_Factory_Impl(YLPhotoDetailViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YLPhotoDetailViewModel create(String itemId, String name) {
    // Forwards both strings unchanged; the use case lookup happens inside the delegate.
    return delegateFactory.get(itemId, name);
  }

  public static Provider<YLPhotoDetailViewModel.Factory> create(
      YLPhotoDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPhotoDetailViewModel_Factory_Impl(delegateFactory));
  }

  public static Factory<YLPhotoDetailViewModel.Factory> createFactoryProvider(
      YLPhotoDetailViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPhotoDetailViewModel_Factory_Impl(delegateFactory));
  }
}
