/*
 * Worker body for a TaskRunner. Each pass takes the next task while synchronized on the runner and
 * runs it outside that lock. When FINE logging is on, it logs the start and then the finish or
 * failure with elapsed time. The loop ends only when nextTask gives null or a task throws.
 */
package task;

import java.util.logging.Level;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

// キューにpushされたTaskをTaskRunnerのバックエンドで実行する処理を担う
public final class TaskRunnerLoop implements Runnable {

    public final TaskRunner runner;

    public TaskRunnerLoop(TaskRunner runner) {
        this.runner = runner;
    }

    @Override
    public final void run(){
        Task task;
        long startNanos;
        while(true) {
            synchronized(this.runner) {

                // 実行できるタスクがなければnullが返り、ループを終える
                task = runner.nextTask();
            }

            Task currentTask;
            if (task != null) {
                currentTask = task;
            }else{
                return;
            }

            TaskQueue currentTaskQueue = currentTask.queue;
            // A task handed out here must already belong to a queue; checkNotNull throws
            // otherwise.
            Intrinsics.checkNotNull(currentTaskQueue);


            // デバッグ用にタスクが実行された時間を記録
            boolean loggable = TaskRunner.logger.isLoggable(Level.FINE);
            if (loggable) {
                startNanos = currentTaskQueue.runner.backend.nanoTime();
                TaskLogger.log(currentTask,currentTaskQueue,"starting");
            }else{
                startNanos = -1L;
            }


            try {
                // Runs with the runner's monitor released, so the lock is not held while the task
                // works.
                TaskRunner.runTask(this.runner, task);
            } catch (Throwable e) {
                try {
                    // 失敗したらループを別スレッドで続けさせてから投げ直す
                    this.runner.backend.execute(this);
                    throw e;
                } finally {
                    // This finally logs the failure even though the throwable is rethrown.
                    if (loggable) {
                        TaskLogger.log(currentTask, currentTaskQueue, "failed a run in " + TaskLogger.formatDuration(currentTaskQueue.runner.backend.nanoTime() - startNanos));
                    }
                }
            }

            try {
                Unit unit = Unit.INSTANCE;
            } finally {
                // Reached only when runTask returned normally.
                if (loggable) {
                    TaskLogger.log(currentTask, currentTaskQueue, "finished run in " + TaskLogger.formatDuration(currentTaskQueue.runner.backend.nanoTime() - startNanos));
                }

            }
        }
    }
}
