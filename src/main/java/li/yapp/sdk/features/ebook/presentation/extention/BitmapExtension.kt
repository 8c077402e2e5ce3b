/*
 * Joins two bitmaps into a new one, side by side or stacked, and centres the smaller input along
 * the other axis. It sizes the output from both inputs, creates it with the receiver's config
 * (ARGB_8888 when that is null), then draws both inputs onto it through a Canvas.
 */
package li.yapp.sdk.features.ebook.presentation.extention

import android.graphics.Bitmap
import android.graphics.Canvas
import kotlin.math.max

/**
 * 2つのビットマップを結合する拡張関数
 *
 * @param otherBitmap 結合するビットマップ
 * @param side 結合時の方向
 * @return 結合したビットマップ
 */
fun Bitmap.combine(otherBitmap: Bitmap, side: CombineSide): Bitmap {

    // Side by side adds the widths and stacked takes the wider one. For example, 100x200 with
    // 50x80 and Right gives width 150 and height 200.
    val newWidth = when(side) {
        CombineSide.Left, CombineSide.Right -> this.width + otherBitmap.width
        CombineSide.Top, CombineSide.Bottom -> max(this.width, otherBitmap.width)
    }
    val newHeight = when(side) {
        CombineSide.Left, CombineSide.Right -> max(this.height, otherBitmap.height)
        CombineSide.Top, CombineSide.Bottom -> this.height + otherBitmap.height
    }

    val output = Bitmap.createBitmap(newWidth, newHeight, this.config ?: Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)

    when(side) {
        CombineSide.Left -> {
            // For Left, otherBitmap sits at x=0 and the receiver starts right after it. Each is
            // centred vertically, so in the example above otherBitmap lands at y=(200-80)/2=60.
            canvas.drawBitmap(this, otherBitmap.width.toFloat(), ((newHeight- height) /2f), null)
            canvas.drawBitmap(otherBitmap, 0f, ((newHeight- otherBitmap.height) /2f), null)
        }
        CombineSide.Right -> {
            canvas.drawBitmap(this,0f, ((newHeight- height) /2f), null)
            canvas.drawBitmap(otherBitmap, this.width.toFloat(), ((newHeight- otherBitmap.height) /2f), null)
        }
        CombineSide.Top -> {
            // For Top, otherBitmap is drawn above the receiver.
            canvas.drawBitmap(this,((newWidth- width) /2f), otherBitmap.height.toFloat(), null)
            canvas.drawBitmap(otherBitmap,((newWidth- otherBitmap.width) /2f), 0f, null)
        }
        CombineSide.Bottom -> {
            canvas.drawBitmap(this,((newWidth- width) /2f), 0f, null)
            canvas.drawBitmap(otherBitmap,((newWidth- otherBitmap.width) /2f), this.height.toFloat(), null)
        }
    }
    return output
}
