/*
 * Registers for an activity result and re-emits each result on a flow that is passed, together
 * with the launcher, to SynchronousActivityResultLauncher.
 */
package li.yapp.sdk.core.presentation.extension

import androidx.activity.result.ActivityResultCaller
import androidx.activity.result.contract.ActivityResultContract
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

fun <I, O> ActivityResultCaller.registerForSynchronousActivityResult(
    contract: ActivityResultContract<I, O>,
    coroutineScope: CoroutineScope
): SynchronousActivityResultLauncher<I, O> {
    // With no replay, emit waits for current collectors and a result emitted while nothing
    // collects is dropped.
    val resultFlow =  MutableSharedFlow<O>()

    // The callback launches because emit suspends; a cancelled scope loses the result.
    return SynchronousActivityResultLauncher(
        base = registerForActivityResult(contract) { result -> coroutineScope.launch { resultFlow.emit(result) } },
        activityResultFlow = resultFlow
    )
}
