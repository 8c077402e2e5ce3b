/*
 * Builds ScrollMenuFragmentViewModel objects for Dagger from two stored providers. Each get() call
 * asks both providers for an Application and a GetScrollMenuDataUseCase, then passes them to the
 * constructor through newInstance. create() wraps a pair of providers in a new factory.
 * newInstance can also be called directly with ready values, skipping the providers.
 */
package li.yapp.sdk.features.scrollmenu.presentation.viewmodel;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

import li.yapp.sdk.features.scrollmenu.domain.usecase.GetScrollMenuDataUseCase;

public final class ScrollMenuFragmentViewModel_Factory implements Factory {
  public final Provider<Application> applicationProvider;

  public final Provider<GetScrollMenuDataUseCase> getScrollMenuDataUseCaseProvider;

  public ScrollMenuFragmentViewModel_Factory(Provider<Application> applicationProvider,
      Provider<GetScrollMenuDataUseCase> getScrollMenuDataUseCaseProvider) {
    this.applicationProvider = applicationProvider;
    this.getScrollMenuDataUseCaseProvider = getScrollMenuDataUseCaseProvider;
  }

  @Override
  public ScrollMenuFragmentViewModel get() {
    // Both providers are asked again on every call. Whether the same use case is shared across
    // view models therefore depends on how its provider is scoped, not on this factory.
    return newInstance(applicationProvider.get(), getScrollMenuDataUseCaseProvider.get());
  }

  public static ScrollMenuFragmentViewModel_Factory create(
      Provider<Application> applicationProvider,
      Provider<GetScrollMenuDataUseCase> getScrollMenuDataUseCaseProvider) {
    return new ScrollMenuFragmentViewModel_Factory(applicationProvider, getScrollMenuDataUseCaseProvider);
  }

  public static ScrollMenuFragmentViewModel newInstance(Application application,
      GetScrollMenuDataUseCase getScrollMenuDataUseCase) {
    return new ScrollMenuFragmentViewModel(application, getScrollMenuDataUseCase);
  }
}
