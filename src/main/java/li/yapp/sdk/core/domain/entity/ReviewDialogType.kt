package li.yapp.sdk.core.domain.entity

/**
 * アプリ評価ダイアログの種類 (PlayStore: ストアのレビュー / YappliDataHub: アプリ内の評価)
 */
enum class ReviewDialogType {
    PlayStore,
    YappliDataHub,
    Unknown;

    /**
     * Matches the exact enum name, so renaming an entry turns saved values into Unknown; null also
     * gives Unknown.
     */
    companion object {
        /** 保存した名前から戻す (不明なら Unknown) */
        fun from(name: String?): ReviewDialogType = entries.firstOrNull { it.name == name } ?: Unknown
    }
}
