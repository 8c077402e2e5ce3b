package li.yapp.sdk.features.music.presentation

/**
 * The music player fragment shown in YLMainActivity's music_player_container.
 */
interface MusicInterface {
    fun stopMusicService()

    fun fadeoutStop()

    fun reloadData()
}
