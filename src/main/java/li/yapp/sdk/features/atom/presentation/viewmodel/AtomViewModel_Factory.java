/*
 * Builds AtomViewModel instances from a page id supplied by the caller plus six injected
 * collaborators. The constructor, or the static create, stores one Provider for each collaborator
 * in a final field. get(pageId) pulls a value from every provider and passes everything to
 * newInstance, which calls the AtomViewModel constructor with the page id first. Only the provider
 * fields are kept, so one factory can serve any number of page ids. AtomViewModel_Factory_Impl
 * wraps this class to expose it as AtomViewModel.Factory.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel;

import javax.inject.Provider;

import java.util.Map;

import li.yapp.sdk.BaseApplication;
import li.yapp.sdk.analytics.AnalyticsManager;
import li.yapp.sdk.core.presentation.LocationManager;
import li.yapp.sdk.core.presentation.Router;
import li.yapp.sdk.features.atom.domain.entity.AtomObject;
import li.yapp.sdk.features.atom.domain.usecase.FetchPageUseCase;
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper;

public final class AtomViewModel_Factory {
  public final Provider<BaseApplication> applicationProvider;

  public final Provider<Router> routerProvider;

  public final Provider<AnalyticsManager> analyticsManagerProvider;

  public final Provider<FetchPageUseCase> fetchPageUseCaseProvider;

  /**
   * The map's values are Providers keyed by AtomObject subclass, so getting the map builds no
   * ViewBlueprintMapper by itself.
   */
  public final Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider;

  public final Provider<LocationManager.Factory> locationManagerFactoryProvider;

  public AtomViewModel_Factory(Provider<BaseApplication> applicationProvider,
      Provider<Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FetchPageUseCase> fetchPageUseCaseProvider,
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider,
      Provider<LocationManager.Factory> locationManagerFactoryProvider) {
    this.applicationProvider = applicationProvider;
    this.routerProvider = routerProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
    this.fetchPageUseCaseProvider = fetchPageUseCaseProvider;
    this.blueprintMapsProvider = blueprintMapsProvider;
    this.locationManagerFactoryProvider = locationManagerFactoryProvider;
  }

  /**
   * All six providers are read again on every call, in argument order, and pageId is passed
   * through unchanged. Because this takes an argument, the class cannot itself be a plain
   * Provider.
   */
  public AtomViewModel get(String pageId) {
    return newInstance(pageId, applicationProvider.get(), routerProvider.get(), analyticsManagerProvider.get(), fetchPageUseCaseProvider.get(), blueprintMapsProvider.get(), locationManagerFactoryProvider.get());
  }

  /**
   * Works like the constructor and returns a new factory on each call rather than a shared one.
   */
  public static AtomViewModel_Factory create(Provider<BaseApplication> applicationProvider,
      Provider<Router> routerProvider, Provider<AnalyticsManager> analyticsManagerProvider,
      Provider<FetchPageUseCase> fetchPageUseCaseProvider,
      Provider<Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>>> blueprintMapsProvider,
      Provider<LocationManager.Factory> locationManagerFactoryProvider) {
    return new AtomViewModel_Factory(applicationProvider, routerProvider, analyticsManagerProvider, fetchPageUseCaseProvider, blueprintMapsProvider, locationManagerFactoryProvider);
  }

  /**
   * Takes values that are already resolved, so no provider is touched here; the argument order
   * must match the AtomViewModel constructor.
   */
  public static AtomViewModel newInstance(String pageId, BaseApplication application, Router router,
      AnalyticsManager analyticsManager, FetchPageUseCase fetchPageUseCase,
      Map<Class<? extends AtomObject>, Provider<ViewBlueprintMapper>> blueprintMaps,
      LocationManager.Factory locationManagerFactory) {
    return new AtomViewModel(pageId, application, router, analyticsManager, fetchPageUseCase, blueprintMaps, locationManagerFactory);
  }
}
