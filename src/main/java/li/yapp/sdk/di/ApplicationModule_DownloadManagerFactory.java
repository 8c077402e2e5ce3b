package li.yapp.sdk.di;

import app.analytics.g0_2;

import android.app.DownloadManager;
import android.content.Context;

import bl.a_2;

import dk.e_2;

/**
 * Builds a DownloadManager from a Context, through ApplicationModule.
 */
public final class ApplicationModule_DownloadManagerFactory implements e_2 {
  public final ApplicationModule module;

  public final a_2<Context> contextProvider;

  public ApplicationModule_DownloadManagerFactory(ApplicationModule module,
                                                  a_2<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    // contextProvider is queried again on each call; this class keeps no instance.
    return downloadManager(module, contextProvider.get());
  }

  public static ApplicationModule_DownloadManagerFactory create(ApplicationModule module,
      a_2<Context> contextProvider) {
    return new ApplicationModule_DownloadManagerFactory(module, contextProvider);
  }

  /**
   * Static form usable without a factory instance.
   */
  public static DownloadManager downloadManager(ApplicationModule instance, Context context) {
    DownloadManager manager = instance.downloadManager(context);
    // The manager passes through g0_2.o before it is returned.
    g0_2.o(manager);
    return manager;
  }
}
