/*
 * Writes FINE-level task log lines through TaskRunner's logger and formats nanosecond durations as
 * rounded, right-aligned strings in s, ms or µs.
 */
package task;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

/**
 * タスクのログ出力と経過時間の整形を行う*/
public final class TaskLogger {

    public static final void log(Task task, TaskQueue queue, String messageprefix) {
        // %-22s pads the message on the right to 22 characters so task names line up.
        TaskRunner.Companion.getLogger().fine(queue.getName$okhttp() + " " + String.format("%-22s", Arrays.copyOf(new Object[]{messageprefix}, 1)) + ": " + task.name);
    }

    public static final String formatDuration(long nanos) {
        String duration;
        // 500は四捨五入のための値
        if (nanos <= -999500000L) {
            duration = (nanos - 500000000L) / 1000000000L + " s ";
        } else if (nanos <= -999500L) {
            duration = (nanos - 500000L) / 1000000L + " ms";
        } else if (nanos <= 0L) {
            duration = (nanos - 500L) / 1000L + " µs";
        } else if (nanos < 999500L) {
            duration = (nanos + 500L) / 1000L + " µs";
        } else if (nanos < 999500000L) {
            duration = (nanos + 500000L) / 1000000L + " ms";
        } else {
            duration = (nanos + 500000000L) / 1000000000L + " s ";
        }
        // %6s right-aligns to six characters, so "2 ms" becomes "  2 ms".
        duration = String.format("%6s", Arrays.copyOf(new Object[]{duration}, 1));
        Intrinsics.checkNotNullExpressionValue(duration, "format(format, *args)");
        return duration;
    }
}
