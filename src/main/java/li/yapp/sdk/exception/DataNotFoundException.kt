/*
 * Exception for missing data. Its messageId points to the no_data_found string resource, and each
 * constructor passes its arguments to YLException.
 */
package li.yapp.sdk.exception

import li.yapp.sdk.R

class DataNotFoundException : YLException {
    @Suppress("PrivatePropertyName")
    override val messageId: Int = R.string.no_data_found
    constructor(): super()
    constructor(cause: Throwable): super(cause)
    constructor(cause: Throwable, enableSuppression: Boolean, writableStackTrace: Boolean): super(cause, enableSuppression, writableStackTrace)
}
