/*
 * Supplies InputTextParamsMapper instances built from the Application returned by the provider.
 * Each get() creates a new mapper unless the provider handed to create is scoped.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InputTextParamsMapper_Factory implements Factory<InputTextParamsMapper> {
  public final Provider<Application> applicationProvider;

  public InputTextParamsMapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public InputTextParamsMapper get() {
    return newInstance(applicationProvider.get());
  }

  public static InputTextParamsMapper_Factory create(Provider<Application> applicationProvider) {
    return new InputTextParamsMapper_Factory(applicationProvider);
  }

  /**
   * Builds the mapper straight from a resolved Application.
   */
  public static InputTextParamsMapper newInstance(Application application) {
    return new InputTextParamsMapper(application);
  }
}
