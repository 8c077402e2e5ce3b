/*
 * Yields a job's child jobs from its current state: one child handle node, or each child node in
 * an incomplete state's list.
 */
package dispatch

import app.sequence.SequenceScope
import kotlinx.coroutines.Job

internal suspend fun SequenceScope<Job>.children(job: JobSupport) {
    val state = job.state
    if(state is ChildHandleNode) {
        yield(state.childJob)
    }
    else if(state is Incomplete) {
        state.list?.forEach { node ->
            if(node is ChildHandleNode) {
                yield(node.childJob)
            }
        }
    }
}
