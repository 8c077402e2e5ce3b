/*
 * Hilt WorkManager factory contract: create() receives the app context and WorkerParameters
 * supplied at run time and returns the worker.
 */
package li.yapp.sdk.analytics;

import android.content.Context;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;
import androidx.work.WorkerParameters;

public interface YappliDataHubProxy_Worker_AssistedFactory extends WorkerAssistedFactory {
  @Override
  ListenableWorker create(Context appContext, WorkerParameters params);
}
