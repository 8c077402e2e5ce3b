/*
 * Resumes a coroutine continuation as a scheduled task: subclasses supply the pending state
 * through takeState and the target through delegate, and run picks whether to resume with the
 * state's failure, a job cancellation, or the successful value. Resumption happens inside
 * withContinuationContext; then the finally block calls afterTask on the task context, and any
 * throwable from either step goes to handleFatalException.
 */
package dispatch

import app.scheduling.DispatchedContinuation
import app.core.InternalUtils.addSuppressedException
import kotlinx.coroutines.Job
import java.util.concurrent.CancellationException
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

public abstract class DispatchedTask<in T>(
    @JvmField public var resumeMode: Int
) : SchedulerTask() {

    internal abstract fun takeState(): Any?

    public open fun getExceptionalResult(state: Any?): Throwable? =
        (state as? CompletedExceptionally)?.cause

    @Suppress("UNCHECKED_CAST")
    public open fun <T> getSuccessfulResult(state: Any?): T =
        state as T

    public abstract fun delegate(): Continuation<T>

    public open fun onCancellation(state: Any?, cancelCause: CancellationException) {}

    final override fun run() {
        val task = this.taskContext
        var fatalException: Throwable? = null
        try {
            val delegate = delegate() as DispatchedContinuation<T>
            val continuation = delegate.continuation
            withContinuationContext(continuation, delegate.countOrElement) {
                val context = continuation.context
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Only cancellable modes observe the job's cancellation before resuming
                val job = if (exception == null && resumeMode.isCancellableMode) context[Job] else null
                // A successful state loses to an inactive job: onCancellation sees the state
                // first, then the continuation resumes with the job's cancellation exception.
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWithException(cause)
                } else {
                    if (exception != null) {
                        continuation.resumeWithException(exception)
                    } else {
                        continuation.resume(getSuccessfulResult(state))
                    }
                }
            }
        } catch (e: Throwable) {
            // Caught instead of rethrown so afterTask still runs and the failure is reported once
            // below.
            fatalException = e
        } finally {
            val result = runCatching { task.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    public fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        // If both steps threw, the afterTask failure is attached as suppressed and the resumption
        // failure becomes the cause.
        if (exception !== null && finallyException !== null) {
            exception.addSuppressedException(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = CoroutineExceptionHandlerImpl.FatalCoroutineException(
            "Fatal exception in coroutines machinery for $this. " +
                    "Please read KDoc to 'handleFatalException' method and report this incident to maintainers",
            cause!!
        )
        delegate().context.handleCoroutineException(reason)
    }
}
