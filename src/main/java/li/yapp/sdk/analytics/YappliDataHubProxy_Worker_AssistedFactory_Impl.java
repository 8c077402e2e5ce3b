/*
 * Implements the worker factory contract by delegating to YappliDataHubProxy_Worker_Factory, which
 * supplies the injected dependencies while WorkManager passes in the context and parameters.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import dagger.internal.Factory;
import dagger.internal.InstanceFactory;

public final class YappliDataHubProxy_Worker_AssistedFactory_Impl implements YappliDataHubProxy_Worker_AssistedFactory {
  public final YappliDataHubProxy_Worker_Factory workerFactory;

  public YappliDataHubProxy_Worker_AssistedFactory_Impl(YappliDataHubProxy_Worker_Factory workerFactory) {
    this.workerFactory = workerFactory;
  }

  @Override
  public YappliDataHubProxy.Worker create(Context appContext, WorkerParameters params) {
    // Runtime arguments go straight through, and the delegate resolves the remaining dependencies
    // for this worker.
    return workerFactory.get(appContext, params);
  }

  /**
   * Both static methods wrap a new Impl in InstanceFactory, so the returned provider hands back
   * that one instance on every get().
   */
  public static Provider<YappliDataHubProxy_Worker_AssistedFactory> create(
      YappliDataHubProxy_Worker_Factory workerFactory) {
    return InstanceFactory.create(new YappliDataHubProxy_Worker_AssistedFactory_Impl(workerFactory));
  }

  public static Factory<YappliDataHubProxy_Worker_AssistedFactory> createFactoryProvider(
      YappliDataHubProxy_Worker_Factory workerFactory) {
    return InstanceFactory.create(new YappliDataHubProxy_Worker_AssistedFactory_Impl(workerFactory));
  }
}
