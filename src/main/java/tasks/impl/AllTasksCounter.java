/*
 * Tracks the outcomes of a fixed number of tasks and settles one TaskCompletionSource once every
 * task has reported. Each listener callback takes the shared lock, bumps its counter and records
 * any failure or cancellation, then calls checkComplete. Because all of that happens under the
 * lock, the counters and the final decision stay consistent across threads. A failure outranks a
 * cancellation, which outranks success, and a successful result is always null.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.ExecutionException;

public final class AllTasksCounter<T> implements
    OnSuccessListener, OnFailureListener, OnCanceledListener
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Object lock = new Object();

  /**
   * The number of callbacks that must arrive before the source is settled.
   */
  public final int totalCount;
  public final TaskCompletionSource completionSource;

  public int successCount;
  public int failureCount;
  public int cancelCount;
  public Exception lastException;
  public boolean anyCanceled;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public AllTasksCounter(int taskCount, TaskCompletionSource cs)
  {
    totalCount = taskCount;
    completionSource = cs;
  }

//============================================================================================================//
//  Internal methods                                                                                          //
//============================================================================================================//

  public void checkComplete()
  {
    // Callers must hold lock. Fires only when the three counts sum exactly to totalCount, so for 3
    // tasks the third callback, whichever kind it is, triggers completion.
    if(successCount + failureCount + cancelCount == totalCount)
    {
      // Example: 1 failure, 1 cancel and 1 success out of 3 take this branch, giving the message
      // "1 out of 3 underlying tasks failed" with the latest failure as its cause.
      if(lastException != null)
      {
        Exception t = new ExecutionException(failureCount + " out of " + totalCount +
          " underlying tasks failed", lastException);
        completionSource.setException(t);
      }
      else
      if(anyCanceled) completionSource.setCanceled();
      else completionSource.setResult(null);
    }
  }

//============================================================================================================//
//  Interface methods                                                                                         //
//============================================================================================================//

  @Override
  public void onSuccess(Object result)
  {
    synchronized(lock)
    {
      successCount++;
      checkComplete();
    }
  }

  @Override
  public void onFailure(Exception e)
  {
    synchronized(lock)
    {
      failureCount++;
      // Overwrites any earlier failure, so only the most recent exception becomes the cause.
      lastException = e;
      checkComplete();
    }
  }

  @Override
  public void onCanceled()
  {
    synchronized(lock)
    {
      cancelCount++;
      anyCanceled = true;
      checkComplete();
    }
  }
}
