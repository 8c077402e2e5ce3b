/*
 * Bridges a permission-result callback to a suspended coroutine by resuming the held continuation,
 * so it must be invoked only once.
 */
package li.yapp.sdk.core.presentation

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

internal class PermissionRequestCallback(
    private val continuation: Continuation<PermissionManager.PermissionRequestResult>
) : (PermissionManager.PermissionRequestResult) -> Unit {
    override fun invoke(result: PermissionManager.PermissionRequestResult) {
        continuation.resume(result)
    }
}
