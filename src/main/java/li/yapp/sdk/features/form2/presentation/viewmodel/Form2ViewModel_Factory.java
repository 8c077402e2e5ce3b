/*
 * Builds Form2ViewModel instances for Dagger from nine providers, one per constructor argument:
 * the application, the text, select and date validators, the form repository, the autocomplete and
 * location repositories, the default manager and the cookie manager. create wraps the providers in
 * a factory. get pulls one value from each provider and hands them to newInstance, which calls the
 * constructor directly, so the same argument order runs through all three. Whether two view models
 * share a dependency depends on how each provider is scoped, not on this factory.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel;

import android.app.Application;
import android.webkit.CookieManager;

import javax.inject.Provider;
import dagger.internal.Factory;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.data.LocationRepository;
import li.yapp.sdk.core.data.WebFormAutoCompleteRepository;
import li.yapp.sdk.features.form2.data.Form2Repository;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputDateComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputSelectComponentValidator;
import li.yapp.sdk.features.form2.presentation.viewmodel.validator.InputTextComponentValidator;

/**
 * {@link Form2ViewModel} 実装のファクトリクラス
 */
public final class Form2ViewModel_Factory implements Factory<Form2ViewModel> {
  /**
   * The providers are held unresolved; nothing is fetched from them until get runs, so building
   * the factory creates no dependency.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<InputTextComponentValidator> inputTextValidatorProvider;

  public final Provider<InputSelectComponentValidator> inputSelectValidatorProvider;

  public final Provider<InputDateComponentValidator> inputDateValidatorProvider;

  public final Provider<Form2Repository> form2RepositoryProvider;

  public final Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider;

  public final Provider<LocationRepository> locationRepositoryProvider;

  public final Provider<YLDefaultManager> yLDefaultManagerProvider;

  public final Provider<CookieManager> cookieManagerProvider;

  /**
   * Each provider is stored exactly as given with no null check, so a null provider only fails
   * later when get calls it.
   */
  public Form2ViewModel_Factory(Provider<Application> applicationProvider,
      Provider<InputTextComponentValidator> inputTextValidatorProvider,
      Provider<InputSelectComponentValidator> inputSelectValidatorProvider,
      Provider<InputDateComponentValidator> inputDateValidatorProvider,
      Provider<Form2Repository> form2RepositoryProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<YLDefaultManager> yLDefaultManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    this.applicationProvider = applicationProvider;
    this.inputTextValidatorProvider = inputTextValidatorProvider;
    this.inputSelectValidatorProvider = inputSelectValidatorProvider;
    this.inputDateValidatorProvider = inputDateValidatorProvider;
    this.form2RepositoryProvider = form2RepositoryProvider;
    this.webFormAutoCompleteRepositoryProvider = webFormAutoCompleteRepositoryProvider;
    this.locationRepositoryProvider = locationRepositoryProvider;
    this.yLDefaultManagerProvider = yLDefaultManagerProvider;
    this.cookieManagerProvider = cookieManagerProvider;
  }

  /**
   * Every call asks each provider again and constructs a new Form2ViewModel, so the factory itself
   * caches nothing; providers are resolved left to right in constructor order.
   */
  @Override
  public Form2ViewModel get() {
    return newInstance(applicationProvider.get(), inputTextValidatorProvider.get(), inputSelectValidatorProvider.get(), inputDateValidatorProvider.get(), form2RepositoryProvider.get(), webFormAutoCompleteRepositoryProvider.get(), locationRepositoryProvider.get(), yLDefaultManagerProvider.get(), cookieManagerProvider.get());
  }

  /**
   * Only wraps the providers, returning a fresh factory on each call without resolving anything.
   */
  public static Form2ViewModel_Factory create(Provider<Application> applicationProvider,
      Provider<InputTextComponentValidator> inputTextValidatorProvider,
      Provider<InputSelectComponentValidator> inputSelectValidatorProvider,
      Provider<InputDateComponentValidator> inputDateValidatorProvider,
      Provider<Form2Repository> form2RepositoryProvider,
      Provider<WebFormAutoCompleteRepository> webFormAutoCompleteRepositoryProvider,
      Provider<LocationRepository> locationRepositoryProvider,
      Provider<YLDefaultManager> yLDefaultManagerProvider,
      Provider<CookieManager> cookieManagerProvider) {
    return new Form2ViewModel_Factory(applicationProvider, inputTextValidatorProvider, inputSelectValidatorProvider, inputDateValidatorProvider, form2RepositoryProvider, webFormAutoCompleteRepositoryProvider, locationRepositoryProvider, yLDefaultManagerProvider, cookieManagerProvider);
  }

  /**
   * Builds the view model from already-resolved values, bypassing the providers, so a caller
   * holding concrete dependencies can create one without any Provider.
   */
  public static Form2ViewModel newInstance(Application application,
      InputTextComponentValidator inputTextValidator,
      InputSelectComponentValidator inputSelectValidator,
      InputDateComponentValidator inputDateValidator, Form2Repository form2Repository,
      WebFormAutoCompleteRepository webFormAutoCompleteRepository,
      LocationRepository locationRepository, YLDefaultManager yLDefaultManager,
      CookieManager cookieManager) {
    return new Form2ViewModel(application, inputTextValidator, inputSelectValidator, inputDateValidator, form2Repository, webFormAutoCompleteRepository, locationRepository, yLDefaultManager, cookieManager);
  }
}
