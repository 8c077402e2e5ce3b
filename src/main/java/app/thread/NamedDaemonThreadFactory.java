/*
 * Thread factory that gives every thread it creates the same name and the daemon flag chosen at
 * construction, and returns each thread unstarted.
 */
package app.thread;

import java.util.concurrent.ThreadFactory;

public final class NamedDaemonThreadFactory implements ThreadFactory {
    public final String name;
    public final boolean daemon;

    public NamedDaemonThreadFactory(String name, boolean daemon) {
        this.name = name;
        this.daemon = daemon;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        Thread thread = new Thread(runnable, name);
        // This must come before start, because setDaemon on a running thread throws
        // IllegalThreadStateException.
        thread.setDaemon(daemon);
        return thread;
    }
}
