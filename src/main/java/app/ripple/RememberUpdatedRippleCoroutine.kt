/*
 * Routes every interaction from a source to a ripple instance while the flow keeps emitting.
 * Presses start ripples, releases and cancels finish the ripple of their original press, and
 * anything else updates the state layer. Invoking it suspends in collect, so it ends only when the
 * flow completes or the calling coroutine is cancelled.
 */
package app.ripple

import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class RememberUpdatedRippleCoroutine(
    private val interactionSource: InteractionSource,
    private val ripple: RippleIndicationInstance
): suspend (CoroutineScope) -> Unit {

    private class RippleInteractionCollector(
        private val ripple: RippleIndicationInstance,
        private val scope: CoroutineScope
    ) : FlowCollector<Interaction> {
        override suspend fun emit(value: Interaction) {
            // Release and Cancel hand back the press they end, which is the same object addRipple
            // received for it.
            when (value) {
                is PressInteraction.Press -> ripple.addRipple(value, scope)
                is PressInteraction.Release -> ripple.removeRipple(value.press)
                is PressInteraction.Cancel -> ripple.removeRipple(value.press)
                else -> ripple.updateStateLayer(value, scope)
            }
        }
    }

    override suspend fun invoke(scope: CoroutineScope) {
        interactionSource.interactions.collect(
            RippleInteractionCollector(ripple, scope)
        )
    }
}
