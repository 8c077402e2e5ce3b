/*
 * The default parse ignores its arguments; it is open so that subclasses can read settings from
 * categories.
 */
package li.yapp.sdk.model.gson

import android.content.Context

/**
 * category を画面の設定値に読み替える基底。サブクラスが parse を上書きして値を取り出す。
 */
open class YLBaseParsedCategory {
    open fun parse(context: Context, categories: YLCategoryList) {
    }
}
