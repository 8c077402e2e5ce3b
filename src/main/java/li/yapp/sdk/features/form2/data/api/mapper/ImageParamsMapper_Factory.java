/*
 * Supplies ImageParamsMapper instances, each built from the Application that the provider returns
 * at get() time; nothing is cached by the factory.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ImageParamsMapper_Factory implements Factory<ImageParamsMapper> {
  public final Provider<Application> applicationProvider;

  public ImageParamsMapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public ImageParamsMapper get() {
    return newInstance(applicationProvider.get());
  }

  public static ImageParamsMapper_Factory create(Provider<Application> applicationProvider) {
    return new ImageParamsMapper_Factory(applicationProvider);
  }

  /**
   * Direct construction path for callers already holding the Application.
   */
  public static ImageParamsMapper newInstance(Application application) {
    return new ImageParamsMapper(application);
  }
}
