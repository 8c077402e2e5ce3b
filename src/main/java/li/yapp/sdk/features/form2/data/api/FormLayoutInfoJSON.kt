package li.yapp.sdk.features.form2.data.api

import androidx.annotation.Keep

/**
 * フォームのレイアウト情報の JSON。FromLayoutInfoMapper が FormLayoutInfo へ読み替える。
 */
@Keep
class FormLayoutInfoJSON
