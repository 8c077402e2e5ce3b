/*
 * Scroll state that keeps its own top offset and moves content by forcing the layout to remeasure,
 * not by shifting children. Each delta changes layoutTopOffset, clamped between 0 and
 * contentsHeight, the largest allowed offset. contentsHeight is Int.MAX_VALUE (unknown) until
 * onContentsSizeFullMeasured sets it. After that, onContentSizeChanged adjusts it per blueprint,
 * and resetContentSizeCache makes it unknown again. requiredModifier must be attached to the
 * layout: it supplies the Remeasurement handle and signals the first positioning, which scroll()
 * waits for.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.foundation.MutatePriority
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.foundation.gestures.ScrollableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifier
import androidx.compose.ui.layout.Remeasurement
import androidx.compose.ui.layout.RemeasurementModifier
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import java.util.WeakHashMap
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

class MainSpaceState internal constructor() : ScrollableState {
    private val awaitFirstLayoutModifier = AwaitFirstLayoutModifier()
    internal val requiredModifier: Modifier = awaitFirstLayoutModifier.then(
        object : RemeasurementModifier {
            override fun onRemeasurementAvailable(remeasurement: Remeasurement) {
                this@MainSpaceState.remeasurement = remeasurement
            }
        }
    )
    internal var layoutTopOffset: Int = 0
        private set

    private var scrollRemainder = 0f
    private var contentsHeight = Int.MAX_VALUE
    /**
     * Last height accepted for each blueprint; weak keys let entries drop once a blueprint is no
     * longer referenced elsewhere.
     */
    private val blueprintHeights = WeakHashMap<ViewBlueprint, Int>()

    private val scrollableState = ScrollableState { delta ->
        val initial = layoutTopOffset
        // Positive delta lowers the offset. Example: offset 100, remainder 0, delta -10.4 rounds
        // to -10, giving 110 and scrolled = -10.
        layoutTopOffset = min(max(layoutTopOffset - (scrollRemainder + delta).roundToInt(), 0), contentsHeight)
        val scrolled = initial - layoutTopOffset
        if (scrolled != 0) {
            // Remeasurement is null until requiredModifier is attached, so earlier deltas move the
            // offset without relayout.
            remeasurement?.forceRemeasure()
        }
        // Keep a sub-pixel remainder for the next delta; otherwise report only the pixels actually moved.
        if (!(abs(scrollRemainder + delta - scrolled.toFloat()) < 0.5f)) {
            scrollRemainder = 0f
            scrolled.toFloat()
        } else {
            scrollRemainder = scrollRemainder + delta - scrolled.toFloat()
            delta
        }
    }
    private var remeasurement: Remeasurement? by mutableStateOf(null)

    override fun dispatchRawDelta(delta: Float): Float {
        return scrollableState.dispatchRawDelta(delta)
    }

    /**
     * Both directions report scrollable at every offset; only the clamping in the delta handler
     * stops movement.
     */
    override val canScrollBackward: Boolean
        get() = true
    override val canScrollForward: Boolean
        get() = true
    override val isScrollInProgress: Boolean
        get() = scrollableState.isScrollInProgress

    override suspend fun scroll(
        scrollPriority: MutatePriority,
        block: suspend ScrollScope.() -> Unit
    ) {
        // Blocks run only after the attached layout has been positioned once; dispatchRawDelta
        // does not wait.
        awaitFirstLayoutModifier.waitForFirstLayout()
        scrollableState.scroll(scrollPriority, block)
    }

    fun onContentSizeChanged(
        key: ViewBlueprint,
        oldHeight: Int,
        newHeight: Int
    ) {
        val cachedHeight = blueprintHeights[key]
        // Skips reports while the bound is unknown, and any report whose oldHeight differs from
        // the cached height. Example: bound 500, cached 200, old 200 to new 260 gives 560;
        // repeating that report is ignored.
        if (contentsHeight != Int.MAX_VALUE && (cachedHeight == null || cachedHeight == oldHeight)) {
            contentsHeight = max(contentsHeight + newHeight - oldHeight, 0)
            blueprintHeights[key] = newHeight
        }
    }

    internal fun onContentsSizeFullMeasured(contentsHeight: Int, containerHeight: Int) {
        // Stores the maximum offset: 1500 content in an 800 container gives 700; shorter content
        // gives 0.
        this.contentsHeight = max(contentsHeight - containerHeight, 0)
    }

    internal fun resetContentSizeCache() {
        contentsHeight = Int.MAX_VALUE
        blueprintHeights.clear()
    }

    class AwaitFirstLayoutModifier : OnGloballyPositionedModifier {

        private var firstLayoutDone = false
        private var firstLayoutWaiter: Continuation<Unit>? = null

        suspend fun waitForFirstLayout() {
            if (!firstLayoutDone) {
                val previousWaiter = firstLayoutWaiter
                suspendCoroutine<Unit> { firstLayoutWaiter = it }
                // A newer waiter replaces the stored one and, once resumed, resumes the one it
                // replaced, so every waiter eventually resumes.
                previousWaiter?.resume(Unit)
            }
        }

        override fun onGloballyPositioned(coordinates: LayoutCoordinates) {
            if (!firstLayoutDone) {
                // Only the first positioning event counts; later ones are ignored.
                firstLayoutDone = true
                firstLayoutWaiter?.resume(Unit)
                firstLayoutWaiter = null
            }
        }
    }

    /**
     * The saver stores nothing, so a restored state starts at offset 0 with an unknown bound.
     */
    companion object {

        /**
         * The default [Saver] implementation for [MainSpaceState].
         */
        val Saver = listSaver<MainSpaceState, Int>(
            save = { listOf() },
            restore = {
                MainSpaceState()
            }
        )
    }
}
