/*
 * Runnable that invokes the cancel listener of its owning CancelDispatcher. It reads the listener
 * from the owner at run time instead of holding its own copy.
 */
package tasks.impl;

import com.google.android.gms.tasks.OnCanceledListener;

public final class CancelNotifier implements Runnable
{
//============================================================================================================//
//  Fields                                                                                                    //
//============================================================================================================//

  public final CancelDispatcher owner;

//============================================================================================================//
//  Initializers                                                                                              //
//============================================================================================================//

  public CancelNotifier(CancelDispatcher owner)
  {
    this.owner = owner;
  }

//============================================================================================================//
//  Interface methods                                                                                         //
//============================================================================================================//

  @Override
  public void run()
  {
    // Holds the owner's lock during the callback, so notifications from one dispatcher never
    // overlap. A long listener also blocks the owner's own null check for that time.
    synchronized(owner.lock)
    {
      OnCanceledListener ref = owner.cancelListener;
      // Rechecks for null because the listener is read again here rather than passed in by the
      // dispatcher.
      if(ref != null) ref.onCanceled();
    }
  }
}
