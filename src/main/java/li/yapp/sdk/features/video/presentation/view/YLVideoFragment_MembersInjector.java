/*
 * Fills the two injectable fields of YLVideoFragment, the design-settings use case and the router,
 * from providers held since construction. injectMembers fetches a value from each provider and
 * writes it straight to the field through the static helpers. Each helper can also be called alone
 * to set one field. Design settings are written first, then the router.
 */
package li.yapp.sdk.features.video.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.core.presentation.Router;

public final class YLVideoFragment_MembersInjector implements MembersInjector<YLVideoFragment> {
  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public final Provider<Router> routerProvider;

  public YLVideoFragment_MembersInjector(
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider,
      Provider<Router> routerProvider) {
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
    this.routerProvider = routerProvider;
  }

  public static MembersInjector<YLVideoFragment> create(
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider,
      Provider<Router> routerProvider) {
    return new YLVideoFragment_MembersInjector(applicationDesignSettingsUseCaseProvider, routerProvider);
  }

  @Override
  public void injectMembers(YLVideoFragment instance) {
    // Both providers are asked again on every call, so each injected fragment gets whatever the
    // providers return at that time.
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static void injectApplicationDesignSettingsUseCase(YLVideoFragment instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    // Plain field write. The field must be visible from this package, and nothing checks for null.
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }

  public static void injectRouter(YLVideoFragment instance, Router router) {
    instance.router = router;
  }
}
