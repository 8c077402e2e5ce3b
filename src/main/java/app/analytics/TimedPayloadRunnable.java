/*
 * Captures a recorder, two strings, an object and a long, then hands them to recorder.setProperty
 * in a single call when run.
 */
package app.analytics;

public final class TimedPayloadRunnable implements Runnable {
    public final Object name;
    public final String observer;
    public final PropertyRecorder owner;
    public final String type;
    public final long value;

    public TimedPayloadRunnable(PropertyRecorder recorder, String str, String str2, Object obj, long j10) {
        this.owner = recorder;
        this.observer = str;
        this.type = str2;
        this.name = obj;
        this.value = j10;
    }

    @Override
    public final void run() {
        PropertyRecorder recorder = this.owner;
        String str = this.observer;
        String str2 = this.type;
        Object obj = this.name;
        // The argument order differs from the constructor's order: the long comes first, then the
        // object, then the two strings.
        recorder.setProperty(this.value, obj, str, str2);
    }
}
