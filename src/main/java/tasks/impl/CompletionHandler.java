package tasks.impl;

import com.google.android.gms.tasks.Task;

/**
 * Handles continuation and listener dispatching for a {@link Task}. Implementations of this interface differ
 * in behavior depending on how the task completed.
 *
 * @param <TResult> The type of the task's result.
 */
public interface CompletionHandler<TResult>
{
  /**
   * Called when a {@link Task} completes.
   *
   * @param completedTask the task which has been completed.
   */
  void onComplete(Task completedTask);
}
