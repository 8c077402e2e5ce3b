/*
 * Coordinates video playback across a set of media3 Player instances, each registered with an
 * order number. The play type decides whether all players play, one plays once, one repeats, or
 * one plays after another. addPlayer and removePlayer keep an order-sorted list of softly
 * referenced players. Each of those calls, and each change of playWhenReady, runs
 * applyPlayWhenReady, which picks the players to resume and pauses the rest. resumePlayer sets the
 * repeat mode, prepares or rewinds the player, and seeks to any position saved when a player of
 * that order was removed. instanceForBlock keeps one mediator per Block.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.util

import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.DeviceInfo
import androidx.media3.common.MediaItem
import androidx.media3.common.MediaMetadata
import androidx.media3.common.Metadata
import androidx.media3.common.PlaybackException
import androidx.media3.common.PlaybackParameters
import androidx.media3.common.Player
import androidx.media3.common.Timeline
import androidx.media3.common.TrackSelectionParameters
import androidx.media3.common.Tracks
import androidx.media3.common.VideoSize
import androidx.media3.common.text.Cue
import androidx.media3.common.text.CueGroup
import java.lang.ref.SoftReference
import java.util.WeakHashMap
import li.yapp.sdk.core.presentation.extension.DoOnPlaybackStateReadyDisposable
import li.yapp.sdk.core.presentation.extension.doOnPlaybackStateReady
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.block.Block

/**
 * 複数のVideoPlayerを制御するクラスです。
 * ExoPlayerの機能と合わせて、ExoPlayerの集合の動画再生について制御します。
 *
 * @property videoPlayType 動画再生タイプ
 * @property playWhenReady 再生の有無を示します。play, pausの切り替えです。ExoPlayerのplayWhenReadyプロパティを移譲しています。
 */
internal class VideoPlayerMediator {
    /**
     * Read in addPlayer to decide whether the listener is attached, and in every apply and resume,
     * so it needs to be set before players are added.
     */
    var videoPlayType: VideoAItemAppearance.VideoPlayType = VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE
    var playWhenReady: Boolean = false
        set(value) {
            // Equal values are ignored, so assigning the current value again does not re-run the
            // selection.
            if (field != value) {
                field = value
                applyPlayWhenReady(value)
            }
        }
    /**
     * Kept sorted ascending by order; an entry whose player has been collected stays in the list
     * until the next applyPlayWhenReady prunes it.
     */
    private val players: ArrayList<PlayerEntry> = ArrayList()
    /**
     * Playback positions keyed by entry order, written by removePlayer and consumed once by
     * resumePlayer, so a player re-added under the same order resumes where the removed one
     * stopped.
     */
    private val savedPositions: HashMap<Int, Long> = HashMap()
    /**
     * Holds at most one pending seek-on-ready callback per player; the weak keys drop an entry
     * once its player is no longer referenced elsewhere.
     */
    private val disposables: WeakHashMap<Player, DoOnPlaybackStateReadyDisposable> = WeakHashMap()

    /**
     * The single chosen player in the PLAY_ONE_* modes; it is empty until selectActivePlayer or
     * the sequential hand-off sets it, and it is cleared when that player is removed.
     */
    private var currentPlayer = SoftReference<Player?>(null)

    /**
     * Attached only in PLAY_ONE_SEQUENTIAL; every callback except onPlaybackStateChanged has an
     * empty body.
     */
    private val listener = object : Player.Listener {
        override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) { }
        override fun onAudioSessionIdChanged(audioSessionId: Int) { }
        override fun onAvailableCommandsChanged(availableCommands: Player.Commands) { }
        override fun onCues(cueGroup: CueGroup) { }
        override fun onCues(cues: MutableList<Cue>) { }
        override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) { }
        override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) { }
        override fun onEvents(player: Player, events: Player.Events) { }
        override fun onIsLoadingChanged(isLoading: Boolean) { }
        override fun onIsPlayingChanged(isPlaying: Boolean) { }
        override fun onLoadingChanged(isLoading: Boolean) { }
        override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) { }
        override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) { }
        override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) { }
        override fun onMetadata(metadata: Metadata) { }
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) { }
        override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) { }

        override fun onPlaybackStateChanged(state: Int) {
            if (state == Player.STATE_ENDED) {
                // playerの再生を停止したタイミング(state == ENDED)でvideoPlayerの動画再生が停止するため、トリガーとして使う。
                applyPlayWhenReady(playWhenReady)
            }
        }

        override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) { }
        override fun onPlayerError(error: PlaybackException) { }
        override fun onPlayerErrorChanged(error: PlaybackException?) { }
        override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) { }
        override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) { }
        override fun onPositionDiscontinuity(reason: Int) { }
        override fun onPositionDiscontinuity(
            oldPosition: Player.PositionInfo,
            newPosition: Player.PositionInfo,
            reason: Int
        ) { }

        override fun onRenderedFirstFrame() { }
        override fun onRepeatModeChanged(repeatMode: Int) { }
        override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) { }
        override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) { }
        fun onSeekProcessed() { }
        override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) { }
        override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) { }
        override fun onSurfaceSizeChanged(width: Int, height: Int) { }
        override fun onTimelineChanged(timeline: Timeline, reason: Int) { }
        override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) { }
        override fun onTracksChanged(tracks: Tracks) { }
        override fun onVideoSizeChanged(videoSize: VideoSize) { }
        override fun onVolumeChanged(volume: Float) { }
    }

    /**
     * ExoPlayerと、そのorderを保持するクラス
     */
    class PlayerEntry(val order: Int, player: Player) {
        /**
         * The entry does not keep the player alive, so getPlayer returns null once the player has
         * been collected.
         */
        private val playerRef = SoftReference(player)
        fun getPlayer(): Player? = playerRef.get()
    }

    private fun selectActivePlayer(predicate: (Player) -> Boolean) {
        // Unreachable entries are dropped first, so activeIndex refers to this filtered list,
        // which is still in order; if no player matches, activeIndex is -1 and every player is
        // paused.
        val players = players.mapNotNull { it.getPlayer() }
        // The lowest-order reachable player satisfying the predicate is chosen; every other player
        // is forced to playWhenReady = false, so at most one plays.
        val activeIndex = players.indexOfFirst(predicate)
        players.forEachIndexed { index, player ->
            if (index == activeIndex) {
                resumePlayer(player)
                // currentPlayer is replaced only when a matching player exists.
                currentPlayer = SoftReference(player)
            } else {
                player.playWhenReady = false
            }
        }
    }

    fun addPlayer(order: Int, player: Player) {
        // The listener is attached only if the type is already sequential when the player is
        // added; changing the type later neither attaches nor detaches it.
        if (videoPlayType == VideoAItemAppearance.VideoPlayType.PLAY_ONE_SEQUENTIAL) {
            player.addListener(listener)
        }
        // The match is by identity, so adding the same player again replaces its entry and its
        // order instead of adding a duplicate.
        this.players.removeIf { it.getPlayer() === player }
        this.players.add(PlayerEntry(order, player))
        if (this.players.size > 1) {
            // sortBy is stable, so entries with equal order keep their insertion order. Example:
            // players added with orders 3, 1, 2 end up in the order 1, 2, 3.
            this.players.sortBy { it.order }
        }

        // playerの状態がREADY以外の場合、playWhenReadyの処理を適用する
        // -> READYのときはpositionSeekを挟み、playWhenReadyを更新しているため
        if (currentPlayer.get()?.playbackState != Player.STATE_READY) {
            // This also runs when there is no current player, because null is not READY, so the
            // first player added starts at once when playWhenReady is true.
            applyPlayWhenReady(playWhenReady)
        }
    }

    //noinspection WrongConstant
    private fun applyPlayWhenReady(playWhenReady: Boolean) {
        // Prunes collected players before any selection runs.
        players.removeIf { it.getPlayer() == null }
        if (playWhenReady) {
            when (videoPlayType) {
                // 終わっていないplayerすべてをRepeat OFFでplayするだけでよい。
                VideoAItemAppearance.VideoPlayType.PLAY_ALL_ONCE -> {
                    // Ended players are excluded, so a finished video is not restarted in this
                    // mode.
                    val players = players.mapNotNull { it.getPlayer() }.filter {
                        it.playbackState != Player.STATE_ENDED
                    }
                    for (player in players) {
                        resumePlayer(player)
                    }
                }
                // すべて再生しているものをすべてRepeat Onにするだけでよい。
                VideoAItemAppearance.VideoPlayType.PLAY_ALL_REPEAT -> {
                    // Ended players are included here; resumePlayer rewinds them and starts them
                    // again.
                    val players = players.mapNotNull { it.getPlayer() }
                    for (player in players) {
                        resumePlayer(player)
                    }
                }
                // currentPlayerがnullなら、指定されたpredicateを満たすplayerの最小orderのものを再生状態にする。
                VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE -> {
                    val currentPlayer = currentPlayer.get()
                    // A current player that is idle or buffering is not resumed directly; the
                    // selection below runs instead.
                    if (currentPlayer != null && currentPlayer.playbackState == Player.STATE_READY) {
                        resumePlayer(currentPlayer)
                    } else {
                        // An ended current player is skipped, so the lowest-order other player
                        // plays; with none left, every player is paused and currentPlayer is left
                        // unchanged.
                        selectActivePlayer { player -> player != currentPlayer || player.playbackState != Player.STATE_ENDED }
                    }
                }
                VideoAItemAppearance.VideoPlayType.PLAY_ONE_REPEAT -> {
                    val currentPlayer = currentPlayer.get()
                    // Any reachable current player is resumed whatever its state; resumePlayer
                    // rewinds it first if it has ended.
                    if (currentPlayer != null) {
                        resumePlayer(currentPlayer)
                    } else {
                        selectActivePlayer { true }
                    }
                }
                // 直前まで再生していたplayerを再開し、playerがendedとなった時点で次のplayerに移動する
                VideoAItemAppearance.VideoPlayType.PLAY_ONE_SEQUENTIAL -> {
                    val currentPlayer = currentPlayer.get()
                    if (currentPlayer == null) {
                        // 最初のplayerを再生
                        selectActivePlayer { true }
                    } else if (currentPlayer.playbackState == Player.STATE_ENDED) {
                        // 次のコンテンツが存在すれば再生を移す。後続が存在しなければ何もしない。
                        val index = players.indexOfFirst { it.getPlayer() == currentPlayer }
                        // Example: with orders 1, 2, 3 and the order-1 player ended, index is 0
                        // and the order-2 player takes over. When the last player ends, getOrNull
                        // returns null and the whole method returns with nothing changed.
                        val nextPlayer = players.getOrNull(index + 1)?.getPlayer() ?: return
                        // The ended player is paused before the hand-off, so only the next player
                        // has playWhenReady set.
                        currentPlayer.playWhenReady = false
                        this.currentPlayer = SoftReference(nextPlayer)
                        resumePlayer(nextPlayer)
                    } else {
                        // 未再生状態ならば再開する
                        resumePlayer(currentPlayer)
                    }
                }
            }
        } else {
            // Pausing applies to every reachable player, whatever the play type.
            players.forEach {
                it.getPlayer()?.playWhenReady = false
            }
        }
    }

    /**
     * 登録済みのplayerを削除します。
     */
    fun removePlayer(player: Player) {
        // A player that is not registered is ignored.
        val entry = players.firstOrNull { it.getPlayer() == player } ?: return
        // Cancels any pending seek so that it cannot fire on a player that is no longer managed.
        disposables.remove(player)?.dispose()
        // A position is saved only if the player is READY, and it is stored under the entry's
        // order for a later player of the same order.
        if (player.playbackState == Player.STATE_READY) {
            savedPositions[entry.order] = player.currentPosition
        }
        player.playWhenReady = false
        player.removeListener(listener)
        players.remove(entry)
        // Losing the current player re-runs the selection, so another player may take over under
        // the active play type.
        if (currentPlayer.get() == player) {
            currentPlayer.clear()
            applyPlayWhenReady(playWhenReady)
        }
    }

    /**
     * 登録済みのPlayerに対して、動画を再開します。(playWhenReady = true)
     * playbackStateがidleのときはprepare()を呼び出します。
     * 保存済みのポジションがあれば、state: readyのタイミングでseekTo(position)します。
     */
    //noinspection WrongConstant
    private fun resumePlayer(player: Player) {
        // Both repeat types use REPEAT_MODE_ONE and all other types use OFF. With OFF, a
        // sequential player can reach ENDED and trigger the listener that moves playback on.
        player.repeatMode = when (videoPlayType) {
            VideoAItemAppearance.VideoPlayType.PLAY_ALL_ONCE -> Player.REPEAT_MODE_OFF
            VideoAItemAppearance.VideoPlayType.PLAY_ALL_REPEAT -> Player.REPEAT_MODE_ONE
            VideoAItemAppearance.VideoPlayType.PLAY_ONE_ONCE -> Player.REPEAT_MODE_OFF
            VideoAItemAppearance.VideoPlayType.PLAY_ONE_SEQUENTIAL -> Player.REPEAT_MODE_OFF
            VideoAItemAppearance.VideoPlayType.PLAY_ONE_REPEAT -> Player.REPEAT_MODE_ONE
        }

        when (player.playbackState) {
            // ExoPlayerがidle状態であるとき、プレイヤーの準備が整っていない(リソースが割り当てられていない)ことを示します。
            Player.STATE_IDLE -> {
                // プレイヤーを準備します。これにより、プレーヤーは必要なリソースを割り当て、再生を開始できる状態になります。
                player.prepare()
            }
            // An ended player is moved back to its default position so play() restarts it; prepare() is used only from IDLE.
            Player.STATE_ENDED -> {
                player.seekToDefaultPosition()
                player.play()
            }
            // ExoPlayerが buffering や ready 状態であるとき、何もしません。play/pauseはplayWhenReadyを使用します。
            else -> {
            }
        }

        val entry = players.firstOrNull { it.getPlayer() == player }
        // remove consumes the saved position, so it is applied only once; C.TIME_UNSET means no
        // position was saved.
        val position = entry?.order?.let { savedPositions.remove(it) } ?: C.TIME_UNSET

        // Drops any earlier pending seek, so only the latest resume has a seek registered.
        disposables.remove(player)?.dispose()
        if (position != C.TIME_UNSET) {
            // With a saved position, playWhenReady is set only after the seek, so playback starts
            // from the saved point. The returned disposable is stored only when it is non-null, so
            // that the seek can be cancelled.
            player.doOnPlaybackStateReady {
                // doOnPlaybackStateReadyはplaybackStateがreadyになっている条件下でのみ呼び出されるので、ready状態のときのみseek可能となります。
                player.seekTo(position)
                player.playWhenReady = true
            }?.let { disposables[player] = it }
        } else {
            // Without a saved position, playback starts or continues at once.
            player.playWhenReady = true
        }
    }

    companion object {
        /**
         * The weak keys let a mediator be released together with its Block once nothing else
         * references that Block.
         */
        private val mediators: WeakHashMap<Block, VideoPlayerMediator> = WeakHashMap()

        /**
         * 指定された[block]に対応するインスタンスを取得します。
         * 存在しない場合は新しくインスタンスを生成します。
         */
        fun instanceForBlock(block: Block): VideoPlayerMediator {
            // Creates and stores a mediator on the first request; later requests for an equal
            // Block get the same instance.
            return mediators[block] ?: VideoPlayerMediator().also { mediators[block] = it }
        }
    }
}
