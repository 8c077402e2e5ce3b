/*
 * Draws press ripples over composable content, one animation per press. addRipple finishes earlier
 * ripples, stores a new animation keyed by the press, runs it in the caller's scope and drops the
 * entry when it ends. removeRipple only asks that animation to finish. The map is snapshot state,
 * so drawing, which reads it, repeats as entries change.
 */
package app.ripple

import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.unit.Dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class CommonRippleIndication(
    private val bounded: Boolean,
    private val radius: Dp,
    private val color: State<Color>,
    private val rippleAlpha: State<RippleAlpha>
) : RippleIndicationInstance(bounded, rippleAlpha), RememberObserver {

    private val ripples = mutableStateMapOf<PressInteraction.Press, RippleAnimation>()

    override fun ContentDrawScope.drawIndication() {
        // Read once per draw, so the state layer and every ripple share one color.
        val cc = color.value
        drawContent()
        drawStateLayer(radius, cc)
        ripples.forEach { (_, ripple) ->
            val rippleAlphaValue = rippleAlpha.value.pressedAlpha
            // A zero pressed alpha skips the ripples but still leaves the state layer drawn.
            if (rippleAlphaValue != 0f) {
                with(ripple) {
                    draw(cc.copy(alpha = rippleAlphaValue))
                }
            }
        }
    }

    override fun onRemembered() {
    }

    override fun onForgotten() {
        ripples.clear()
    }

    override fun onAbandoned() {
        ripples.clear()
    }

    override fun addRipple(interaction: PressInteraction.Press, scope: CoroutineScope) {
        // 新しい押下の前に既存のリップルをすべて終了させる
        ripples.forEach { (_, ripple) -> ripple.finish() }
        val ripple = RippleAnimation(
            origin = if (bounded) interaction.pressPosition else null,
            radius = radius,
            bounded = bounded
        )
        ripples[interaction] = ripple
        scope.launch {
            try {
                ripple.animate()
            } finally {
                ripples.remove(interaction)
            }
        }
    }

    override fun removeRipple(interaction: PressInteraction.Press) {
        // This does nothing if the ripple already ended and was removed.
        ripples[interaction]?.finish()
    }
}
