/*
 * Builds BottomSheetShopParamsMapper from the Application and a BottomSheetParamsMapper, both
 * resolved through providers when get() runs. A new shop mapper comes from every call, and whether
 * it reuses the same BottomSheetParamsMapper as other mappers depends on that provider's scope.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class BottomSheetShopParamsMapper_Factory implements Factory<BottomSheetShopParamsMapper> {
  public final Provider<Application> applicationProvider;

  public final Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

  public BottomSheetShopParamsMapper_Factory(Provider<Application> applicationProvider,
      Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.bottomSheetParamsMapperProvider = bottomSheetParamsMapperProvider;
  }

  @Override
  public BottomSheetShopParamsMapper get() {
    // Application is fetched first, then the bottom-sheet mapper, following Java's left-to-right
    // argument evaluation.
    return newInstance(applicationProvider.get(), bottomSheetParamsMapperProvider.get());
  }

  public static BottomSheetShopParamsMapper_Factory create(Provider<Application> applicationProvider,
      Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider) {
    return new BottomSheetShopParamsMapper_Factory(applicationProvider, bottomSheetParamsMapperProvider);
  }

  /**
   * Parameter order mirrors the constructor and must stay in step with it.
   */
  public static BottomSheetShopParamsMapper newInstance(Application application,
      BottomSheetParamsMapper bottomSheetParamsMapper) {
    return new BottomSheetShopParamsMapper(application, bottomSheetParamsMapper);
  }
}
