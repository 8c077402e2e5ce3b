package li.yapp.sdk.analytics.constants

/**
 * The screens a favourite list can be shown on, for tracking taps on its items.
 */
enum class AnalyticsFavoriteScreenType(val screen: AnalyticsScreen) {
    /**
     * Each entry names the screen reported when an item of this favourite list is tapped.
     */
    FAVORITE(AnalyticsScreen.FAVORITE),
}
