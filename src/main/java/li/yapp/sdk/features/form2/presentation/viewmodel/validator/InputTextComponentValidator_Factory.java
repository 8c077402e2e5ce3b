/*
 * Dagger factory that builds an InputTextComponentValidator from an Application provider. It
 * defers resolving the application until get, and create returns a new factory around the
 * provider.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InputTextComponentValidator_Factory implements Factory<InputTextComponentValidator> {
  public final Provider<Application> applicationProvider;

  public InputTextComponentValidator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call resolves the provider again and creates a new validator; newInstance builds one
   * directly from an application already available.
   */
  @Override
  public InputTextComponentValidator get() {
    return newInstance(applicationProvider.get());
  }

  public static InputTextComponentValidator_Factory create(
      Provider<Application> applicationProvider) {
    return new InputTextComponentValidator_Factory(applicationProvider);
  }

  public static InputTextComponentValidator newInstance(Application application) {
    return new InputTextComponentValidator(application);
  }
}
