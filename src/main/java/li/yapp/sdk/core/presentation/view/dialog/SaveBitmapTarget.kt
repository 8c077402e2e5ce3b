/*
 * Saves a Glide-loaded bitmap as a JPEG in the device's pictures, then tells the user where it
 * went. When Glide delivers the decoded image to onResourceReady, the bitmap is written through
 * the content URI that UriUtil.createPicturesFile hands back. A notice is then shown on the share
 * menu's activity, and the share menu is dismissed.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

/**
 * 画像を保存するターゲットクラス
 * 画像データをJPGファイルとして保存し、保存が完了したことを通知するメッセージを表示
 * @param activity アクティビティのインスタンス
 * @param dialog 共有メニューダイアログ
 */
class SaveBitmapTarget(
    private val activity: Activity,
    private val dialog: YLShareMenuDialog
) : CustomTarget<Bitmap>() {

    /**
     * 画像データがバインドされた時に実行される処理
     * @param resource ビットマップリソース
     * @param transition 切り替わりアニメーション
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // The name always comes from YLFileUtil's default. The share path instead reuses the last
        // path segment of the image URL.
        val fileName = YLFileUtil.getDefaultImageFileName()
        val mime = "image/jpeg"
        // Everything that needs the URI runs inside this callback, so the notice and the dismissal
        // happen only when the callback is invoked.
        UriUtil.createPicturesFile(activity, fileName, mime) { uri ->
            activity.contentResolver.openOutputStream(uri, "w")?.use { fos ->
                resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)
            }

            // If openOutputStream returned null, nothing was written, but this message is still
            // built from the URI and shown.
            val messageForSave = activity
                .getString(
                    R.string.image_saved,
                    uri.toString()
                )
            // The notice goes through the dialog's activity, so it is skipped when the share menu
            // is no longer attached. The dismiss below still runs in that case.
            dialog.activity?.showConfirmMessageDialog(
                activity.getString(R.string.notification),
                messageForSave,
                false,
                activity.getString(R.string.close)
            )
            dialog.dismiss()
        }
    }

    /**
     * 読み込みがクリアされた時に実行される処理
     * @param placeholder プレースホルダーのドローワブル
     */
    override fun onLoadCleared(placeholder: Drawable?) {
        // no-op
    }
}
