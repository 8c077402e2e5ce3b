/*
 * Builds YappliReviewDialogViewModel from an injected ReviewUseCase provider and a
 * ReviewTrigger.Type that the caller supplies for each instance. Because get() needs that runtime
 * argument, this class cannot implement Dagger's no-argument Factory; the assisted factory
 * implementation calls get(trigger) each time it creates a view model.
 */
package li.yapp.sdk.core.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.domain.usecase.ReviewUseCase;

public final class YappliReviewDialogViewModel_Factory  {
    public final Provider<ReviewUseCase> reviewUseCase;

    public YappliReviewDialogViewModel_Factory(Provider<ReviewUseCase> reviewUseCase) {
        this.reviewUseCase = reviewUseCase;
    }

    public YappliReviewDialogViewModel get(ReviewTrigger.Type trigger) {
        // The use case is resolved freshly on each call, and the trigger is passed through
        // unchanged.
        return newInstance(reviewUseCase.get(), trigger);
    }

    public static YappliReviewDialogViewModel_Factory create(Provider<ReviewUseCase> reviewUseCase) {
        return new YappliReviewDialogViewModel_Factory(reviewUseCase);
    }

    public static YappliReviewDialogViewModel newInstance(ReviewUseCase injectedUseCase, ReviewTrigger.Type trigger) {
        return new YappliReviewDialogViewModel(injectedUseCase, trigger);
    }
}
