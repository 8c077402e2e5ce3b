/*
 * A Dagger factory for the system DownloadManager. get asks the context provider for a Context on
 * every call and passes it to ApplicationModule.downloadManager through the static downloadManager
 * method. create is equivalent to calling the constructor.
 */
package li.yapp.sdk.di;

import dagger.internal.Preconditions;

import android.app.DownloadManager;
import android.content.Context;

import javax.inject.Provider;

import dagger.internal.Factory;

public final class ApplicationModule_DownloadManagerFactory implements Factory {
  public final ApplicationModule module;

  public final Provider<Context> contextProvider;

  public ApplicationModule_DownloadManagerFactory(ApplicationModule module,
                                                  Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public DownloadManager get() {
    return downloadManager(module, contextProvider.get());
  }

  public static ApplicationModule_DownloadManagerFactory create(ApplicationModule module,
      Provider<Context> contextProvider) {
    return new ApplicationModule_DownloadManagerFactory(module, contextProvider);
  }

  public static DownloadManager downloadManager(ApplicationModule instance, Context context) {
    // The factory keeps no copy of the result, so repeated get calls repeat this module call.
    // Whatever the module returns is handed back once the non-null check passes.
    DownloadManager manager = instance.downloadManager(context);
    // The manager passes through Preconditions.checkNotNullFromProvides before it is returned.
    Preconditions.checkNotNullFromProvides(manager);
    return manager;
  }
}
