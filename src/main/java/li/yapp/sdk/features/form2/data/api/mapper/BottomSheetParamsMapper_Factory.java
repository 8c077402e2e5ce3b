/*
 * Supplies BottomSheetParamsMapper instances built from the Application obtained through a
 * provider. A new mapper is created on every get(); nothing is cached in this factory.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BottomSheetParamsMapper_Factory implements Factory<BottomSheetParamsMapper> {
  public final Provider<Application> applicationProvider;

  public BottomSheetParamsMapper_Factory(Provider<Application> applicationProvider) {
    this.applicationProvider = applicationProvider;
  }

  @Override
  public BottomSheetParamsMapper get() {
    return newInstance(applicationProvider.get());
  }

  public static BottomSheetParamsMapper_Factory create(
      Provider<Application> applicationProvider) {
    return new BottomSheetParamsMapper_Factory(applicationProvider);
  }

  /**
   * Lets callers with an Application at hand build the mapper without any provider.
   */
  public static BottomSheetParamsMapper newInstance(Application application) {
    return new BottomSheetParamsMapper(application);
  }
}
