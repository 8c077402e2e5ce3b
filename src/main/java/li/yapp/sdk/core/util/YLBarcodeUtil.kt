/*
 * Turns a comma-separated list of barcode format names into an integer bit mask, with one bit per
 * recognized name and QR as the fallback.
 */
package li.yapp.sdk.core.util

import java.util.Locale

object YLBarcodeUtil {

    /**
     * バーコードの形式から種別を取得します.
     *
     * @param typeString バーコードの文字列（カンマ区切り可）
     * @return 種別のタイプ
     */
    @JvmStatic
    fun parseBarcodeType(typeString: String?): Int {
        var type = 0

        if (!typeString.isNullOrEmpty()) {
            // Pieces are not trimmed, so " qr" with a leading space matches nothing and is
            // ignored.
            val separated = typeString.split(",")

            for (value in separated) {
                if (value.isNotEmpty()) {
                    // Names are compared case-insensitively, and unknown names add nothing. For
                    // example, "QR,code128" gives 0x100 | 0x1 = 0x101.
                    when (value.lowercase(Locale.US)) {
                        "code128" -> type = type or 0x1
                        "qr" -> type = type or 0x100
                        "code39" -> type = type or 0x2
                        "code93" -> type = type or 0x4
                        "nw-7" -> type = type or 0x8
                        "ean8" -> type =
                            type or 0x40
                        "ean13" -> type =
                            type or 0x20
                        "itf14" -> type =
                            type or 0x80
                        "datamatrix" -> type = type or 0x10
                        "upc-a" -> type = type or 0x200
                        "upce" -> type = type or 0x400
                        "pdf417" -> type =
                            type or 0x800
                        "aztec" -> type =
                            type or 0x1000
                    }
                }
            }
        }

        // 種別が無い場合はQRコードとして扱う
        if (type == 0) {
            // This also applies when no name was recognized, so "foo" yields 0x100.
            type = type or 0x100
        }
        return type
    }
}
