/*
 * Reacts to a completed task only when it was canceled. It then gives a CancelNotifier to its
 * executor, so the stored listener receives onCanceled. The notifier reads the listener back
 * through this object and runs under the same lock.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.Executor;

public final class CancelDispatcher implements CompletionHandler
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final Object lock = new Object();

  public final Executor executor;
  public final OnCanceledListener cancelListener;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public CancelDispatcher(DirectExecutor directExecutor, OnCanceledListener cancelListener)
  {
    // This constructor only accepts a DirectExecutor, so the notifier runs on the thread that
    // called onComplete, before onComplete returns.
    this.executor = directExecutor;
    this.cancelListener = cancelListener;
  }

//============================================================================================================//
//  Interface methods                                                                                         //
//============================================================================================================//

  @Override
  public void onComplete(Task task)
  {
    // Successful and failed tasks are ignored here.
    if(!task.isCanceled()) return;
    synchronized(lock)
    {
      // With no listener there is nothing to notify, so no runnable is created.
      if(cancelListener == null) return;
    }
    Runnable r = new CancelNotifier(this);
    executor.execute(r);
  }
}
