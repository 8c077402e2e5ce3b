/*
 * As a fun interface, any no-argument lambda can serve as the handle.
 */
package li.yapp.sdk.core.presentation.extension

/**
 * [doOnPlaybackStateReady] の待機を取り消すためのハンドル
 */
fun interface DoOnPlaybackStateReadyDisposable {
    fun dispose()
}
