package li.yapp.sdk.features.point2.data.api

import androidx.annotation.Keep

/**
 * ポイントカードの JSON: whether the member is logged in, the card's look and code, and up to
 * three groups of cells (text, points, gauge) with their links.
 */
@Keep
class YLPointCardJSON {
    /**
     * Left false, the card is treated as not logged in and the log-in is shown.
     */
    var authentication: Boolean = false
    var errorMessage: String? = null
    /** "portrait", "landscape" or "hybrid" (landscape with the barcode) */
    var cardDesign: String = "portrait"
    var appearance: Appearance = Appearance()
    var auth: Auth = Auth()
    /**
     * Null when absent. A code whose code string is empty is dropped when the card is mapped.
     */
    var barcode: Code? = null
    var qrcode: Code? = null
    var groups: List<Group> = emptyList()

    @Keep
    class Appearance {
        // Colours are strings for Color.parseColor, such as "#AARRGGBB". One that does not parse
        // falls back to the mapper's default.
        var backgroundColor: String = "#FFFFFFFF"
        var backgroundImages: List<String> = emptyList()
        var cardColor: String = "#FFFFFFFF"
        var cardImage: String = ""
        var blur: Boolean = false
        var closeButtonColor: String = "#FF333333"
    }

    /** Where a member logs in, shown while not logged in. */
    @Keep
    class Auth {
        var loginUrl: String = ""
        var title: String = ""
        var message: String = ""
    }

    @Keep
    class Code {
        var type: String = ""
        var code: String = ""
    }

    @Keep
    class Group {
        var components: List<Component> = emptyList()
    }

    @Keep
    class Component {
        /** "text", "point" or "gauge" */
        var kind: String = "text"
        var text: String = ""
        var textColor: String = "#FF333333"
        /**
         * Size in sp.
         */
        var fontSize: Float = 14f
        var fontStyle: Int = 0
        var align: String = "center"
        var unit: String = ""
        var unitFontSize: Float = 10f
        var animation: Boolean = false
        var imageUrl: String = ""
        var link: Link = Link()
        var event: Event? = null
        /**
         * A fraction of the gauge, clamped to 0..1 when mapped.
         */
        var progress: Float = 0f
        var gauge: Gauge = Gauge()
    }

    @Keep
    class Link {
        var url: String = ""
        /** "full_screen", "bottom_sheet" or "default" */
        var style: String = "default"
    }

    @Keep
    class Event {
        var category: String = ""
        var action: String = ""
        var label: String = ""
    }

    @Keep
    class Gauge {
        /**
         * barHeight and spacing are in dp.
         */
        var barHeight: Float = 4f
        var barColor: String = "#FFBA9100"
        var barBackgroundColor: String = "#FFEEEEEE"
        var textSize: Float = 12f
        var bold: Boolean = false
        var textColor: String = "#FF333333"
        /**
         * Kept as text and shown as given, not parsed as numbers.
         */
        var minValue: String = ""
        var maxValue: String = ""
        /** "above", "below" or "" (no labels) */
        var textPosition: String = ""
        /**
         * A fraction of barHeight: 0.5 with a 4 dp bar gives 2 dp corners, so the ends are fully
         * round.
         */
        var cornerRadiusPercent: Float = 0.5f
        var spacing: Float = 12f
        var animation: Boolean = true
    }
}
