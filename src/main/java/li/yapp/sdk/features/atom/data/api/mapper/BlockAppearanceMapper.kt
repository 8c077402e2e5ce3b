/*
 * Maps one flat Appearance into the appearance of a specific block kind. Every method fills the
 * same six frame fields: background and border through the injected sub-mappers, margin and
 * padding through toRectDp, and corner radius and elevation through .dp. It then adds the fields
 * of its kind. Nested objects that may be null are replaced by fresh default instances where a
 * full settings object is required. Keyword strings are compared exactly, with one fallback branch
 * for any other value, including an empty or differently cased one.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import android.graphics.Color
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.HorizontalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.ButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.CarouselBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.GridBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.HorizontalScrollBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.block.VideoBlockAppearance

/**
 * ブロックの外観の定義を種類ごとの外観に変換する。
 */
class BlockAppearanceMapper(
    private val backgroundMapper: BackgroundAppearanceMapper,
    private val borderMapper: BorderAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
    private val buttonMapper: ButtonAppearanceMapper,
    private val imageMapper: ImageAppearanceMapper,
) {
    /**
     * Reads only text for the label, so title, button and the gaps in the same appearance have no
     * effect here.
     */
    fun mapToTitle(json: AtomPropertyJSON.Appearance): TitleBlockAppearance =
        TitleBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            text = textMapper.mapToEntity(json.text),
        )

    /**
     * Falls back to text when title is null; if both are null, textMapper receives null.
     */
    fun mapToTitleButton(json: AtomPropertyJSON.Appearance): TitleButtonBlockAppearance =
        TitleButtonBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            title = textMapper.mapToEntity(json.title ?: json.text),
            button = buttonMapper.mapToEntity(json.button),
            gap = json.gap.dp,
        )

    /**
     * Only the exact string "full" gives FULL; "", "content" or "Full" all give CONTENT.
     */
    fun mapToButton(json: AtomPropertyJSON.Appearance): ButtonBlockAppearance =
        ButtonBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            button = buttonMapper.mapToEntity(json.button),
            buttonAlignment = json.buttonAlignment.toHorizontalAlignment(),
            buttonWidthSetting = if (json.buttonWidth == "full") {
                ButtonBlockAppearance.ButtonWidthSetting.FULL
            } else {
                ButtonBlockAppearance.ButtonWidthSetting.CONTENT
            },
        )

    /**
     * Column count is at least 1 (0 becomes 1, the default 2 stays 2); the gap comes from gap_x
     * and gap_y, not from gap.
     */
    fun mapToGrid(json: AtomPropertyJSON.Appearance): GridBlockAppearance =
        GridBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            columnCount = json.columnCount.coerceAtLeast(1),
            gap = SizeDp(json.gapX.dp, json.gapY.dp),
        )

    /**
     * Width ratio and single gap pass through unchanged, so a ratio of 0.8 stays 0.8.
     */
    fun mapToHorizontalScroll(json: AtomPropertyJSON.Appearance): HorizontalScrollBlockAppearance =
        HorizontalScrollBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            itemWidthFraction = json.itemWidthRatio,
            gap = json.gap.dp,
        )

    /**
     * The item width and gap ratios and the loop flag are passed unchanged; the three nested
     * settings below each fall back to a fresh default instance.
     */
    fun mapToCarousel(json: AtomPropertyJSON.Appearance): CarouselBlockAppearance =
        CarouselBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            itemWidthRatio = json.itemWidthRatio,
            itemGapRatio = json.itemGapRatio,
            loopEnabled = json.loopEnabled,
            indicator = (json.indicator ?: AtomPropertyJSON.Indicator()).let {
                // With no indicator object this yields a visible circle indicator at the bottom, 8
                // dp circles 8 dp apart and an 8 dp offset.
                CarouselBlockAppearance.Indicator(
                    hidden = it.hidden,
                    position = if (it.position == "overlap") CarouselBlockAppearance.Indicator.Position.OVERLAP else CarouselBlockAppearance.Indicator.Position.BOTTOM,
                    shape = if (it.shape == "line") CarouselBlockAppearance.Indicator.Shape.LINE else CarouselBlockAppearance.Indicator.Shape.CIRCLE,
                    offset = it.offset.dp,
                    color = it.color.toColor(Color.LTGRAY),
                    activeColor = it.activeColor.toColor(Color.DKGRAY),
                    circleSize = it.circleSize.dp,
                    circleGapX = it.circleGapX.dp,
                    lineWidth = it.lineWidth.dp,
                    lineHeight = it.lineHeight.dp,
                    lineGapX = it.lineGapX.dp,
                    lineRounded = it.lineRounded,
                )
            },
            paginationControl = (json.paginationControl ?: AtomPropertyJSON.PaginationControl()).let {
                // With no pagination object this yields hidden controls of 24 dp with an 8 dp
                // offset; empty image URLs still go through toUri.
                CarouselBlockAppearance.PaginationControl(
                    hidden = it.hidden,
                    leftImageUri = it.leftImageUrl.toUri(),
                    rightImageUri = it.rightImageUrl.toUri(),
                    size = it.size.dp,
                    offset = it.offset.dp,
                )
            },
            animationSettings = (json.animation ?: AtomPropertyJSON.Animation()).let {
                // Arguments are positional: auto-scroll flag, interval in milliseconds, scale
                // flag.
                CarouselBlockAppearance.AnimationSettings(it.autoScrollEnabled, it.autoScrollInterval, it.scaleEnabled)
            },
        )

    /**
     * Aspect ratio goes through toRatio, and the play type integer and repeat flag pass unchanged.
     * The item background, corner and elevation are kept apart from the block's own frame.
     */
    fun mapToVideo(json: AtomPropertyJSON.Appearance): VideoBlockAppearance =
        VideoBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            videoAspectRatio = json.videoAspectRatio.toRatio(),
            videoPlayType = json.videoPlayType,
            videoRepeatEnabled = json.videoRepeatEnabled,
            itemBackground = backgroundMapper.mapToEntity(json.itemBackground),
            itemCornerRadius = json.itemCornerRadius.dp,
            itemElevation = json.itemElevation.dp,
        )

    /**
     * ポイントカード: text は未ログインのメッセージとポイントの単位、title はポイントの値、text1..3 は付属テキスト、
     * image は未ログインの画像と背景画像の縦位置、image_position が exclude_code_area なら背景画像は文字の部分だけ、
     * position はQRコードの位置 (left/right)、code_size はコードの大きさ。
     */
    fun mapToPointCard(json: AtomPropertyJSON.Appearance): PointCardBlockAppearance {
        // Gives the later reads a non-null Image; the logged-out image's hidden flag checks
        // json.image itself, so it is true only when the key was absent.
        val image = json.image ?: AtomPropertyJSON.Image()
        // Only exact "small" and "large" are matched; any other value, including an empty one,
        // gives Medium, and the QR code and the barcode share this size.
        val size = when (json.codeSize) {
            "small" -> PointCardItemAppearance.Size.Small
            "large" -> PointCardItemAppearance.Size.Large
            else -> PointCardItemAppearance.Size.Medium
        }
        // Local helper for the three accessory texts. They share the item background, corner
        // radius and elevation, get a border mapped from null and no padding, and are hidden when
        // their Text is null. A null Text's alignment becomes "" and so Left, since
        // toTextHorizontalAlignment maps "center" to Center, "end" to Right and anything else to
        // Left.
        fun accessory(text: AtomPropertyJSON.Text?, margin: AtomPropertyJSON.Rect?) = PointCardItemAppearance.AccessoryText(
            background = backgroundMapper.mapToEntity(json.itemBackground),
            border = borderMapper.mapToEntity(null),
            margin = margin.toRectDp(),
            padding = RectDp.EMPTY,
            cornerRadius = json.itemCornerRadius.dp,
            elevation = json.itemElevation.dp,
            text = textMapper.mapToEntity(text),
            alignment = text?.align.orEmpty().toTextHorizontalAlignment(),
            hidden = text == null,
        )
        // text serves as both the logged-out message and the point unit, and text_margin serves
        // both the message and the point text. The point text, QR code and barcode are never
        // hidden here, and the logged-out image's elevation is fixed at 0.
        return PointCardBlockAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            noLogin = PointCardBlockAppearance.NoLogin(
                image = PointCardBlockAppearance.NoLogin.Image(
                    margin = json.imageMargin.toRectDp(),
                    cornerRadius = image.cornerRadius.dp,
                    elevation = 0f.dp,
                    hidden = json.image == null,
                    tintColor = image.noImageBackgroundColor.toColor(),
                ),
                message = textMapper.mapToEntity(json.text),
                messageMargin = json.textMargin.toRectDp(),
                button = buttonMapper.mapToEntity(json.button),
            ),
            login = PointCardBlockAppearance.Login(
                backgroundImagePosition = PointCardBlockAppearance.Login.BackgroundImagePosition(
                    excludeCodeArea = json.imagePosition == "exclude_code_area",
                    alignment = image.verticalAlignment.toVerticalAlignment(),
                ),
                contentsVerticalAlignment = json.contentsVerticalAlignment.toVerticalAlignment(),
                item = PointCardItemAppearance(
                    pointText = PointCardItemAppearance.PointText(
                        margin = json.textMargin.toRectDp(),
                        text = textMapper.mapToEntity(json.title),
                        unitText = textMapper.mapToEntity(json.text),
                        alignment = json.title?.align.orEmpty().toTextHorizontalAlignment(),
                        hidden = false,
                    ),
                    accessoryText1 = accessory(json.text1, json.text1Margin),
                    accessoryText2 = accessory(json.text2, json.text2Margin),
                    accessoryText3 = accessory(json.text3, json.text3Margin),
                    qrCode = PointCardItemAppearance.QRCodeLayout.QRCode(
                        position = if (json.position == "left") {
                            // Only the exact string "left" puts the QR code on the left; any other
                            // value, including an empty one, puts it on the right.
                            PointCardItemAppearance.QRCodeLayout.QRCode.Position.Left
                        } else {
                            PointCardItemAppearance.QRCodeLayout.QRCode.Position.Right
                        },
                        size = size,
                        margin = json.imageMargin.toRectDp(),
                        hidden = false,
                    ),
                    barcode = PointCardItemAppearance.BarcodeLayout.Barcode(
                        size = size,
                        margin = json.imageMargin.toRectDp(),
                        hidden = false,
                        hideText = false,
                    ),
                ),
            ),
        )
    }

    /** 文字の揃え (start/center/end) を横の位置に。 */
    private fun String.toTextHorizontalAlignment(): HorizontalAlignment = when (this) {
        "center" -> HorizontalAlignment.Center
        "end" -> HorizontalAlignment.Right
        else -> HorizontalAlignment.Left
    }
}
