package li.yapp.sdk.core.domain.entity

/**
 * ステータスバーの文字色 (LIGHT: 明るい背景向けの暗い文字 / DARK)
 */
enum class StatusBarStyleType {
    /**
     * The default settings pair LIGHT with a white status bar background.
     */
    LIGHT,
    DARK,
}
