/*
 * Gson model of the appearance definitions returned by AtomPropertyRemoteDataSource. Each class
 * has a no-argument constructor, so a missing key keeps the default set here. One flat Appearance
 * class serves every kind of element, and BlockAppearanceMapper reads only the fields each block
 * kind uses, passing nested objects to its sub-mappers. Nested objects are nullable and each
 * mapper picks the fallback, for instance a fresh Indicator() or Image(), while scalar fields
 * carry their defaults directly.
 */
package li.yapp.sdk.features.atom.data.api

import com.google.gson.annotations.SerializedName

/**
 * ページの外観の定義。レイアウトの各要素が appearances のキーで参照する。
 * 色は "#RRGGBB" か "#AARRGGBB"、長さは dp、文字の大きさは sp。
 */
class AtomPropertyJSON {
    /**
     * Empty by default, so a response without "appearances" offers no key that any element can
     * find.
     */
    var appearances: Map<String, Appearance> = emptyMap()

    /**
     * Shared by every element kind, so many fields are read by only one block kind.
     */
    class Appearance {
        var background: Background? = null
        var border: Border? = null
        var margin: Rect? = null
        var padding: Rect? = null
        // Converted with .dp by the block mappers; items use item_corner_radius instead.
        @SerializedName("corner_radius")
        var cornerRadius: Float = 0f
        var elevation: Float = 0f
        // mapToTitleButton falls back to text when this is null; the point card uses it for the
        // point value and its alignment.
        var title: Text? = null
        var text: Text? = null
        // text1 to text3 are point-card accessory texts, and a null one is mapped with hidden =
        // true.
        var text1: Text? = null
        var text2: Text? = null
        var text3: Text? = null
        @SerializedName("text_margin")
        var textMargin: Rect? = null
        @SerializedName("text1_margin")
        var text1Margin: Rect? = null
        @SerializedName("text2_margin")
        var text2Margin: Rect? = null
        @SerializedName("text3_margin")
        var text3Margin: Rect? = null
        /** top, center, bottom */
        @SerializedName("text_position")
        var textPosition: String = ""
        // For the point card, null hides the logged-out image; otherwise an empty Image() supplies
        // the other fields.
        var image: Image? = null
        // The point card applies this one margin to the logged-out image, the QR code and the
        // barcode.
        @SerializedName("image_margin")
        var imageMargin: Rect? = null
        /** top, bottom (縦長) / start, end (横長) */
        @SerializedName("image_position")
        var imagePosition: String = ""
        @SerializedName("overlay_color")
        var overlayColor: OverlayColor? = null
        @SerializedName("disclosure_indicator")
        var disclosureIndicator: DisclosureIndicator? = null
        // Mapped by ButtonAppearanceMapper for the title-button, button and point-card blocks.
        var button: Button? = null
        /** left, center, right */
        @SerializedName("button_alignment")
        var buttonAlignment: String = ""
        /** content, full */
        @SerializedName("button_width")
        var buttonWidth: String = ""
        // Single gap used by the title-button and horizontal-scroll blocks; the grid uses gap_x
        // and gap_y instead.
        var gap: Float = 0f
        @SerializedName("gap_x")
        var gapX: Float = 0f
        @SerializedName("gap_y")
        var gapY: Float = 0f
        // Defaults to 2; mapToGrid raises anything below 1 to 1, so 0 or -3 becomes 1.
        @SerializedName("column_count")
        var columnCount: Int = 2
        // Defaults to 1 and is passed on without clamping, as itemWidthFraction for horizontal
        // scroll and as itemWidthRatio for the carousel.
        @SerializedName("item_width_ratio")
        var itemWidthRatio: Float = 1f
        @SerializedName("item_gap_ratio")
        var itemGapRatio: Float = 0f
        @SerializedName("loop_enabled")
        var loopEnabled: Boolean = false
        // When null, mapToCarousel maps a fresh Indicator(), so every default in that class
        // applies.
        var indicator: Indicator? = null
        @SerializedName("pagination_control")
        var paginationControl: PaginationControl? = null
        var animation: Animation? = null
        /** "16:9" など。空なら画像の比率 */
        @SerializedName("video_aspect_ratio")
        var videoAspectRatio: String = ""
        // Passed to VideoBlockAppearance as the raw integer; no mapping of its values happens
        // here.
        @SerializedName("video_play_type")
        var videoPlayType: Int = 0
        @SerializedName("video_repeat_enabled")
        var videoRepeatEnabled: Boolean = false
        // Read by the video block for its item and by each point-card accessory text.
        @SerializedName("item_background")
        var itemBackground: Background? = null
        @SerializedName("item_corner_radius")
        var itemCornerRadius: Float = 0f
        @SerializedName("item_elevation")
        var itemElevation: Float = 0f
        var placeholder: Image? = null
        /** アクセサリの位置 (inner: top_left ... / outer: top_left, left_top ...) */
        var position: String = ""
        var width: Float = 0f
        var height: Float = 0f
        @SerializedName("text_vertical_position")
        var textVerticalPosition: String = ""
        /** ポイントカードのコードの大きさ (small, medium, large) */
        @SerializedName("code_size")
        var codeSize: String = ""
        /** ポイントカードの中身の縦位置 (top, center, bottom) */
        @SerializedName("contents_vertical_alignment")
        var contentsVerticalAlignment: String = ""
    }

    /**
     * Both strings default to empty; BackgroundAppearanceMapper converts them with toColor and
     * toUri.
     */
    class Background {
        var color: String = ""
        @SerializedName("image_url")
        var imageUrl: String = ""
    }

    class Border {
        var color: String = ""
        /**
         * Border width is given per side as a Rect.
         */
        var width: Rect? = null
    }

    /**
     * One value per side, each defaulting to 0; mappers convert it with toRectDp.
     */
    class Rect {
        var left: Float = 0f
        var top: Float = 0f
        var right: Float = 0f
        var bottom: Float = 0f
    }

    class Text {
        var color: String = ""
        /**
         * Defaults to 14 when the key is absent.
         */
        var size: Float = 14f
        /** 0: 通常, 1: 太字, 2: イタリック, 3: 太字イタリック */
        var typeface: Int = 0
        @SerializedName("line_count")
        var lineCount: Int = 0
        /** start, center, end */
        var align: String = ""
    }

    class Image {
        @SerializedName("aspect_ratio")
        var aspectRatio: String = ""
        /** circumscribed, inscribed */
        @SerializedName("trim_type")
        var trimType: String = ""
        @SerializedName("corner_radius")
        var cornerRadius: Float = 0f
        /**
         * The point card uses this for the vertical alignment of the logged-in background image.
         */
        @SerializedName("vertical_alignment")
        var verticalAlignment: String = ""
        /**
         * The point card passes this as the tint color of the logged-out image.
         */
        @SerializedName("no_image_background_color")
        var noImageBackgroundColor: String = ""
        /** no_image, solid_space, nothing, default_image */
        @SerializedName("error_content")
        var errorContent: String = ""
        var width: Float = 1f
    }

    class OverlayColor {
        @SerializedName("top_color")
        var topColor: String = ""
        @SerializedName("bottom_color")
        var bottomColor: String = ""
    }

    class DisclosureIndicator {
        /** none, contents, text_contents */
        var position: String = ""
        @SerializedName("icon_url")
        var iconUrl: String = ""
        /** 空なら画像の色のまま */
        @SerializedName("icon_color")
        var iconColor: String = ""
        /**
         * The icon size defaults to 16 and the content margin to 8.
         */
        @SerializedName("icon_size")
        var iconSize: Float = 16f
        @SerializedName("content_margin")
        var contentMargin: Float = 8f
    }

    class Button {
        var background: Background? = null
        var border: Border? = null
        @SerializedName("corner_radius")
        var cornerRadius: Float = 0f
        var elevation: Float = 0f
        var margin: Rect? = null
        var padding: Rect? = null
        @SerializedName("icon_size")
        var iconSize: Float = 16f
        var gap: Float = 4f
        var text: Text? = null
        @SerializedName("text_hidden")
        var textHidden: Boolean = false
        @SerializedName("icon_hidden")
        var iconHidden: Boolean = false
        /** start, end */
        @SerializedName("icon_position")
        var iconPosition: String = ""
        /** left, center, right */
        var align: String = ""
    }

    /**
     * mapToCarousel treats only "overlap" as OVERLAP and only "line" as LINE; every other value
     * gives BOTTOM and CIRCLE.
     */
    class Indicator {
        var hidden: Boolean = false
        /** bottom, overlap */
        var position: String = ""
        /** circle, line */
        var shape: String = ""
        var offset: Float = 8f
        /**
         * When these colors are read, mapToCarousel passes Color.LTGRAY for color and Color.DKGRAY
         * for active_color as the toColor argument.
         */
        var color: String = ""
        @SerializedName("active_color")
        var activeColor: String = ""
        @SerializedName("circle_size")
        var circleSize: Float = 8f
        @SerializedName("circle_gap_x")
        var circleGapX: Float = 8f
        @SerializedName("line_width")
        var lineWidth: Float = 16f
        @SerializedName("line_height")
        var lineHeight: Float = 4f
        @SerializedName("line_gap_x")
        var lineGapX: Float = 4f
        @SerializedName("line_rounded")
        var lineRounded: Boolean = false
    }

    class PaginationControl {
        /**
         * Defaults to true, while Indicator.hidden defaults to false.
         */
        var hidden: Boolean = true
        @SerializedName("left_image_url")
        var leftImageUrl: String = ""
        @SerializedName("right_image_url")
        var rightImageUrl: String = ""
        var size: Float = 24f
        var offset: Float = 8f
    }

    /**
     * A missing "animation" object becomes Animation(), giving auto-scroll off, a 3000 ms interval
     * and scaling off.
     */
    class Animation {
        @SerializedName("auto_scroll_enabled")
        var autoScrollEnabled: Boolean = false
        /** ミリ秒 */
        @SerializedName("auto_scroll_interval")
        var autoScrollInterval: Long = 3000
        @SerializedName("scale_enabled")
        var scaleEnabled: Boolean = false
    }
}
