/*
 * Shares a Glide-loaded bitmap with other apps. When the image arrives, onResourceReady writes one
 * JPEG copy to the device's pictures and a second to the app cache. It then opens a share chooser
 * for the cached copy through a FileProvider URI. The share text and MIME type are read from the
 * YLShareMenuDialog passed in. Any exception along the way shows a not-saved message, dismisses
 * the menu and records the exception with New Relic.
 */
package li.yapp.sdk.core.presentation.view.dialog

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import androidx.core.app.ShareCompat
import androidx.core.content.FileProvider
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.newrelic.agent.android.NewRelic
import java.io.File
import java.io.FileOutputStream
import li.yapp.sdk.R
import li.yapp.sdk.core.extension.showConfirmMessageDialog
import li.yapp.sdk.core.util.UriUtil
import li.yapp.sdk.core.util.YLFileUtil

/**
 * 画像を他のアプリと共有するターゲットクラス
 * 画像データをJPGファイルとして保存し、共有メニューを表示
 * @param activity アクティビティのインスタンス
 * @param dialog 共有メニューダイアログ
 */
class ShareBitmapTarget(
    private val activity: Activity,
    private val  dialog: YLShareMenuDialog
) : CustomTarget<Bitmap>() {

    /**
     * 画像データがバインドされた時に実行される処理
     * @param resource ビットマップリソース
     * @param transition 切り替わりアニメーション
     */
    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        try {
            // The file name is the last path segment of the image URL: a URL ending in
            // /a/photo.jpg gives "photo.jpg". A URL with no path segment falls back to the
            // generated default name.
            val fileName = Uri
                .parse(dialog.imageUrlString)
                .lastPathSegment ?: YLFileUtil.getDefaultImageFileName()
            val mime = "image/jpeg"
            UriUtil.createPicturesFile(activity, fileName, mime) { uri ->
                activity.contentResolver.openOutputStream(uri, "w")?.use { fos ->
                    resource.compress(Bitmap.CompressFormat.JPEG, 100, fos)
                }
            }

            // 画像共有
            val shareFileDir = File(activity.cacheDir, "images")
            // The same name is reused under cacheDir/images, so a later share of an image with the
            // same last segment overwrites this file.
            val shareFile =
                File(shareFileDir, fileName)
            if (!shareFileDir.exists()) {
                shareFileDir.mkdirs()
            }

            FileOutputStream(shareFile).use { stream ->
                resource.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            }
            // The authority string must match a FileProvider declared for the app. If it does not,
            // getUriForFile throws and the catch branch runs.
            val authorities = activity.getString(R.string.fileProvider_authorities)
            val uri =
                FileProvider.getUriForFile(activity, authorities, shareFile)
            val shareCompat = ShareCompat.IntentBuilder(activity)
            shareCompat.setText(dialog.getShareText())
            // The type is the dialog's mimeType argument rather than a fixed JPEG type. It is
            // empty when no MIME type was passed to the dialog.
            shareCompat.setType(dialog.mimeType)
            shareCompat.setChooserTitle(activity.getText(R.string.share_menu_title))

            uri?.let { shareCompat.addStream(it) }
            shareCompat.startChooser()
        } catch (e: Exception) {
            // The menu is dismissed here, on failure only. The success path in this target never
            // dismisses it.
            activity.showConfirmMessageDialog(null, R.string.image_not_saved)
            dialog.dismiss()

            // The exception is recorded with this value under the "errorNo" attribute.
            val noticesErrorNo = "202311-78"
            NewRelic.recordHandledException(
                e, mapOf(
                    "errorNo" to noticesErrorNo
                )
            )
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
