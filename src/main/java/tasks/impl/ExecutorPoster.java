/*
 * Schedules work for a completed task by posting a ForwardingRunnable to an executor. The runnable
 * carries this poster and the completed task. This class implements no listener callbacks of its
 * own, so it only schedules. The continuation and completion source are held in public fields but
 * are not read within this class.
 */
package tasks.impl;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import handlers.ForwardingRunnable;

import java.util.concurrent.Executor;

public final class ExecutorPoster
  implements CompletionHandler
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

  public ExecutorPoster(Executor executor,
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
    // Every completion outcome is forwarded, because nothing is filtered before the executor takes
    // the runnable.
    Runnable r = new ForwardingRunnable(3, this, task);
    executor.execute(r);
  }
}
