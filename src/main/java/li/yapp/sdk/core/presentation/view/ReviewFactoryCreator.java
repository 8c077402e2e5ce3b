/*
 * Function that takes the assisted factory of the review dialog view model and calls its create
 * with the trigger type captured at construction, returning whatever the factory creates.
 */
package li.yapp.sdk.core.presentation.view;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.domain.entity.ReviewTrigger;
import li.yapp.sdk.core.presentation.viewmodel.YappliReviewDialogViewModel;

/**
 * ViewModelFactoryの生成用.
 *
 * @property triggerType ViewModelに設定するTrigger種別
 */
public final class ReviewFactoryCreator extends Lambda<Object> implements Function1<YappliReviewDialogViewModel.ViewModelAssistedFactory, Object> {
    public final ReviewTrigger.Type triggerType;

    public ReviewFactoryCreator(ReviewTrigger.Type triggerType_) {
        super(1);
        triggerType = triggerType_;
    }

    @Override
    public final Object invoke(YappliReviewDialogViewModel.ViewModelAssistedFactory factory) {
        // A null factory is rejected here with an exception before create is called.
        Intrinsics.checkNotNullParameter(factory, "it");
        return factory.create(triggerType);
    }
}
