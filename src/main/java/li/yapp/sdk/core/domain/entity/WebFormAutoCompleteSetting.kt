/*
 * Holds one Item per page URL, each with its Field list. targetUrl and itemKey return uri and hash
 * unchanged under other names.
 */
package li.yapp.sdk.core.domain.entity

/**
 * フォーム送信で届いた入力補助の設定 (URL ごとの項目)
 */
data class WebFormAutoCompleteSetting(
    val items: List<Item>,
) {
    data class Item(
        val uri: String,
        val fields: List<Field>,
    ) {
        /** 入力補助を行うページの URL */
        val targetUrl: String
            get() = uri

        data class Field(
            val hash: String,
            val value: String,
        ) {
            /** 項目キー */
            val itemKey: String
                get() = hash
        }
    }
}
