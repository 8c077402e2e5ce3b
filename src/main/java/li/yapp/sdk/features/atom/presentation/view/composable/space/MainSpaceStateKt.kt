/*
 * Remembers a MainSpaceState across recomposition, recreating it through MainSpaceState.Saver
 * after saved-state restoration.
 */
@file:JvmName("MainSpaceStateKt")

package li.yapp.sdk.features.atom.presentation.view.composable.space

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable

@Composable
fun rememberMainSpaceState(): MainSpaceState {
    return rememberSaveable(saver = MainSpaceState.Saver) {
        MainSpaceState()
    }
}
