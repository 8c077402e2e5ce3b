/*
 * Creates YappliDataHubProxy.Worker instances for androidx.work. Every worker dependency is read
 * from the app component reached through the stored SwitchingProvider.
 */
package app.di;

import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

import li.yapp.sdk.analytics.YappliDataHubProxy;
import li.yapp.sdk.analytics.YappliDataHubProxy_Worker_AssistedFactory;
import li.yapp.sdk.core.presentation.ActivationManager;

public final class DataHubWorkerFactory implements YappliDataHubProxy_Worker_AssistedFactory {

    public final YappliAppComponent.SwitchingProvider factoryProvider;

    public DataHubWorkerFactory(YappliAppComponent.SwitchingProvider factoryProvider) {
        this.factoryProvider = factoryProvider;
    }

    @Override
    public final ListenableWorker create(final Context context, final WorkerParameters workerParameters) {
        // Each call builds a new worker and fetches all five dependencies at that moment. The
        // ActivationManager cast throws ClassCastException if the provider yields another type.
        return new YappliDataHubProxy.Worker(context, workerParameters, YappliAppComponent.ylDefaultManager(factoryProvider.yappliAppComponent), (ActivationManager) factoryProvider.yappliAppComponent.activationManagerProvider.get(), factoryProvider.yappliAppComponent.provideYappliAnalyticsDataDaoProvider.get(), factoryProvider.yappliAppComponent.provideYLAnalyticsServiceProvider.get(), factoryProvider.yappliAppComponent.yLAdIDManagerProvider.get());
    }
}
