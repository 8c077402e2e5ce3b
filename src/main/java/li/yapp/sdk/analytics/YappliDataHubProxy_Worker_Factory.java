/*
 * Builds YappliDataHubProxy.Worker instances by combining two values known only when WorkManager
 * starts the work, the app context and WorkerParameters, with five injected dependencies held as
 * providers. get(Context, WorkerParameters) resolves the providers and calls newInstance(), which
 * passes everything to the worker constructor with the two runtime values first. It does not
 * implement Factory because its get needs arguments; the assisted factory implementation calls it.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.work.WorkerParameters;

import javax.inject.Provider;

import li.yapp.sdk.config.YLDefaultManager;
import li.yapp.sdk.core.presentation.ActivationManager;
import li.yapp.sdk.model.YLAdIDManager;
import li.yapp.sdk.model.api.YLAnalyticsService;
import li.yapp.sdk.model.database.YappliAnalyticsDataDao;

public final class YappliDataHubProxy_Worker_Factory {
  public final Provider<YLDefaultManager> defaultManagerProvider;

  public final Provider<ActivationManager> activationManagerProvider;

  public final Provider<YappliAnalyticsDataDao> daoProvider;

  public final Provider<YLAnalyticsService> analyticsServiceProvider;

  public final Provider<YLAdIDManager> adIdManagerProvider;

  public YappliDataHubProxy_Worker_Factory(Provider<YLDefaultManager> defaultManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<YappliAnalyticsDataDao> daoProvider,
      Provider<YLAnalyticsService> analyticsServiceProvider,
      Provider<YLAdIDManager> adIdManagerProvider) {
    this.defaultManagerProvider = defaultManagerProvider;
    this.activationManagerProvider = activationManagerProvider;
    this.daoProvider = daoProvider;
    this.analyticsServiceProvider = analyticsServiceProvider;
    this.adIdManagerProvider = adIdManagerProvider;
  }

  /**
   * Each call resolves all five providers in field order and builds a new worker, so no worker
   * instance is reused across calls.
   */
  public YappliDataHubProxy.Worker get(Context appContext, WorkerParameters params) {
    return newInstance(appContext, params, defaultManagerProvider.get(), activationManagerProvider.get(), daoProvider.get(), analyticsServiceProvider.get(), adIdManagerProvider.get());
  }

  /**
   * Only stores the providers; nothing is resolved until get() is called.
   */
  public static YappliDataHubProxy_Worker_Factory create(
      Provider<YLDefaultManager> defaultManagerProvider,
      Provider<ActivationManager> activationManagerProvider,
      Provider<YappliAnalyticsDataDao> daoProvider,
      Provider<YLAnalyticsService> analyticsServiceProvider,
      Provider<YLAdIDManager> adIdManagerProvider) {
    return new YappliDataHubProxy_Worker_Factory(defaultManagerProvider, activationManagerProvider, daoProvider, analyticsServiceProvider, adIdManagerProvider);
  }

  /**
   * Argument order must match the worker constructor, with the runtime context and parameters
   * ahead of the injected dependencies.
   */
  public static YappliDataHubProxy.Worker newInstance(Context appContext, WorkerParameters params,
      YLDefaultManager defaultManager, ActivationManager activationManager,
      YappliAnalyticsDataDao dao, YLAnalyticsService analyticsService, YLAdIDManager adIDManager) {
    return new YappliDataHubProxy.Worker(appContext, params, defaultManager, activationManager, dao, analyticsService, adIDManager);
  }
}
