/*
 * Builds HomeViewModel instances that mix caller arguments with an injected dependency: the three
 * strings come from each get call, and the AnimationLayoutUseCase is taken from the provider on
 * every call.
 */
package li.yapp.sdk.features.animationlayout.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase;

public final class HomeViewModel_Factory {
    public final Provider<AnimationLayoutUseCase> useCaseProvider;

    public HomeViewModel_Factory(Provider<AnimationLayoutUseCase> provider) {
        this.useCaseProvider = provider;
    }

    public HomeViewModel get(String functionId, String animationId, String sku) {
        // The use case is fetched per call, so sharing it between ViewModels depends on the
        // provider's scope.
        return newInstance(functionId, animationId, sku, this.useCaseProvider.get());
    }

    public static HomeViewModel_Factory create(Provider<AnimationLayoutUseCase> provider) {
        return new HomeViewModel_Factory(provider);
    }

    public static HomeViewModel newInstance(String functionId, String animationId, String sku, AnimationLayoutUseCase animationLayoutUseCase) {
        return new HomeViewModel(functionId, animationId, sku, animationLayoutUseCase);
    }
}
