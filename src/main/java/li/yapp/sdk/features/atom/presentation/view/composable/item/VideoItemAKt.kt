/*
 * Shows a video block inside an atom container, driven by its blueprint. When the blueprint has a
 * video URI, a player is taken from the shared pool, muted and stored in composable state. Until
 * then, a placeholder image is drawn. Visibility changes register and unregister the player with
 * the block's mediator, and scrolling toggles the mediator's playWhenReady. When the blueprint
 * changes or the item leaves composition, the player goes back to the pool.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.item

import android.net.Uri
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.layout.boundsInWindow
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.media3.exoplayer.ExoPlayer
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.presentation.util.ExoPlayerInstancePool
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.presentation.entity.item.VideoItemAViewBlueprint
import li.yapp.sdk.features.atom.presentation.view.composable.AtomContainer
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideo
import li.yapp.sdk.features.atom.presentation.view.composable.element.AtomVideoPlaceHolder
import li.yapp.sdk.features.atom.presentation.view.composable.util.LocalAtomScrollableContainerState
import li.yapp.sdk.features.atom.presentation.view.composable.util.VideoPlayerMediator
import li.yapp.sdk.features.atom.presentation.viewmodel.AtomInterface
import li.yapp.sdk.support.YLExoPlayer

/**
 * VideoItemのコンポーザブル関数。
 * アトムコンテナ内に動画を表示します。
 *
 * @param modifier 修飾子
 * @param blueprint Videoアイテムのビュー設計図
 * @param exoPlayerInstancePool ExoPlayerインスタンスのプール
 * @param atomInterface アトムのインターフェース
 */
@Composable
fun VideoItemA(
    modifier: Modifier,
    blueprint: VideoItemAViewBlueprint,
    exoPlayerInstancePool: ExoPlayerInstancePool,
    atomInterface: AtomInterface
) {
    // One mediator is shared per block. The play type comes from an index: any index outside the
    // enum entries, such as 7 when there are fewer entries, falls back to PLAY_ONE_ONCE.
    val playerMediator = VideoPlayerMediator.instanceForBlock(blueprint.block)
    playerMediator.videoPlayType = VideoAItemAppearance.VideoPlayType.entries.getOrElse(blueprint.appearance.videoPlayType) { VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE }

    // Holds the pooled player for this item; null means the placeholder is drawn instead of the
    // video.
    val exoPlayerState = remember { mutableStateOf<ExoPlayer?>(null) }

    val context = LocalContext.current
    // Keyed on the blueprint, so a new blueprint restarts this effect and may retain a different
    // player.
    LaunchedEffect(blueprint) {
        // An empty URI never takes a player from the pool, so the item stays on the placeholder.
        if (blueprint.videoUri == Uri.EMPTY) {
            exoPlayerState.value = null
            return@LaunchedEffect
        }

        // The source is requested as an HLS stream. The safe call inside apply is there because
        // retain can yield null, in which case the placeholder remains.
        exoPlayerState.value = exoPlayerInstancePool.retain(
            YLExoPlayer.createMediaSource(
                context,
                blueprint.videoUri,
                "application/vnd.apple.mpegurl",
                YLExoPlayer.Companion.VideoType.EmbedVideo
            )
        ).apply {
            // ミュート状態へ
            this?.volume = 0f
        }
    }

    // Disposal runs when the blueprint changes or the item leaves composition, so each retained
    // player is released once per blueprint.
    DisposableEffect(blueprint) {
        onDispose {
            // The player must leave the mediator as well as return to the pool, or the mediator
            // could keep driving an instance now reused elsewhere.
            exoPlayerState.value?.let {
                // プールへ戻す
                exoPlayerInstancePool.release(it)
                // mediatorにから削除する
                playerMediator.removePlayer(it)
            }
            // Clearing the state makes the item show the placeholder until a new player is
            // retained.
            exoPlayerState.value = null
        }
    }

    AtomContainer(
        modifier = modifier,
        background = blueprint.appearance.background,
        verticalAlignment = VerticalAlignment.Top,
        border = blueprint.appearance.border,
        margin = RectDp.EMPTY,
        padding = blueprint.appearance.padding,
        cornerRadius = blueprint.appearance.cornerRadius,
        elevation = blueprint.appearance.elevation,
        onClick = blueprint.action.takeIf { blueprint.action != Action.EMPTY }?.let {
            {
                // This lambda exists only when the action is not Action.EMPTY; otherwise onClick
                // is null.
                atomInterface.event(
                    AtomInterface.Event.LinkAction(
                        action = it,
                        eventTracking = blueprint.eventTracking
                    )
                )
            }
        },
    ) {
        // プレイヤーが差し替わったらコンテンツを作り直す
        key(exoPlayerState.value) {
            // Because of the surrounding key, a new player discards the old subtree, including its
            // visibility state and scroll effect.
            val exoPlayer = exoPlayerState.value
            if (exoPlayer == null) {
                AtomVideoPlaceHolder(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(
                            blueprint.appearance.videoAspectRatio.widthRatio
                        ),
                    placeHolderAppearance = blueprint.appearance.placeholder,
                    placeHolderUri = blueprint.placeholderImageUri
                )
            } else {
                AtomVideo(
                    modifier = Modifier
                        .fillMaxWidth()
                        .aspectRatio(
                            blueprint.appearance.videoAspectRatio.widthRatio
                        )
                        .onActiveChanged { isActive ->
                            if (isActive) {
                                // A visible player is registered under the item's index.
                                playerMediator.addPlayer(blueprint.index, exoPlayer)
                            } else {
                                // A player that is no longer visible is unregistered.
                                playerMediator.removePlayer(exoPlayer)
                            }
                        },
                    exoPlayer = exoPlayer,
                    placeholder = blueprint.appearance.placeholder,
                    placeholderImageUri = blueprint.placeholderImageUri
                )

                // Read inside the key block, so only a real player reacts to scrolling.
                val isScrollInProgress = LocalAtomScrollableContainerState.current.isScrollInProgress

                // スクロール状態の変化をmediatorへ伝える
                LaunchedEffect(isScrollInProgress) {
                    // Playback readiness is turned off while the container scrolls and back on
                    // when it stops.
                    playerMediator.playWhenReady = !isScrollInProgress
                }
            }
        }
    }
}

/**
 * 要素が画面内に表示されているかどうかが変わった時に通知する
 */
private fun Modifier.onActiveChanged(onActiveChanged: (Boolean) -> Unit): Modifier = composed {
    // Starts as null so the first layout always reports, even when the element is not visible.
    var isActive by remember { mutableStateOf<Boolean?>(null) }
    onGloballyPositioned { coordinates ->
        val bounds = coordinates.boundsInWindow()
        // Bounds clipped to the window have zero width or height once the element is fully off
        // screen.
        val active = bounds.width > 0f && bounds.height > 0f
        // The callback fires only on a change, not on every layout pass.
        if (active != isActive) {
            isActive = active
            onActiveChanged(active)
        }
    }
}
