/*
 * Category and label pair for event tracking, with EMPTY holding two empty strings.
 */
package li.yapp.sdk.features.atom.domain.entity.analytics

/**
 * イベントトラッキングで送るカテゴリとラベル。
 */
data class EventAnalytics(
    val category: String,
    val label: String,
) {
    companion object {
        @JvmField
        val EMPTY = EventAnalytics("", "")
    }
}
