package li.yapp.sdk.features.point2.domain.value

import com.google.zxing.BarcodeFormat

/**
 * The kind of code a point card shows, with the zxing format that draws it (null: not drawn).
 */
enum class CodeType(val format: BarcodeFormat?) {
    EAN8(BarcodeFormat.EAN_8),
    EAN13(BarcodeFormat.EAN_13),
    CODE128(BarcodeFormat.CODE_128),
    CODE39(BarcodeFormat.CODE_39),
    QR(BarcodeFormat.QR_CODE),
    NW7(BarcodeFormat.CODABAR),
    INT25(BarcodeFormat.ITF),
    /**
     * UNKNOWN's format is null, so callers must check it before handing it to zxing.
     */
    UNKNOWN(null)
}
