package li.yapp.sdk.features.barcode.domain.entity

/**
 * ライトボタンの色情報を保持するデータクラス
 * ライトのアイコン色・背景色・透明度 を保持する
 */

data class LightButtonInfo(
    val buttonIconColor : Int,
    val buttonIconBackColor : Int,
    val buttonIconBackColorAlpha : Float
)
