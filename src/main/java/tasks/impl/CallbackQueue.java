/*
 * Queues completion handlers and later runs each of them with one task. A flag ensures that only
 * one caller drains the queue at a time.
 */
package tasks.impl;

import com.google.android.gms.tasks.Task;

import java.util.ArrayDeque;

public final class CallbackQueue
{
  public final Object lock = new Object();
  public ArrayDeque pending;
  public boolean draining;

  /** Add a CompletionHandler to the queue. */
  public final void enqueue(CompletionHandler handler)
  {
    synchronized(lock)
    {
      if(pending == null)
      {
        pending = new ArrayDeque();
      }
      pending.add(handler);
    }
  }

  /** Removes each queued CompletionHandler and calls it with the given task. */
  public final void drain(Task task)
  {
    synchronized(lock)
    {
      // Returns if nothing was ever queued or another thread is already draining; that thread's
      // loop picks up handlers added meanwhile.
      if(pending == null || draining) return;
      draining = true;
    }

    while(true)
    {
      CompletionHandler handler;
      synchronized(lock)
      {
        handler = (CompletionHandler)(pending.poll());
        if(handler == null)
        {
          draining = false;
          return;
        }
      }
      // Runs outside the lock, so other threads can enqueue while a handler is running.
      handler.onComplete(task);
    }
  }
}
