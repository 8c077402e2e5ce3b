package li.yapp.sdk.core.presentation.view.interfaces

import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.core.presentation.util.YLNavigationBar

/**
 * Builds a screen's own action bar inside the given container, from the navigation bar buttons of
 * the app; null keeps the app's default navigation bar.
 */
typealias ActionBarCreator = (ViewGroup, List<YLNavigationBar.NavigationBarButtonData>) -> View?

/**
 * A screen that replaces the app's navigation bar with its own, or lets its content run under it.
 */
interface ActionBarCustomize {
    val customActionBarCreator: StateFlow<ActionBarCreator>
    val needsActionBarOverlap: StateFlow<Boolean>

    companion object {
        // Shared by screens that build no bar of their own: null keeps the default navigation bar.
        val defaultActionBarCreator: ActionBarCreator = { _, _ -> null }
    }
}

/**
 * Passes on the action bar wishes of this fragment while its lifecycle lasts; a fragment that
 * does not customize gets the defaults.
 */
fun LifecycleOwner.observeActionBarCustomize(
    onCreatorChanged: suspend (ActionBarCreator) -> Unit,
    onOverlapChanged: suspend (Boolean) -> Unit,
): Job {
    val customize = this as? ActionBarCustomize
    return lifecycleScope.launch {
        // Without the interface, the defaults are sent once and nothing is collected afterwards.
        if (customize == null) {
            onCreatorChanged(ActionBarCustomize.defaultActionBarCreator)
            onOverlapChanged(false)
            return@launch
        }
        // Collects only while STARTED. After a restart both StateFlows send their current value
        // again.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            // Separate launches keep a slow callback on one flow from holding back the other.
            launch { customize.customActionBarCreator.collect { onCreatorChanged(it) } }
            launch { customize.needsActionBarOverlap.collect { onOverlapChanged(it) } }
        }
    }
}
