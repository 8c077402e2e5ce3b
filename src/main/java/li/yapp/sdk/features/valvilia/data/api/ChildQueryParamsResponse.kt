package li.yapp.sdk.features.valvilia.data.api

import androidx.annotation.Keep

/**
 * カテゴリ / ブランドで絞り込んだ子の検索条件の応答。ChildQueryParamsMapper が読み替える。
 */
@Keep
class ChildQueryParamsResponse
