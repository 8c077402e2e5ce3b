/*
 * Describes a logged-in point card: the point text, three accessory texts, a QR code and a
 * barcode. Each part has its own margin and its own hidden flag. Both code types use the shared
 * Size scale. QRCodeLayout and BarcodeLayout hold nothing but their nested class, so they act only
 * as namespaces.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.item

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * ログイン済みのポイントカードの中身の指定: ポイント、付属テキスト 3 つ、QRコードまたはバーコード。
 */
data class PointCardItemAppearance(
    val pointText: PointText,
    val accessoryText1: AccessoryText,
    val accessoryText2: AccessoryText,
    val accessoryText3: AccessoryText,
    val qrCode: QRCodeLayout.QRCode,
    val barcode: BarcodeLayout.Barcode,
) : Appearance {

    /** コードの大きさ */
    enum class Size { Small, Medium, Large }

    /** ポイントの値と単位。単位は値の前 (右から左のレイアウトで右側) に置く。 */
    data class PointText(
        val margin: RectDp,
        val text: Text,
        val unitText: Text,
        val alignment: HorizontalAlignment,
        val hidden: Boolean,
    )

    /**
     * Styles one accessory text inside its own box. All three accessory texts use this type, and
     * each keeps a separate hidden flag.
     */
    data class AccessoryText(
        val background: Background,
        val border: Border,
        val margin: RectDp,
        val padding: RectDp,
        val cornerRadius: Dp,
        val elevation: Dp,
        val text: Text,
        val alignment: HorizontalAlignment,
        val hidden: Boolean,
    )

    /** QRコードは文字の横 (左か右) に置く。 */
    object QRCodeLayout {
        /**
         * The QR code's position is limited to Left or Right. Its size uses the three-step Size
         * enum shared with the barcode.
         */
        data class QRCode(
            val position: Position,
            val size: Size,
            val margin: RectDp,
            val hidden: Boolean,
        ) {
            enum class Position { Left, Right }
        }
    }

    /** バーコードは文字の下に置く。 */
    object BarcodeLayout {
        /**
         * hidden and hideText are separate flags, so they can be set independently of each other.
         */
        data class Barcode(
            val size: Size,
            val margin: RectDp,
            val hidden: Boolean,
            val hideText: Boolean,
        )
    }
}
