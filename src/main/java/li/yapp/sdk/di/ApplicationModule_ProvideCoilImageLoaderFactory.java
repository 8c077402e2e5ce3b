package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.content.Context;

import bl.a_2;

import dk.e_2;

import fs.x_2;

import h9.f_2;

/**
 * Builds the image loader from a Context and an x_2 value, through ApplicationModule.
 */
public final class ApplicationModule_ProvideCoilImageLoaderFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public final a_2<x_2> httpClientProvider;

  public ApplicationModule_ProvideCoilImageLoaderFactory(ApplicationModule module,
                                                         a_2<Context> contextProvider,
                                                         a_2<x_2> httpClientProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.httpClientProvider = httpClientProvider;
  }

  @Override
  public f_2 get() {
    // Both providers are queried on every get call, context first and then the x_2 value.
    Context context = contextProvider.get();
    x_2 httpClient = httpClientProvider.get();
    return provideCoilImageLoader(module, context, httpClient);
  }

  public static ApplicationModule_ProvideCoilImageLoaderFactory create(ApplicationModule module,
      a_2<Context> contextProvider, a_2<x_2> httpClientProvider) {
    return new ApplicationModule_ProvideCoilImageLoaderFactory(module, contextProvider, httpClientProvider);
  }

  /**
   * Static form shared with get. The arguments are passed on to the module unchanged.
   */
  public static f_2 provideCoilImageLoader(ApplicationModule instance, Context context,
      x_2 httpClient) {
    f_2 imageLoader = instance.provideCoilImageLoader(context, httpClient);
    // The loader passes through g0_2.o before it is returned.
    g0_2.o(imageLoader);
    return imageLoader;
  }
}
