/*
 * Renders a point card code as a barcode image with ZXing's BarcodeEncoder, sized by the card's
 * Small, Medium or Large setting and optionally followed by the code as text. Sizes are given in
 * dp and turned into pixels with the current density before encoding. If encoding throws a
 * WriterException, the error is sent to New Relic and a blank bitmap of the same size is shown
 * instead, so the layout keeps its shape.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.block.pointcard

import android.graphics.Bitmap
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.google.zxing.WriterException
import com.newrelic.agent.android.NewRelic
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType

@Composable
fun Barcode(
    modifier: Modifier,
    code: String,
    codeType: CodeType,
    size: PointCardItemAppearance.Size,
    hideText: Boolean
) {
    val density = LocalDensity.current
    // バーコード画像の幅と高さ (px)
    val (width, height) = when (size) {
        // At density 2.0, Medium gives 488 by 144 pixels. toInt drops any fraction, and at density
        // 1.5, Small gives 336 by 60.
        PointCardItemAppearance.Size.Small -> listOf(224.dp, 40.dp)
        PointCardItemAppearance.Size.Medium -> listOf(244.dp, 72.dp)
        PointCardItemAppearance.Size.Large -> listOf(304.dp, 92.dp)
    }.map { with(density) { it.toPx().toInt() } }

    val bitmap = try {
        BarcodeEncoder().encodeBitmap(code, codeType.format, width, height)
    } catch (t: WriterException) {
        // The report carries the failing code and its type so the input that broke encoding can be
        // found.
        NewRelic.recordHandledException(
            t,
            mapOf(
                "errorNo" to "202311-133",
                "data" to mapOf("code" to code, "type" to codeType)
            )
        )
        Bitmap.createBitmap(
            /* width = */ width,
            /* height = */ height,
            /* config = */ Bitmap.Config.ARGB_8888
        )
    }

    // The white background and black text keep the bars readable whatever card color surrounds
    // them.
    Column(
        modifier = modifier
            .background(Color.White)
            .padding(vertical = 12.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(
            bitmap = bitmap.asImageBitmap(),
            contentDescription = null
        )
        // With hideText the spacer is dropped too, so the column ends right under the image plus
        // its 12 dp bottom padding.
        if (!hideText) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = code,
                color = Color.Black,
                fontSize = 13.sp,
                letterSpacing = 0.2.em,
                textAlign = TextAlign.Center
            )
        }
    }
}

@Preview
@Composable
private fun Preview() {
    Barcode(
        modifier = Modifier,
        code = "0123456789012",
        codeType = CodeType.EAN13,
        size = PointCardItemAppearance.Size.Medium,
        hideText = false
    )
}
