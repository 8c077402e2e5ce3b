/*
 * Adapts a Kotlin block to Task: it is always created as a daemon, and each runOnce calls the
 * block once and returns -1.
 */
package task;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import scheduler.Scheduler;

/**
 * ラムダ式のタスク*/
// ブロック関数を受け取って実行するタスク
public final class LambdaTask extends  Task {
    public final Function0<Unit> block;

    public LambdaTask(String name, Scheduler.ScheduledBlock block) {
        super(name, true);
        this.block = block;
    }

    @Override
    public final long runOnce(){
        this.block.invoke();
        return -1L;
    }
}
