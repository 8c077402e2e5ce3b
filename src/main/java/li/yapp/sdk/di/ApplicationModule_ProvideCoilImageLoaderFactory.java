package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

import okhttp3.OkHttpClient;

import coil.ImageLoader;

/**
 * Builds the image loader from a Context and an OkHttpClient value, through ApplicationModule.
 */
public final class ApplicationModule_ProvideCoilImageLoaderFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public final Provider<OkHttpClient> httpClientProvider;

  public ApplicationModule_ProvideCoilImageLoaderFactory(ApplicationModule module,
                                                         Provider<Context> contextProvider,
                                                         Provider<OkHttpClient> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public ImageLoader get() {
    // Both providers are queried on every get call, context first and then the OkHttpClient value.
    Context context = contextProvider.get();
    OkHttpClient httpClient = httpClientProvider.get();
    return provideCoilImageLoader(module, context, httpClient);
  }

  public static ApplicationModule_ProvideCoilImageLoaderFactory create(ApplicationModule module,
      Provider<Context> contextProvider, Provider<OkHttpClient> httpClientProvider) {
    return new ApplicationModule_ProvideCoilImageLoaderFactory(module, contextProvider, httpClientProvider);
  }

  /**
   * Static form shared with get. The arguments are passed on to the module unchanged.
   */
  public static ImageLoader provideCoilImageLoader(ApplicationModule instance, Context context,
      OkHttpClient httpClient) {
    ImageLoader imageLoader = instance.provideCoilImageLoader(context, httpClient);
    // The loader passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(imageLoader);
    return imageLoader;
  }
}
