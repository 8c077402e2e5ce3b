/*
 * Injects the list fragment's image loader. injectMembers takes one value from the provider and
 * assigns it to the fragment's imageLoader field through the static injectImageLoader method,
 * which can also be called directly with a value from elsewhere.
 */
package li.yapp.sdk.features.valvilia.presentation.view;

import li.yapp.sdk.features.valvilia.presentation.util.ValviLiaImageLoader;

public final class YLValviLiaListFragment_MembersInjector implements dagger.MembersInjector<YLValviLiaListFragment> {
  public final javax.inject.Provider<ValviLiaImageLoader> imageLoaderProvider;

  public YLValviLiaListFragment_MembersInjector(
      javax.inject.Provider<ValviLiaImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static dagger.MembersInjector<YLValviLiaListFragment> create(
      javax.inject.Provider<ValviLiaImageLoader> imageLoaderProvider) {
    return new YLValviLiaListFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(YLValviLiaListFragment instance) {
    // The provider is queried on each injection, so it controls whether the fragment gets a fresh
    // or a shared loader.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(YLValviLiaListFragment instance,
      ValviLiaImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
