/*
 * Injects the detail fragment's fields. injectMembers takes one value from each provider and
 * assigns it to the fragment's textAppearanceMapper and imageLoader fields. The static inject
 * methods only do the assignment, so they can also be called with values from elsewhere, and
 * create builds the injector from the two providers.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import li.yapp.sdk.features.valvilia.data.api.mapper.appearance.TextAppearanceMapper;
import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader;

public final class YLValviLiaDetailFragment_MembersInjector implements dagger.MembersInjector<YLValviLiaDetailFragment> {
  public final javax.inject.Provider<TextAppearanceMapper> textAppearanceMapperProvider;

  public final javax.inject.Provider<ValviLiaImageLoader> imageLoaderProvider;

  public YLValviLiaDetailFragment_MembersInjector(
      javax.inject.Provider<TextAppearanceMapper> textAppearanceMapperProvider,
      javax.inject.Provider<ValviLiaImageLoader> imageLoaderProvider) {
    this.textAppearanceMapperProvider = textAppearanceMapperProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<YLValviLiaDetailFragment> create(
      javax.inject.Provider<TextAppearanceMapper> textAppearanceMapperProvider,
      javax.inject.Provider<ValviLiaImageLoader> imageLoaderProvider) {
    return new YLValviLiaDetailFragment_MembersInjector(textAppearanceMapperProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(YLValviLiaDetailFragment instance) {
    // Each get call happens at injection time, so the provider decides whether this fragment
    // receives a new or a shared instance. The mapper is assigned before the image loader.
    injectTextAppearanceMapper(instance, textAppearanceMapperProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectTextAppearanceMapper(YLValviLiaDetailFragment instance,
      TextAppearanceMapper textAppearanceMapper) {
    instance.textAppearanceMapper = textAppearanceMapper;
  }

  public static void injectImageLoader(YLValviLiaDetailFragment instance,
      ValviLiaImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
