/*
 * Collects view-model actions only while the fragment is resumed, cancelling on pause and starting
 * collection again on each resume.
 */
package app.ar.observer

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import li.yapp.sdk.features.ar.presentation.view.YLARCoreAugmentedImageFragment

suspend fun YLARCoreAugmentedImageFragment.observeViewAction() {
    repeatOnLifecycle(Lifecycle.State.RESUMED) {
        viewModel.viewAction.collect(ViewActionCollector(this@observeViewAction))
    }
}
