/*
 * Dagger members injector for YLPhotoDetailFragment. injectMembers takes an ImageLoader from the
 * provider and writes it to the fragment's imageLoader field through the static injectImageLoader.
 * The fragment must be built before this runs, since only a field is set.
 */
package li.yapp.sdk.features.photo.presentation.view;

import javax.inject.Provider;

import coil.ImageLoader;

import dagger.MembersInjector;

public final class YLPhotoDetailFragment_MembersInjector implements MembersInjector<YLPhotoDetailFragment> {
  public final Provider<ImageLoader> imageLoaderProvider;

  public YLPhotoDetailFragment_MembersInjector(Provider<ImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<YLPhotoDetailFragment> create(
      Provider<ImageLoader> imageLoaderProvider) {
    return new YLPhotoDetailFragment_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(YLPhotoDetailFragment instance) {
    // Queried on each injection; whether two fragments share one ImageLoader depends on its
    // binding.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  public static void injectImageLoader(YLPhotoDetailFragment instance, ImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
