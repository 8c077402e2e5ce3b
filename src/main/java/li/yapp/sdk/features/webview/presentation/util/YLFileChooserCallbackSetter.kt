/*
 * Lets a holder receive, in one call, the file chooser's result callback and the URI for a camera
 * capture.
 */
package li.yapp.sdk.features.webview.presentation.util

import android.net.Uri
import android.webkit.ValueCallback

/**
 * ファイル選択 (input type=file) の結果を受け取る側
 *
 * WebChromeClient.onShowFileChooser で受けたコールバックと、カメラ撮影の保存先を預ける。
 */
interface YLFileChooserCallbackSetter {
    fun setUploadMessage(uploadMessage: ValueCallback<Array<Uri>>, cameraUri: Uri)
}
