package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep

/**
 * ValviLia 画面のデザイン設定の応答。AppearanceMapper が Appearance へ読み替える。
 */
@Keep
class AppearanceResponse
