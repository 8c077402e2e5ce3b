/*
 * Runs each command immediately on the calling thread, with no queuing.
 */
package tasks.impl;

import java.util.concurrent.Executor;

public final class DirectExecutor implements Executor
{
  @Override
  public void execute(Runnable command)
  {
    command.run();
  }
}
