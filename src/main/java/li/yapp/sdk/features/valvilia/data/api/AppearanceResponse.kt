package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep

/**
 * ValviLia 画面のデザイン設定の応答。AppearanceMapper が Appearance へ読み替える。
 * appearance の子は画面ごとの部品 (ListView, DetailView, SearchView, FreeWordSearchView)。
 */
@Keep
data class AppearanceResponse(
    val appearance: AppearanceInfo = AppearanceInfo(),
)
