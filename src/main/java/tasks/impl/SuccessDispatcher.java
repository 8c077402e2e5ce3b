/*
 * Forwards only successful tasks to a stored success listener by scheduling a SuccessRunnable on
 * the executor. The listener check takes the lock, and the lock is released before the executor
 * runs the work.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;

import app.analytics.SuccessRunnable;

import java.util.concurrent.Executor;

public final class SuccessDispatcher implements CompletionHandler
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Object lock = new Object();

  public final Executor executor;
  public final OnSuccessListener listener;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public SuccessDispatcher(Executor executor, OnSuccessListener listener)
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
    // Failed and canceled tasks both end here, because neither is successful.
    if(!task.isSuccessful()) return;
    synchronized(lock)
    {
      // A null listener means nothing is scheduled.
      if(listener == null) return;
    }
    Runnable r = new SuccessRunnable(1, this, task);
    // The runnable receives this dispatcher and the task, and runs on the executor's chosen
    // thread.
    executor.execute(r);
  }
}
