package li.yapp.sdk.exception

/**
 * Base of the app's own exceptions; each one names the string resource shown to the user.
 */
abstract class YLException : Exception {
    abstract val messageId: Int

    constructor() : super()
    constructor(cause: Throwable) : super(cause)
    /**
     * The message is cause.toString(); the two flags can turn off suppression and stack-trace
     * capture.
     */
    constructor(cause: Throwable, enableSuppression: Boolean, writableStackTrace: Boolean) :
        super(cause.toString(), cause, enableSuppression, writableStackTrace)
}
