/*
 * Lets callers get a YLPhotoViewModel through the YLPhotoViewModel.Factory interface by passing
 * only itemId, with the use case lookup left to YLPhotoViewModel_Factory. The two static methods
 * build identical InstanceFactory wrappers around a fresh adapter, typed as Provider or Factory.
 */
package li.yapp.sdk.features.photo.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YLPhotoViewModel_Factory_Impl implements YLPhotoViewModel.Factory {
  public final YLPhotoViewModel_Factory delegateFactory;

  public YLPhotoViewModel_Factory_Impl(YLPhotoViewModel_Factory delegateFactory) {
    this.delegateFactory = delegateFactory;
  }

  @Override
  public YLPhotoViewModel create(String itemId) {
    // Each call yields a new view model, because the delegate constructs one per get.
    return delegateFactory.get(itemId);
  }

  public static Provider<YLPhotoViewModel.Factory> create(YLPhotoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPhotoViewModel_Factory_Impl(delegateFactory));
  }

  public static Factory<YLPhotoViewModel.Factory> createFactoryProvider(
      YLPhotoViewModel_Factory delegateFactory) {
    return InstanceFactory.create(new YLPhotoViewModel_Factory_Impl(delegateFactory));
  }
}
