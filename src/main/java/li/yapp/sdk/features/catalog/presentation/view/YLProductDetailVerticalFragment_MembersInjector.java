/*
 * Sets the catalogUseCase field of YLProductDetailVerticalFragment. injectMembers takes a
 * CatalogUseCase from the stored provider and hands it to the static injectCatalogUseCase, which
 * can also be called directly with an instance the caller already holds.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

import dagger.MembersInjector;

public final class YLProductDetailVerticalFragment_MembersInjector implements MembersInjector<YLProductDetailVerticalFragment> {
  public final Provider<CatalogUseCase> catalogUseCaseProvider;

  public YLProductDetailVerticalFragment_MembersInjector(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<YLProductDetailVerticalFragment> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new YLProductDetailVerticalFragment_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(YLProductDetailVerticalFragment instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(YLProductDetailVerticalFragment instance,
      CatalogUseCase catalogUseCase) {
    // Plain field assignment, so the field must not be private, and calling this again replaces
    // the earlier use case.
    instance.catalogUseCase = catalogUseCase;
  }
}
