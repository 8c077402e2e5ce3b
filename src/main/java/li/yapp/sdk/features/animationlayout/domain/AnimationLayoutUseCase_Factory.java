/*
 * Builds AnimationLayoutUseCase instances for Dagger. Each call to get takes a repository from the
 * injected provider and hands it to newInstance, which calls the use case constructor.
 */
package li.yapp.sdk.features.animationlayout.domain;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.animationlayout.data.AnimationLayoutRepository;

public final class AnimationLayoutUseCase_Factory implements Factory {
    public final Provider<AnimationLayoutRepository> repositoryProvider;

    public AnimationLayoutUseCase_Factory(Provider<AnimationLayoutRepository> provider) {
        this.repositoryProvider = provider;
    }

    @Override
    public AnimationLayoutUseCase get() {
        // A new use case is built on every call. Whether the repository is shared depends only on
        // how the provider is scoped.
        return newInstance(this.repositoryProvider.get());
    }

    public static AnimationLayoutUseCase_Factory create(Provider<AnimationLayoutRepository> provider) {
        return new AnimationLayoutUseCase_Factory(provider);
    }

    /**
     * This static path lets callers build the use case with a repository they already hold,
     * without going through a provider.
     */
    public static AnimationLayoutUseCase newInstance(AnimationLayoutRepository animationLayoutRepository) {
        return new AnimationLayoutUseCase(animationLayoutRepository);
    }
}
