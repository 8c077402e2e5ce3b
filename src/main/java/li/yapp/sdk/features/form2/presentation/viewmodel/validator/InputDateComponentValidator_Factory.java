/*
 * Dagger factory that builds an InputDateComponentValidator from an Application provider. It
 * resolves the application only when get is called, and create merely wraps the provider.
 */
package li.yapp.sdk.features.form2.presentation.viewmodel.validator;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class InputDateComponentValidator_Factory implements Factory<InputDateComponentValidator> {
  public final Provider<Application> applicationProvider;

  public InputDateComponentValidator_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  /**
   * Every call asks the provider again and returns a new validator; newInstance does the same from
   * an application already in hand.
   */
  @Override
  public InputDateComponentValidator get() {
    return newInstance(applicationProvider.get());
  }

  public static InputDateComponentValidator_Factory create(
      Provider<Application> applicationProvider) {
    return new InputDateComponentValidator_Factory(applicationProvider);
  }

  public static InputDateComponentValidator newInstance(Application application) {
    return new InputDateComponentValidator(application);
  }
}
