package li.yapp.sdk.features.animationlayout.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.animationlayout.domain.AnimationLayoutUseCase;

public final class HomeViewModel_Factory {
    public final Provider<AnimationLayoutUseCase> useCaseProvider;

    public HomeViewModel_Factory(Provider<AnimationLayoutUseCase> provider) {
        this.useCaseProvider = provider;
    }

    /**
     * The three strings are caller-supplied per instance; only the use case comes from the
     * provider, fetched on every call.
     */
    public HomeViewModel get(String str, String str2, String str3) {
        return newInstance(str, str2, str3, this.useCaseProvider.get());
    }

    public static HomeViewModel_Factory create(Provider<AnimationLayoutUseCase> provider) {
        return new HomeViewModel_Factory(provider);
    }

    /**
     * Argument order matches the HomeViewModel constructor: three strings, then the use case.
     */
    public static HomeViewModel newInstance(String str, String str2, String str3, AnimationLayoutUseCase animationLayoutUseCase) {
        return new HomeViewModel(str, str2, str3, animationLayoutUseCase);
    }
}
