/*
 * Assembles FromLayoutInfoMapper, which depends on the Application and eight field-specific
 * parameter mappers, each behind its own provider. get() resolves all nine providers in
 * constructor order and builds a new mapper per call. Several of these mappers are also
 * dependencies of one another (the address and name mappers take an InputTextParamsMapper, the
 * address and shop mappers take a BottomSheetParamsMapper), so the scope of those providers
 * decides whether one instance is shared or several copies are built. Form2Repository is the
 * consumer of this mapper.
 */
package li.yapp.sdk.features.form2.data.api.mapper;

import android.app.Application;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class FromLayoutInfoMapper_Factory implements Factory<FromLayoutInfoMapper> {
  /**
   * Every provider is held unresolved so no mapper is built until a FromLayoutInfoMapper is
   * actually requested.
   */
  public final Provider<Application> applicationProvider;

  public final Provider<TextParamsMapper> textParamsMapperProvider;

  public final Provider<ImageParamsMapper> imageParamsMapperProvider;

  public final Provider<InputTextParamsMapper> inputTextParamsMapperProvider;

  /**
   * Also consulted indirectly if the address or shop mapper providers build their own
   * dependencies, so this type may be requested more than once per get().
   */
  public final Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider;

  public final Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider;

  public final Provider<DateParamsMapper> dateParamsMapperProvider;

  public final Provider<AddressParamsMapper> addressParamsMapperProvider;

  public final Provider<NameParamsMapper> nameParamsMapperProvider;

  /**
   * Constructor parameter order is positional and must match both create and the order used in
   * get().
   */
  public FromLayoutInfoMapper_Factory(Provider<Application> applicationProvider,
      Provider<TextParamsMapper> textParamsMapperProvider,
      Provider<ImageParamsMapper> imageParamsMapperProvider,
      Provider<InputTextParamsMapper> inputTextParamsMapperProvider,
      Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider,
      Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider,
      Provider<DateParamsMapper> dateParamsMapperProvider,
      Provider<AddressParamsMapper> addressParamsMapperProvider,
      Provider<NameParamsMapper> nameParamsMapperProvider) {
    this.applicationProvider = applicationProvider;
    this.textParamsMapperProvider = textParamsMapperProvider;
    this.imageParamsMapperProvider = imageParamsMapperProvider;
    this.inputTextParamsMapperProvider = inputTextParamsMapperProvider;
    this.bottomSheetParamsMapperProvider = bottomSheetParamsMapperProvider;
    this.bottomSheetShopParamsMapperProvider = bottomSheetShopParamsMapperProvider;
    this.dateParamsMapperProvider = dateParamsMapperProvider;
    this.addressParamsMapperProvider = addressParamsMapperProvider;
    this.nameParamsMapperProvider = nameParamsMapperProvider;
  }

  @Override
  public FromLayoutInfoMapper get() {
    // All nine providers are resolved left to right in this order; if one throws, later ones are
    // never called and no mapper is built. Each call returns a new FromLayoutInfoMapper.
    return newInstance(applicationProvider.get(), textParamsMapperProvider.get(), imageParamsMapperProvider.get(), inputTextParamsMapperProvider.get(), bottomSheetParamsMapperProvider.get(), bottomSheetShopParamsMapperProvider.get(), dateParamsMapperProvider.get(), addressParamsMapperProvider.get(), nameParamsMapperProvider.get());
  }

  /**
   * Wraps the nine providers without resolving any of them.
   */
  public static FromLayoutInfoMapper_Factory create(Provider<Application> applicationProvider,
      Provider<TextParamsMapper> textParamsMapperProvider,
      Provider<ImageParamsMapper> imageParamsMapperProvider,
      Provider<InputTextParamsMapper> inputTextParamsMapperProvider,
      Provider<BottomSheetParamsMapper> bottomSheetParamsMapperProvider,
      Provider<BottomSheetShopParamsMapper> bottomSheetShopParamsMapperProvider,
      Provider<DateParamsMapper> dateParamsMapperProvider,
      Provider<AddressParamsMapper> addressParamsMapperProvider,
      Provider<NameParamsMapper> nameParamsMapperProvider) {
    return new FromLayoutInfoMapper_Factory(applicationProvider, textParamsMapperProvider, imageParamsMapperProvider, inputTextParamsMapperProvider, bottomSheetParamsMapperProvider, bottomSheetShopParamsMapperProvider, dateParamsMapperProvider, addressParamsMapperProvider, nameParamsMapperProvider);
  }

  /**
   * Parameters follow the FromLayoutInfoMapper constructor exactly; swapping two mappers of
   * different types would not compile, so order is enforced by type here.
   */
  public static FromLayoutInfoMapper newInstance(Application application,
      TextParamsMapper textParamsMapper, ImageParamsMapper imageParamsMapper,
      InputTextParamsMapper inputTextParamsMapper,
      BottomSheetParamsMapper bottomSheetParamsMapper,
      BottomSheetShopParamsMapper bottomSheetShopParamsMapper,
      DateParamsMapper dateParamsMapper, AddressParamsMapper addressParamsMapper,
      NameParamsMapper nameParamsMapper) {
    return new FromLayoutInfoMapper(application, textParamsMapper, imageParamsMapper, inputTextParamsMapper, bottomSheetParamsMapper, bottomSheetShopParamsMapper, dateParamsMapper, addressParamsMapper, nameParamsMapper);
  }
}
