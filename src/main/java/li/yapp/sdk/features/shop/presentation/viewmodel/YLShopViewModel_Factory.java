/*
 * Builds shop view models from three providers plus one string that the caller supplies at
 * creation time. get draws the application, shop use case and favorite use case from their
 * providers on each call and passes them with the string to newInstance, which calls the
 * constructor directly.
 */
package li.yapp.sdk.features.shop.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import li.yapp.sdk.features.favorite.domain.usecase.FavoriteUseCase;
import li.yapp.sdk.features.shop.domain.usecase.YLShopUseCase;

public final class YLShopViewModel_Factory {
    public final Provider<Application> applicationProvider;
    public final Provider<FavoriteUseCase> favoriteUseCaseProvider;
    public final Provider<YLShopUseCase> ylShopUseCaseProvider;

    /**
     * Arguments arrive as application, shop use case, favorite use case, and each field is set
     * from its matching argument.
     */
    public YLShopViewModel_Factory(Provider<Application> provider, Provider<YLShopUseCase> provider2, Provider<FavoriteUseCase> provider3) {
        this.applicationProvider = provider;
        this.ylShopUseCaseProvider = provider2;
        this.favoriteUseCaseProvider = provider3;
    }

    /**
     * The string is not stored by the factory, so each call can build a view model for a different
     * value.
     */
    public YLShopViewModel get(String str) {
        return newInstance(this.applicationProvider.get(), this.ylShopUseCaseProvider.get(), this.favoriteUseCaseProvider.get(), str);
    }

    public static YLShopViewModel_Factory create(Provider<Application> provider, Provider<YLShopUseCase> provider2, Provider<FavoriteUseCase> provider3) {
        return new YLShopViewModel_Factory(provider, provider2, provider3);
    }

    public static YLShopViewModel newInstance(Application application, YLShopUseCase yLShopUseCase, FavoriteUseCase favoriteUseCase, String str) {
        return new YLShopViewModel(application, yLShopUseCase, favoriteUseCase, str);
    }
}
