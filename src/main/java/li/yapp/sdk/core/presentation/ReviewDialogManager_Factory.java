/*
 * Builds ReviewDialogManager around a ReviewUseCase. get() resolves the use case from its provider
 * and passes it to newInstance. When that provider is a ReviewUseCase_Factory, each dialog manager
 * gets a newly built ReviewUseCase.
 */
package li.yapp.sdk.core.presentation;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.core.domain.usecase.ReviewUseCase;

public final class ReviewDialogManager_Factory implements Factory<ReviewDialogManager> {
  public final Provider<ReviewUseCase> reviewUseCaseProvider;

  public ReviewDialogManager_Factory(Provider<ReviewUseCase> reviewUseCaseProvider) {
    this.reviewUseCaseProvider = reviewUseCaseProvider;
  }

  @Override
  public ReviewDialogManager get() {
    return newInstance(reviewUseCaseProvider.get());
  }

  public static ReviewDialogManager_Factory create(
      Provider<ReviewUseCase> reviewUseCaseProvider) {
    return new ReviewDialogManager_Factory(reviewUseCaseProvider);
  }

  public static ReviewDialogManager newInstance(ReviewUseCase reviewUseCase) {
    return new ReviewDialogManager(reviewUseCase);
  }
}
