/*
 * Injects a Gson instance and the design-settings use case into TabWebViewFragment's fields.
 * injectMembers reads each provider once per call and assigns the values through the static
 * helpers, which can also be called directly with ready values.
 */
package li.yapp.sdk.features.webview.presentation.view;

import javax.inject.Provider;

import com.google.gson.Gson;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

public final class TabWebViewFragment_MembersInjector implements dagger.MembersInjector<TabWebViewFragment> {
  public final Provider<Gson> gsonProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public TabWebViewFragment_MembersInjector(Provider<Gson> gsonProvider,
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static dagger.MembersInjector<TabWebViewFragment> create(Provider<Gson> gsonProvider,
      Provider<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    // Only stores the providers; nothing is requested until injectMembers.
    return new TabWebViewFragment_MembersInjector(gsonProvider, applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(TabWebViewFragment instance) {
    // Gson is assigned before the use case, and each provider is asked again on every injection.
    injectGson(instance, gsonProvider.get());
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  public static void injectGson(TabWebViewFragment instance, Gson gson) {
    // Plain field assignment, so the field must be accessible from this package.
    instance.gson = gson;
  }

  public static void injectApplicationDesignSettingsUseCase(TabWebViewFragment instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
