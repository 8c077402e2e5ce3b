/*
 * Links a finished task to a continuation that runs on an executor, and relays the continuation's
 * outcome into a TaskCompletionSource. onComplete wraps this object and the task in a
 * ContinuationRunnable and submits it. The success, failure and cancel callbacks each settle
 * completionSource with the matching state. Whoever holds that source's task therefore sees the
 * continuation's outcome rather than the original task's.
 */
package tasks.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import callbacks.ContinuationRunnable;

import java.util.concurrent.Executor;

public final class ContinuationBridge<TResult, TContinuationResult>
  implements OnSuccessListener<TContinuationResult>,
    OnFailureListener, OnCanceledListener, CompletionHandler
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Executor executor;
  public final Continuation continuation;
  public final TaskCompletionSource completionSource;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public ContinuationBridge(Executor executor,
                            Continuation continuation,
                            TaskCompletionSource completionSource)
  {
    this.executor = executor;
    this.continuation = continuation;
    this.completionSource = completionSource;
  }

//============================================================================================================//
//  Interface methods                                                                                         //
//============================================================================================================//

  @Override
  public void onComplete(Task task)
  {
    // The task is passed along without being inspected, so every outcome reaches the runnable, and
    // the executor decides which thread runs it.
    Runnable r = new ContinuationRunnable(3, this, task);
    executor.execute(r);
  }

  @Override
  public void onSuccess(TContinuationResult result)
  {
    // A TaskCompletionSource takes one outcome, and its set methods throw once it is already
    // complete, so only one of these three callbacks may settle it.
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
