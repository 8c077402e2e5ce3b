package li.yapp.sdk.analytics.constants

/**
 * Which kind of page a web screen shows, for its screen tracking.
 */
enum class AnalyticsWebSource(val screen: AnalyticsScreen) {
    NotYappli(AnalyticsScreen.CUSTOM),
    Form1(AnalyticsScreen.FORM),
    Login(AnalyticsScreen.LOGIN),
    Legal(AnalyticsScreen.LEGAL),
    Contact(AnalyticsScreen.CONTACT),
}
