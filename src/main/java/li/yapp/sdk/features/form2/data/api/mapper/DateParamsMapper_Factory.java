/*
 * Supplies DateParamsMapper instances, each created from the Application that the provider returns
 * when get() is called. No state is kept beyond the provider itself.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class DateParamsMapper_Factory implements Factory<DateParamsMapper> {
  public final Provider<Application> applicationProvider;

  public DateParamsMapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public DateParamsMapper get() {
    return newInstance(applicationProvider.get());
  }

  public static DateParamsMapper_Factory create(Provider<Application> applicationProvider) {
    return new DateParamsMapper_Factory(applicationProvider);
  }

  /**
   * Builds the mapper directly from an Application without a provider.
   */
  public static DateParamsMapper newInstance(Application application) {
    return new DateParamsMapper(application);
  }
}
