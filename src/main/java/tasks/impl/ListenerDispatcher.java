/*
 * Sends every completed task, whatever its outcome, to a stored completion listener by scheduling
 * a ListenerRunnable on the executor. The listener check takes the lock, and the lock is released
 * before the executor runs the work.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import app.analytics.ListenerRunnable;

import java.util.concurrent.Executor;

public final class ListenerDispatcher implements CompletionHandler
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Object lock = new Object();

  public final Executor executor;
  public final OnCompleteListener listener;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public ListenerDispatcher(Executor executor, OnCompleteListener listener)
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
    synchronized(lock)
    {
      // Without a listener nothing is scheduled.
      if(listener == null) return;
    }
    // No success, failure or cancel test comes before this, unlike in the other dispatchers.
    Runnable r = new ListenerRunnable(1, this, task);
    executor.execute(r);
  }
}
