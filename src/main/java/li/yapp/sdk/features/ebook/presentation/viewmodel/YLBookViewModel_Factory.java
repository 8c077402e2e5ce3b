/*
 * Provides YLBookViewModel instances without caller arguments. Each get draws a YLBookUseCase from
 * the provider and builds a new view model through newInstance.
 */
package li.yapp.sdk.features.ebook.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.ebook.domain.usecase.YLBookUseCase;

public final class YLBookViewModel_Factory implements Factory {
    public final Provider<YLBookUseCase> useCaseProvider;

    public YLBookViewModel_Factory(Provider<YLBookUseCase> provider) {
        useCaseProvider = provider;
    }

    @Override
    public YLBookViewModel get() {
        // A new view model is created on every call; only the provider decides whether the use
        // case is shared.
        return newInstance(useCaseProvider.get());
    }

    public static YLBookViewModel_Factory create(Provider<YLBookUseCase> provider) {
        return new YLBookViewModel_Factory(provider);
    }

    public static YLBookViewModel newInstance(YLBookUseCase yLBookUseCase) {
        return new YLBookViewModel(yLBookUseCase);
    }
}
