/*
 * Implements the view model's ViewModelAssistedFactory by forwarding each create(trigger) call to
 * YappliReviewDialogViewModel_Factory.get. That call resolves the ReviewUseCase provider and
 * builds a new view model for the given trigger. The static methods wrap a new implementation in
 * an InstanceFactory, so every get() on the returned provider yields that same implementation
 * object.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;

public final class YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl implements YappliReviewDialogViewModel.ViewModelAssistedFactory {
  public final YappliReviewDialogViewModel_Factory factory;

  public YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(YappliReviewDialogViewModel_Factory factory) {
    this.factory = factory;
  }

  @Override
  public YappliReviewDialogViewModel create(ReviewTrigger.Type trigger) {
    return factory.get(trigger);
  }

  /**
   * This static overload takes the underlying factory rather than a trigger, so it does not clash
   * with the instance create.
   */
  public static Provider<YappliReviewDialogViewModel.ViewModelAssistedFactory> create(
      YappliReviewDialogViewModel_Factory factory) {
    return InstanceFactory.create(new YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(factory));
  }

  /**
   * Builds the same wrapper as create(factory) but returns it typed as a Factory instead of a
   * Provider.
   */
  public static Factory<YappliReviewDialogViewModel.ViewModelAssistedFactory> createFactoryProvider(
      YappliReviewDialogViewModel_Factory factory) {
    return InstanceFactory.create(new YappliReviewDialogViewModel_ViewModelAssistedFactory_Impl(factory));
  }
}
