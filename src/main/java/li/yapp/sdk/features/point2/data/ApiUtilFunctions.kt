/*
 * Maps an API code type string to a CodeType, and any string it does not recognise maps to
 * UNKNOWN.
 */
package li.yapp.sdk.features.point2.data

import li.yapp.sdk.features.point2.domain.value.CodeType

internal fun apiStringToCodeType(type: String, code : String): CodeType {
    return when (type) {
        "ean8" -> CodeType.EAN8
        "ean13" -> CodeType.EAN13
        "jan" -> if (code.length == 8) {
            // For jan the length of the code picks the format: 8 characters gives EAN8, 13 gives
            // EAN13, and any other length gives UNKNOWN.
            CodeType.EAN8
        } else if (code.length == 13) {
            CodeType.EAN13
        } else {
            CodeType.UNKNOWN
        }
        "code128" -> CodeType.CODE128
        "code39" -> CodeType.CODE39
        "qrcode" -> CodeType.QR
        "nw-7" -> CodeType.NW7
        "int25" -> CodeType.INT25
        else -> CodeType.UNKNOWN
    }
}
