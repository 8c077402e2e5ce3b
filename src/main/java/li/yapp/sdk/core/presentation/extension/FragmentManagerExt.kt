package li.yapp.sdk.core.presentation.extension

import androidx.fragment.app.FragmentManager

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.channelFlow
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * Turns back stack changes into a Flow of whether the manager holds any fragments. Nothing is
 * emitted until the first change.
 */
fun FragmentManager.observeHasFragments(): Flow<Boolean> = channelFlow {
    val listener = FragmentManager.OnBackStackChangedListener { trySend(fragments.isNotEmpty()) }
        .also { addOnBackStackChangedListener(it) }
    // Collection suspends here, and the listener is removed when the collector is cancelled.
    awaitClose { removeOnBackStackChangedListener(listener) }
}.distinctUntilChanged()
