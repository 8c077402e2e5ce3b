/*
 * Runs once at class load. It builds a stack trace element named after the _COROUTINE._BOUNDARY
 * class, taking its file name and line number from the first frame of a fresh exception. It then
 * looks up two canonical class names. A lookup that throws is wrapped as a kotlin Result failure
 * and replaced by a fixed fallback class name.
 */
package app.scheduling;

/**
 * Builds the artificial coroutine stack frame and resolves the internal class names used when recovering stack traces.
 */
public final class CoroutineDebug {
    public static final int INT_DEFAULT_FLAG;

    static {
        INT_DEFAULT_FLAG = 0;
        Throwable exception = new Exception();
        String simpleName = _COROUTINE._BOUNDARY.class.getSimpleName();
        // Frame 0 of a new exception is this initializer, which supplies the file name and line
        // number.
        StackTraceElement element = exception.getStackTrace()[0];
        new StackTraceElement("_COROUTINE.".concat(simpleName), "_", element.getFileName(), element.getLineNumber());
        Object canonicalName;
        try {
            canonicalName = kotlin.coroutines.jvm.internal.BaseContinuationImpl.class.getCanonicalName();
        } catch (Throwable failure) {
            canonicalName = kotlin.ResultKt.createFailure(failure);
        }
        String baseContinuationName = (String) (canonicalName instanceof kotlin.Result.Failure
                ? "kotlin.coroutines.jvm.internal.BaseContinuationImpl"
                : canonicalName);
        Object canonicalName2;
        try {
            canonicalName2 = CoroutineDebug.class.getCanonicalName();
        } catch (Throwable failure) {
            canonicalName2 = kotlin.ResultKt.createFailure(failure);
        }
        String recoveryName = (String) (canonicalName2 instanceof kotlin.Result.Failure
                ? "kotlinx.coroutines.internal.StackTraceRecoveryKt"
                : canonicalName2);
    }
}
