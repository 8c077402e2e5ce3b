/*
 * Connects a lifecycle owner's swipe-enabled flow to a callback, with collection bound to the
 * owner's lifecycle.
 */
package li.yapp.sdk.features.scrollmenu.presentation.view.interfaces

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * [LifecycleOwner]が[ScrollMenuCustomize]を実装している場合、STARTED以上の間
 * [ScrollMenuCustomize.scrollMenuSwipeEnabled]の値を監視します
 *
 * @param onSwipeEnabledValueChanged スワイプ機能の状態が通知されるたびに呼ばれます
 * @return 監視のジョブ。[ScrollMenuCustomize]を実装していない場合はnull
 */
fun LifecycleOwner.observeScrollMenuCustomize(
    onSwipeEnabledValueChanged: suspend (enabled: Boolean) -> Unit
): Job? = if (this is ScrollMenuCustomize) {
    lifecycleScope.launch {
        // Dropping below STARTED cancels the collect, and returning to STARTED begins a new one,
        // so the callback may see a repeated value.
        repeatOnLifecycle(Lifecycle.State.STARTED) {
            scrollMenuSwipeEnabled.collect {
                onSwipeEnabledValueChanged(it)
            }
        }
    }
} else null
