/*
 * Exposes the worker's assisted factory as a generic WorkerAssistedFactory binding for Hilt's
 * worker creation.
 */
package li.yapp.sdk.analytics;

import androidx.hilt.work.WorkerAssistedFactory;
import androidx.work.ListenableWorker;

public interface YappliDataHubProxy_Worker_HiltModule {
  WorkerAssistedFactory<? extends ListenableWorker> bind(
      YappliDataHubProxy_Worker_AssistedFactory factory);
}
