/*
 * Builds NameParamsMapper from the Application and an InputTextParamsMapper, both fetched through
 * providers each time get() runs. The same InputTextParamsMapper type also feeds the address and
 * layout-info mappers, so the provider's scope decides whether this instance is shared with them.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class NameParamsMapper_Factory implements Factory<NameParamsMapper> {
  public final Provider<Application> applicationProvider;

  public final Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

  public NameParamsMapper_Factory(Provider<Application> applicationProvider,
      Provider<InputTextParamsMapper> inputTextParamsMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.inputTextParamsMapperProvider = inputTextParamsMapperProvider;
  }

  @Override
  public NameParamsMapper get() {
    // Application is resolved first, then the input-text mapper, matching the constructor's
    // parameter order.
    return newInstance(applicationProvider.get(), inputTextParamsMapperProvider.get());
  }

  public static NameParamsMapper_Factory create(Provider<Application> applicationProvider,
      Provider<InputTextParamsMapper> inputTextParamsMapperProvider) {
    return new NameParamsMapper_Factory(applicationProvider, inputTextParamsMapperProvider);
  }

  /**
   * Takes already resolved dependencies and skips the providers.
   */
  public static NameParamsMapper newInstance(Application application,
      InputTextParamsMapper inputTextParamsMapper) {
    return new NameParamsMapper(application, inputTextParamsMapper);
  }
}
