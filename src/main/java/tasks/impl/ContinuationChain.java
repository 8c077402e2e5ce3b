/*
 * Chains a completed task to follow-up work and relays the outcome of that work into a
 * TaskCompletionSource. onComplete submits a ChainRunnable carrying this object and the completed
 * task to the executor. The success, failure and cancel callbacks settle completionSource with the
 * matching state. The earlier task is kept in previousTask alongside the executor and source.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import callbacks.ChainRunnable;

public final class ContinuationChain<TResult, TContinuationResult>
  implements OnSuccessListener<TContinuationResult>,
    OnFailureListener, OnCanceledListener, CompletionHandler
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Executor executor;
  public final Task previousTask;
  public final TaskCompletionSource completionSource;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public ContinuationChain(Executor executor, Task previousTask,
                           TaskCompletionSource completionSource)
  {
    this.executor = executor;
    this.previousTask = previousTask;
    this.completionSource = completionSource;
  }

//============================================================================================================//
//  Interface methods                                                                                         //
//============================================================================================================//

  @Override
  public void onComplete(Task task)
  {
    // No outcome check is made here, so success, failure and cancellation all reach the runnable
    // on whatever thread the executor uses.
    Runnable r = new ChainRunnable(this, task, 2);
    executor.execute(r);
  }

  @Override
  public void onSuccess(TContinuationResult result)
  {
    // Only the first of these three settling calls can succeed, because a TaskCompletionSource
    // accepts a single outcome and throws on a second.
    completionSource.setResult(result);
  }

  @Override
  public void onFailure(Exception e)
  {
    completionSource.setException(e);
  }

  @Override
  public void onCanceled()
  {
    completionSource.setCanceled();
  }
}
