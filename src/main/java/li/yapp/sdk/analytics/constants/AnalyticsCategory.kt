package li.yapp.sdk.analytics.constants

/**
 * Event categories set in the CMS that the app recognises.
 */
enum class AnalyticsCategory(val value: String) {
    /**
     * The text must equal the category name set in the CMS character for character, since it is
     * matched against it.
     */
    STAMP("スタンプ"),
}
