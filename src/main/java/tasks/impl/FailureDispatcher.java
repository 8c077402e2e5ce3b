/*
 * Forwards only failed tasks to a stored failure listener by scheduling a FailureRunnable on the
 * executor. The null check on the listener takes the lock, and the lock is released before the
 * executor runs the work.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

import callbacks.FailureRunnable;

public final class FailureDispatcher implements CompletionHandler
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Object lock = new Object();

  public final Executor executor;
  public final OnFailureListener listener;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public FailureDispatcher(Executor executor, OnFailureListener listener)
  {
    this.executor = executor;
    this.listener = listener;
  }

//============================================================================================================//
//  Interface methods                                                                                         //
//============================================================================================================//

  @Override
  public void onComplete(Task task)
  {
    // A task that neither succeeded nor was canceled counts as failed; both other outcomes stop
    // here.
    if(task.isSuccessful() || task.isCanceled()) return;
    synchronized(lock)
    {
      // A null listener stops dispatch, so no runnable is built for it.
      if(listener == null) return;
    }
    // The runnable receives this dispatcher and the task, and runs on whatever thread the executor
    // chooses.
    Runnable r = new FailureRunnable(this, task, 4);
    executor.execute(r);
  }
}
