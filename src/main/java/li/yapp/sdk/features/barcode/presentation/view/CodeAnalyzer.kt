/*
 * Runs each CameraX analysis frame through an ML Kit barcode scanner and reports only the codes
 * whose boxes lie inside a preview-space detection rectangle. analyze converts the frame to an
 * InputImage and the scanner processes it asynchronously. On success, filterDetectionArea rescales
 * each bounding box from the analysis size to previewSize, and the callback then receives the
 * filtered list on the main thread. The frame is closed when processing completes, or at once when
 * it has no image, which keeps further frames arriving.
 */
package li.yapp.sdk.features.barcode.presentation.view

import android.graphics.Matrix
import android.graphics.Rect
import android.media.Image
import android.util.Size
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.android.gms.tasks.TaskExecutors
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import java.util.ArrayList

class CodeAnalyzer(
    /**
     * バーコード読み取りに必要な ML Kit("com.google.mlkit.vision.barcode.BarcodeScanning" より BarcodeScanner)
     */
    private val scanner: BarcodeScanner,
    private val inputImageProxy: InputImageProxy = InputImageProxy(),
    private val previewSize: Size,
    private val detectArea: Rect,
    /**
     * バーコード検知時のコールバック
     */
    private val callback: (List<Barcode>) -> Unit
) : ImageAnalysis.Analyzer {

    override fun analyze(imageProxy: ImageProxy) {
        // A proxy with no backing Image is closed immediately, so no callback fires for that
        // frame.
        imageProxy.image?.let { mediaImage ->
            val rotation = imageProxy.imageInfo.rotationDegrees

            // ML Kit の InputImage に変換
            val image = inputImageProxy.fromMediaImage(mediaImage, rotation)
            // 実際にバーコード検出を行う(非同期)
            scanner.process(image)
                .addOnSuccessListener(TaskExecutors.MAIN_THREAD) { codes ->
                    // 検出時のコールバック
                    callback(filterDetectionArea(ArrayList(codes), imageProxy))
                }.addOnCompleteListener {
                    // 検知時, その他時にかかわらず imageProxy を閉じる
                    // => これをしないと次の画像がきてくれない
                    imageProxy.close()
                }
        } ?: imageProxy.close()
    }

    /**
     * 検出範囲内にあるバーコードのみを返す
     */
    private fun filterDetectionArea(codes: List<Barcode>, imageProxy: ImageProxy): List<Barcode> {
        // 解析前の画像の幅・高さ
        val analysisWidth = imageProxy.image?.width ?: return emptyList()
        // If the image is gone, the callback gets an empty list rather than the unfiltered codes.
        val analysisHeight = imageProxy.image?.height ?: return emptyList()
        // 回転後の解析前画像の幅・高さ, ※Camera2の仕様と異なるため90, 180は反転, 0, 270 はそのまま
        val analysisSize = when (imageProxy.imageInfo.rotationDegrees) {
            180, 90 -> Size(analysisHeight, analysisWidth)
            else -> Size(analysisWidth, analysisHeight)

        }
        // Example: a 640x480 analysis frame at 90 degrees becomes 480x640; with a 1080x1920
        // preview the ratios are 2.25 and 3.0, so a left edge of 100 maps to 225.
        val widthRatio = previewSize.width.toFloat() / analysisSize.width
        val heightRatio = previewSize.height.toFloat() / analysisSize.height
        // A code is kept only if its scaled box lies entirely within detectArea; codes without a
        // bounding box are dropped.
        return codes.filter { code ->
            code.boundingBox?.run {
                // バーコードの範囲をプレビューの座標に変換する
                Rect(
                    (left * widthRatio).toInt(),
                    (top * heightRatio).toInt(),
                    (right * widthRatio).toInt(),
                    (bottom * heightRatio).toInt()
                )
            }?.let { detectArea.contains(it) } ?: false
        }
    }

    /**
     * 解析対象の画像サイズを指定する
     * ※解析時デフォルトサイズを使用したいため null を返す
     */
    override fun getDefaultTargetResolution(): Size? = null

    /**
     * 元の画像の座標系 (0) を使用する
     */
    override fun getTargetCoordinateSystem(): Int = 0

    /**
     * Transform updates are ignored, because scaling is done by hand in filterDetectionArea.
     */
    override fun updateTransform(matrix: Matrix?) {}

    class InputImageProxy {
        /**
         * media Image から ML Kit の InputImage を生成する
         */
        fun fromMediaImage(image: Image, rotationDegrees: Int): InputImage =
            InputImage.fromMediaImage(image, rotationDegrees)
    }
}
