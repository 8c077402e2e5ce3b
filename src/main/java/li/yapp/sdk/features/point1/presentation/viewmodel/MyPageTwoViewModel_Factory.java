/*
 * Assisted factory core for MyPageTwoViewModel. It is not a Dagger Factory, because get needs the
 * caller's functionId, which the dependency graph cannot supply. The use case comes from its
 * provider on each get, and newInstance pairs it with the id.
 */
package li.yapp.sdk.features.point1.presentation.viewmodel;

import javax.inject.Provider;

import li.yapp.sdk.features.point1.domain.PointCard1UseCase;

public final class MyPageTwoViewModel_Factory {
    public final Provider<PointCard1UseCase> useCaseProvider;

    public MyPageTwoViewModel_Factory(Provider<PointCard1UseCase> provider) {
        this.useCaseProvider = provider;
    }

    public MyPageTwoViewModel get(String functionId) {
        // The use case is resolved per call, so two view models built for different ids may still
        // share one use case if its binding is scoped.
        return newInstance(functionId, this.useCaseProvider.get());
    }

    public static MyPageTwoViewModel_Factory create(Provider<PointCard1UseCase> provider) {
        return new MyPageTwoViewModel_Factory(provider);
    }

    public static MyPageTwoViewModel newInstance(String functionId, PointCard1UseCase pointCard1UseCase) {
        return new MyPageTwoViewModel(functionId, pointCard1UseCase);
    }
}
