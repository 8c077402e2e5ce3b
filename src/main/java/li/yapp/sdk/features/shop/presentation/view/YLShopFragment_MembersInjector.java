/*
 * Fills the two dependency fields of a YLShopFragment: the
 * YLShopViewModel.ViewModelAssistedFactory and the GetApplicationDesignSettingsUseCase.
 * injectMembers takes one value from each provider and assigns them through the static setters,
 * assisted factory first. The fragment receives the assisted factory itself, not a YLShopViewModel
 * instance.
 */
package li.yapp.sdk.features.shop.presentation.view;

import javax.inject.Provider;

import dagger.MembersInjector;

import li.yapp.sdk.core.domain.usecase.GetApplicationDesignSettingsUseCase;
import li.yapp.sdk.features.shop.presentation.viewmodel.YLShopViewModel;

public final class YLShopFragment_MembersInjector implements MembersInjector<YLShopFragment> {
  public final Provider<YLShopViewModel.ViewModelAssistedFactory> assistedFactoryProvider;

  public final Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider;

  public YLShopFragment_MembersInjector(
      Provider<YLShopViewModel.ViewModelAssistedFactory> assistedFactoryProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    this.assistedFactoryProvider = assistedFactoryProvider;
    this.designSettingsUseCaseProvider = designSettingsUseCaseProvider;
  }

  public static MembersInjector<YLShopFragment> create(
      Provider<YLShopViewModel.ViewModelAssistedFactory> assistedFactoryProvider,
      Provider<GetApplicationDesignSettingsUseCase> designSettingsUseCaseProvider) {
    return new YLShopFragment_MembersInjector(assistedFactoryProvider, designSettingsUseCaseProvider);
  }

  @Override
  public void injectMembers(YLShopFragment instance) {
    // Providers are queried on every injection. Injecting the same fragment again replaces both
    // fields with the providers' current values.
    injectAssistedFactory(instance, assistedFactoryProvider.get());
    injectDesignSettingsUseCase(instance, designSettingsUseCaseProvider.get());
  }

  public static void injectAssistedFactory(YLShopFragment instance,
      YLShopViewModel.ViewModelAssistedFactory assistedFactory) {
    // Writes the field directly. It does not check for null and does not create any view model.
    instance.assistedFactory = assistedFactory;
  }

  public static void injectDesignSettingsUseCase(YLShopFragment instance,
      GetApplicationDesignSettingsUseCase designSettingsUseCase) {
    instance.designSettingsUseCase = designSettingsUseCase;
  }
}
