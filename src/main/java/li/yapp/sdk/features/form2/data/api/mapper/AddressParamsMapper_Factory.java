/*
 * Builds AddressParamsMapper from the Application plus an InputTextParamsMapper and a
 * BottomSheetParamsMapper, each resolved through its own provider at get() time. Each get() yields
 * a new mapper. Other factories in this package also take these same mapper types, so whether one
 * instance is shared between them depends entirely on how the providers handed to create are
 * scoped.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class AddressParamsMapper_Factory implements Factory<AddressParamsMapper> {
  public final Provider<Application> applicationProvider;

  public final Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

  public final Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

  public AddressParamsMapper_Factory(Provider<Application> applicationProvider,
      Provider<InputTextParamsMapper> inputTextParamsMapperProvider,
      Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.inputTextParamsMapperProvider = inputTextParamsMapperProvider;
    this.bottomSheetParamsMapperProvider = bottomSheetParamsMapperProvider;
  }

  @Override
  public AddressParamsMapper get() {
    // Providers are called in argument order (application, input text, bottom sheet); an exception
    // in an earlier one skips the later ones.
    return newInstance(applicationProvider.get(), inputTextParamsMapperProvider.get(), bottomSheetParamsMapperProvider.get());
  }

  public static AddressParamsMapper_Factory create(Provider<Application> applicationProvider,
      Provider<InputTextParamsMapper> inputTextParamsMapperProvider,
      Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider) {
    return new AddressParamsMapper_Factory(applicationProvider, inputTextParamsMapperProvider, bottomSheetParamsMapperProvider);
  }

  /**
   * Argument order must match the AddressParamsMapper constructor.
   */
  public static AddressParamsMapper newInstance(Application application,
      InputTextParamsMapper inputTextParamsMapper,
      BottomSheetParamsMapper bottomSheetParamsMapper) {
    return new AddressParamsMapper(application, inputTextParamsMapper, bottomSheetParamsMapper);
  }
}
