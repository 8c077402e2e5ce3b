/*
 * Supplies YLDrasaTraViewModel objects through a Dagger Factory. get resolves the application and
 * use case providers, and newInstance calls the view model constructor with them. The static
 * create and newInstance allow building the factory, or a view model from existing values,
 * directly.
 */
package li.yapp.sdk.features.news.presentation.viewmodel;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.features.news.domain.usecase.YLDrasaTraUseCase;

/**
 * Builds YLDrasaTraViewModel from an application provider and a use case provider, and gives a new
 * view model on every call to get.
 */
public final class YLDrasaTraViewModel_Factory implements Factory {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<YLDrasaTraUseCase> useCaseProvider;

  public YLDrasaTraViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<YLDrasaTraUseCase> useCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.useCaseProvider = useCaseProvider;
  }

  @Override
  public YLDrasaTraViewModel get() {
    // Each view model gets whatever use case its provider returns at this call. If that provider
    // builds a new use case on each get, every view model gets its own.
    return newInstance(applicationProvider.get(), useCaseProvider.get());
  }

  public static YLDrasaTraViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<YLDrasaTraUseCase> useCaseProvider) {
    return new YLDrasaTraViewModel_Factory(applicationProvider, useCaseProvider);
  }

  public static YLDrasaTraViewModel newInstance(BaseApplication application,
      YLDrasaTraUseCase ylDrasaTraUseCase) {
    return new YLDrasaTraViewModel(application, ylDrasaTraUseCase);
  }
}
