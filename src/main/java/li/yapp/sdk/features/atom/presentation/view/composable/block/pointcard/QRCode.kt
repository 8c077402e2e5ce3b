/*
 * Renders a square QR code for the given text on a white box, sized by one of three fixed dp
 * sizes. The dp size is converted to pixels through the current density so the encoded bitmap
 * matches its displayed size. If ZXing encoding throws a WriterException, the error and the text
 * are reported to New Relic and a blank bitmap of the same size is shown instead.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.newrelic.agent.android.NewRelic
import com.google.zxing.WriterException
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * QRコードUI
 */
@Composable
internal fun QRCode(
    text: String,
    size: PointCardItemAppearance.Size
) {
    val density = LocalDensity.current
    val sizeDp = when (size) {
        PointCardItemAppearance.Size.Small -> 84.dp
        PointCardItemAppearance.Size.Medium -> 104.dp
        PointCardItemAppearance.Size.Large -> 124.dp
    }
    // Converts to whole pixels and truncates any fraction, e.g. Medium 104.dp at density 2.0 gives
    // 208 px, and at density 2.625 gives 273 px.
    val sizePx = with(density) {
        sizeDp.toPx().toInt()
    }

    // 生成できなかった場合は空ビットマップを使用
    val bitmap = try {
        BarcodeEncoder().encodeBitmap(text, CodeType.QR.format, sizePx, sizePx)
    } catch (e: WriterException) {
        NewRelic.recordHandledException(
            e,
            mapOf(
                "errorNo" to "202311-134",
                "data" to text
            )
        )
        // A new ARGB_8888 bitmap is fully transparent, so the white Box background shows through
        // where the code would have been.
        Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
    }

    Box(
        modifier = Modifier.background(Color.White),
    ) {
        Image(
            bitmap = bitmap!!.asImageBitmap(),
            contentDescription = null,
        )
    }
}

@Preview
@Composable
private fun Preview() {
    QRCode("https://qr.example", PointCardItemAppearance.Size.Medium)
}
