/*
 * Abstract unit of work with a name and a daemon flag, plus open fields for a scheduler:
 * nextExecuteNanos, starting at -1, and queue. Subclasses define runOnce.
 */
package task;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;

abstract public class Task {
    // 識別するための名前
    public final String name;

    public final boolean daemon;

    public long nextExecuteNanos = -1;

    public TaskQueue queue;

    public Task(String name, boolean daemon) {
        Intrinsics.checkNotNullParameter(name, "name");
        this.name = name;
        this.daemon = daemon;
    }

    public Task() {
        // throw null raises NullPointerException, so subclasses must use the two-argument
        // constructor.
        throw null;
    }

    // タスクが実行する中身を定義する 次にタスクが実行されるときの準備で返却される
    public abstract long runOnce();

    @Override
    public final String toString(){
        return this.name;
    }
}
