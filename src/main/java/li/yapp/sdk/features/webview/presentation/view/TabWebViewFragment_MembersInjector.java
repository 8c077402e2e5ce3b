package li.yapp.sdk.features.webview.presentation.view;

import bl.a_2;

import com.google.gson.Gson;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;

/**
 * Sets the gson and design-settings fields on a TabWebViewFragment, pulling each value from its
 * provider at injection time.
 */
public final class TabWebViewFragment_MembersInjector implements tj.b_2<TabWebViewFragment> {
  public final a_2<Gson> gsonProvider;

  public final a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider;

  public TabWebViewFragment_MembersInjector(a_2<Gson> gsonProvider,
      a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    this.gsonProvider = gsonProvider;
    this.applicationDesignSettingsUseCaseProvider = applicationDesignSettingsUseCaseProvider;
  }

  public static tj.b_2<TabWebViewFragment> create(a_2<Gson> gsonProvider,
      a_2<GetApplicationDesignSettingsUseCase> applicationDesignSettingsUseCaseProvider) {
    return new TabWebViewFragment_MembersInjector(gsonProvider, applicationDesignSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(TabWebViewFragment instance) {
    // Each call fetches fresh values from the providers, so whether the same instance comes back
    // depends on how they are scoped.
    injectGson(instance, gsonProvider.get());
    injectApplicationDesignSettingsUseCase(instance, applicationDesignSettingsUseCaseProvider.get());
  }

  /**
   * Static so the field can be set directly, bypassing a provider.
   */
  public static void injectGson(TabWebViewFragment instance, Gson gson) {
    instance.gson = gson;
  }

  public static void injectApplicationDesignSettingsUseCase(TabWebViewFragment instance,
      GetApplicationDesignSettingsUseCase applicationDesignSettingsUseCase) {
    instance.applicationDesignSettingsUseCase = applicationDesignSettingsUseCase;
  }
}
