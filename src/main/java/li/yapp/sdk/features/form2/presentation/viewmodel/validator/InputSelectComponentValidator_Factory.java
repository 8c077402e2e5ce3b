/*
 * Dagger factory that builds an InputSelectComponentValidator from an Application provider. The
 * application is resolved only inside get, and create just wraps the provider in a new factory.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InputSelectComponentValidator_Factory implements Factory<InputSelectComponentValidator> {
  public final Provider<Application> applicationProvider;

  public InputSelectComponentValidator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Each call fetches the application afresh and constructs a new validator; newInstance lets a
   * caller that already holds an application skip the provider.
   */
  @Override
  public InputSelectComponentValidator get() {
    return newInstance(applicationProvider.get());
  }

  public static InputSelectComponentValidator_Factory create(
      Provider<Application> applicationProvider) {
    return new InputSelectComponentValidator_Factory(applicationProvider);
  }

  public static InputSelectComponentValidator newInstance(Application application) {
    return new InputSelectComponentValidator(application);
  }
}
