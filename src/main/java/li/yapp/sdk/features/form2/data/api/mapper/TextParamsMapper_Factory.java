/*
 * Supplies TextParamsMapper instances, each built from the Application obtained through the
 * provider when get() is called; the factory keeps no other state.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class TextParamsMapper_Factory implements Factory<TextParamsMapper> {
  public final Provider<Application> applicationProvider;

  public TextParamsMapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public TextParamsMapper get() {
    return newInstance(applicationProvider.get());
  }

  public static TextParamsMapper_Factory create(Provider<Application> applicationProvider) {
    return new TextParamsMapper_Factory(applicationProvider);
  }

  /**
   * Builds the mapper directly from a resolved Application.
   */
  public static TextParamsMapper newInstance(Application application) {
    return new TextParamsMapper(application);
  }
}
