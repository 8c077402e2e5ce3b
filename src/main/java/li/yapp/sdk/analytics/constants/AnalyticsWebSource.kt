package li.yapp.sdk.analytics.constants

/**
 * Which kind of page a web screen shows, for its screen tracking. The app's own pages carry their
 * own KARTE tag (needKarte); other pages are tracked by the web view.
 */
enum class AnalyticsWebSource(val screen: AnalyticsScreen, val needKarte: Boolean) {
    /**
     * Only pages outside the app go without their own KARTE tag; the web view tracks those.
     */
    NotYappli(AnalyticsScreen.CUSTOM, false),
    Form1(AnalyticsScreen.FORM, true),
    Login(AnalyticsScreen.LOGIN, true),
    Legal(AnalyticsScreen.LEGAL, true),
    Contact(AnalyticsScreen.CONTACT, true),
}
