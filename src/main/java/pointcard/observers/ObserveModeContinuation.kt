/*
 * Collects the view model's mode flow into a ModeEmitter only while the fragment is resumed,
 * restarting collection after each pause.
 */
package pointcard.observers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.point2.presentation.view.YLPointCardFragment

suspend inline fun ObserveModeContinuation(fragment: YLPointCardFragment) =
    fragment.repeatOnLifecycle(Lifecycle.State.RESUMED) {
        fragment.viewModel.mode.collect(ModeEmitter(fragment))
    }
