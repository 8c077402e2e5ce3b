/*
 * Fills the catalogUseCase field of YLProductFragment. injectMembers gets a CatalogUseCase from
 * the provider and passes it to the static injectCatalogUseCase, which callers may also use
 * directly with their own instance.
 */
package li.yapp.sdk.features.catalog.presentation.view;

import javax.inject.Provider;

import li.yapp.sdk.features.catalog.domain.usecase.CatalogUseCase;

import dagger.MembersInjector;

public final class YLProductFragment_MembersInjector implements MembersInjector<YLProductFragment> {
  public final Provider<CatalogUseCase> catalogUseCaseProvider;

  public YLProductFragment_MembersInjector(Provider<CatalogUseCase> catalogUseCaseProvider) {
    this.catalogUseCaseProvider = catalogUseCaseProvider;
  }

  public static MembersInjector<YLProductFragment> create(
      Provider<CatalogUseCase> catalogUseCaseProvider) {
    return new YLProductFragment_MembersInjector(catalogUseCaseProvider);
  }

  @Override
  public void injectMembers(YLProductFragment instance) {
    injectCatalogUseCase(instance, catalogUseCaseProvider.get());
  }

  public static void injectCatalogUseCase(YLProductFragment instance, CatalogUseCase catalogUseCase) {
    // Direct assignment, so the field cannot be private, and each call replaces any earlier value.
    instance.catalogUseCase = catalogUseCase;
  }
}
