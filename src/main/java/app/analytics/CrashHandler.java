/*
 * Uncaught-exception handler that passes each throwable, tagged with the thread name given at
 * construction, to the Logger3 of the AppMeasurement held by the service holder.
 */
package app.analytics;

public final class CrashHandler implements Thread.UncaughtExceptionHandler {
    public final ServiceHolder service;
    public final String threadName;

    public CrashHandler(ServiceHolder serviceHolder, String str) {
        this.service = serviceHolder;
        this.threadName = str;
    }

    /**
     * Synchronized, so crashes on several threads reach the logger one at a time.
     */
    @Override // java.lang.Thread.UncaughtExceptionHandler
    public final synchronized void uncaughtException(Thread thread, Throwable th) {
        Logger3 logger3 = ((AppMeasurement) this.service.y).G;
        AppMeasurement.f(logger3);
        logger3.D.b(th, this.threadName);
    }
}
