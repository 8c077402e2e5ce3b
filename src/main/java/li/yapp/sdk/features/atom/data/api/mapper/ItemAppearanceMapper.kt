/*
 * Converts one appearance definition into the appearance of a specific item layout or of an
 * accessory; the caller picks which method to call, because no type field is read here. Every
 * method builds the same base of background, border, margin, padding, corner radius and elevation,
 * then adds only the fields its layout uses and ignores the rest. Background, border, image, text
 * and disclosure indicator parts go through the injected mappers, and string options go through
 * the package's String extensions. The class keeps no state beyond those mappers, so its methods
 * can be called in any order.
 */
package li.yapp.sdk.features.atom.data.api.mapper

import li.yapp.sdk.core.domain.util.SizeDp
import li.yapp.sdk.core.domain.util.dp
import li.yapp.sdk.features.atom.data.api.AtomPropertyJSON
import li.yapp.sdk.features.atom.domain.entity.appearance.OverlayColor
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.CardCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.HorizontalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.ImageAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.TextAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalBItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalCItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalDItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalEItemAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VerticalItemImagePosition
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance

/**
 * アイテムとアクセサリの外観の定義を種類ごとの外観に変換する。
 */
class ItemAppearanceMapper(
    private val backgroundMapper: BackgroundAppearanceMapper,
    private val borderMapper: BorderAppearanceMapper,
    private val imageMapper: ImageAppearanceMapper,
    private val textMapper: TextAppearanceMapper,
    private val disclosureIndicatorMapper: DisclosureIndicatorAppearanceMapper,
) {
    /**
     * Card layout with one image and one text. The overlay takes top and bottom colors; when
     * overlayColor is null both become empty strings and so Color.TRANSPARENT, and an unreadable
     * color gives the same. textPosition "top" or "bottom" picks that alignment, any other value
     * Center.
     */
    fun mapToCardA(json: AtomPropertyJSON.Appearance): CardAItemAppearance =
        CardAItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            text = textMapper.mapToEntity(json.text),
            textMargin = json.textMargin.toRectDp(),
            textPosition = json.textPosition.toVerticalAlignment(),
            overlayColor = OverlayColor(json.overlayColor?.topColor.orEmpty().toColor(), json.overlayColor?.bottomColor.orEmpty().toColor()),
        )

    /**
     * Same as mapToCardA but with two text parts, text1 and text2, each with its own margin; the
     * single textPosition and the overlay apply to both. The plain text and textMargin keys are
     * not read here.
     */
    fun mapToCardB(json: AtomPropertyJSON.Appearance): CardBItemAppearance =
        CardBItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            textPosition = json.textPosition.toVerticalAlignment(),
            overlayColor = OverlayColor(json.overlayColor?.topColor.orEmpty().toColor(), json.overlayColor?.bottomColor.orEmpty().toColor()),
        )

    /**
     * Card layout with three text parts, each with its own margin, sharing one textPosition and
     * the same two-color overlay built as in mapToCardA.
     */
    fun mapToCardC(json: AtomPropertyJSON.Appearance): CardCItemAppearance =
        CardCItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            text3 = textMapper.mapToEntity(json.text3),
            text3Margin = json.text3Margin.toRectDp(),
            textPosition = json.textPosition.toVerticalAlignment(),
            overlayColor = OverlayColor(json.overlayColor?.topColor.orEmpty().toColor(), json.overlayColor?.bottomColor.orEmpty().toColor()),
        )

    /**
     * Horizontal layout with an image and one text. imagePosition is END only for the exact value
     * "end", otherwise START. A null disclosureIndicator maps to
     * DisclosureIndicatorAppearance.NONE, so the indicator shows only when defined.
     */
    fun mapToHorizontalA(json: AtomPropertyJSON.Appearance): HorizontalAItemAppearance =
        HorizontalAItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            imageMargin = json.imageMargin.toRectDp(),
            imagePosition = if (json.imagePosition == "end") HorizontalItemImagePosition.END else HorizontalItemImagePosition.START,
            text = textMapper.mapToEntity(json.text),
            textMargin = json.textMargin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Like mapToHorizontalA but with text1 and text2 in place of text; the same "end" rule sets
     * the image side, and text and textMargin are not read.
     */
    fun mapToHorizontalB(json: AtomPropertyJSON.Appearance): HorizontalBItemAppearance =
        HorizontalBItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            imageMargin = json.imageMargin.toRectDp(),
            imagePosition = if (json.imagePosition == "end") HorizontalItemImagePosition.END else HorizontalItemImagePosition.START,
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Horizontal layout with three text parts, each with its own margin; image side and disclosure
     * indicator follow the same rules as mapToHorizontalA.
     */
    fun mapToHorizontalC(json: AtomPropertyJSON.Appearance): HorizontalCItemAppearance =
        HorizontalCItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            imageMargin = json.imageMargin.toRectDp(),
            imagePosition = if (json.imagePosition == "end") HorizontalItemImagePosition.END else HorizontalItemImagePosition.START,
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            text3 = textMapper.mapToEntity(json.text3),
            text3Margin = json.text3Margin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Vertical layout with an image and one text. imagePosition is BOTTOM only for the exact value
     * "bottom"; empty or any other value puts the image at TOP. The disclosure indicator is NONE
     * unless defined.
     */
    fun mapToVerticalA(json: AtomPropertyJSON.Appearance): VerticalAItemAppearance =
        VerticalAItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            imageMargin = json.imageMargin.toRectDp(),
            imagePosition = if (json.imagePosition == "bottom") VerticalItemImagePosition.BOTTOM else VerticalItemImagePosition.TOP,
            text = textMapper.mapToEntity(json.text),
            textMargin = json.textMargin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Like mapToVerticalA but with two text parts, each with its own margin; text and textMargin
     * are not read.
     */
    fun mapToVerticalB(json: AtomPropertyJSON.Appearance): VerticalBItemAppearance =
        VerticalBItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            imageMargin = json.imageMargin.toRectDp(),
            imagePosition = if (json.imagePosition == "bottom") VerticalItemImagePosition.BOTTOM else VerticalItemImagePosition.TOP,
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Vertical layout with image and three text parts, with the same "bottom" rule for the image
     * and its own margin for each text.
     */
    fun mapToVerticalC(json: AtomPropertyJSON.Appearance): VerticalCItemAppearance =
        VerticalCItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
            imageMargin = json.imageMargin.toRectDp(),
            imagePosition = if (json.imagePosition == "bottom") VerticalItemImagePosition.BOTTOM else VerticalItemImagePosition.TOP,
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            text3 = textMapper.mapToEntity(json.text3),
            text3Margin = json.text3Margin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Text-only vertical layout with two text parts: no image is read, so an image in the
     * definition has no effect on this appearance.
     */
    fun mapToVerticalD(json: AtomPropertyJSON.Appearance): VerticalDItemAppearance =
        VerticalDItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Text-only vertical layout with three text parts, each with its own margin; as in
     * mapToVerticalD, any image key is ignored.
     */
    fun mapToVerticalE(json: AtomPropertyJSON.Appearance): VerticalEItemAppearance =
        VerticalEItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            text1 = textMapper.mapToEntity(json.text1),
            text1Margin = json.text1Margin.toRectDp(),
            text2 = textMapper.mapToEntity(json.text2),
            text2Margin = json.text2Margin.toRectDp(),
            text3 = textMapper.mapToEntity(json.text3),
            text3Margin = json.text3Margin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Image-only item: the base fields plus the image, with no text or disclosure indicator read.
     * An absent image still yields an Image built from defaults, such as Ratio.AUTO and a light
     * gray no-image background.
     */
    fun mapToImageA(json: AtomPropertyJSON.Appearance): ImageAItemAppearance =
        ImageAItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            image = imageMapper.mapToEntity(json.image),
        )

    /**
     * Text-only item with a single text and margin plus an optional disclosure indicator, which is
     * NONE when absent.
     */
    fun mapToTextA(json: AtomPropertyJSON.Appearance): TextAItemAppearance =
        TextAItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            text = textMapper.mapToEntity(json.text),
            textMargin = json.textMargin.toRectDp(),
            disclosureIndicator = disclosureIndicatorMapper.mapToEntity(json.disclosureIndicator),
        )

    /**
     * Video item. videoAspectRatio goes through toRatio, so "16:9" gives Ratio(16f, 9f) and empty
     * or malformed gives Ratio.AUTO. videoPlayType and videoRepeatEnabled are passed on without
     * conversion, and the placeholder is mapped by imageMapper under the same rules as item
     * images.
     */
    fun mapToVideoA(json: AtomPropertyJSON.Appearance): VideoAItemAppearance =
        VideoAItemAppearance(
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            videoAspectRatio = json.videoAspectRatio.toRatio(),
            videoPlayType = json.videoPlayType,
            videoRepeatEnabled = json.videoRepeatEnabled,
            placeholder = imageMapper.mapToEntity(json.placeholder),
        )

    /**
     * Builds an accessory appearance whose position comes from the caller, not from the
     * definition, and T carries that position type into the result. width and height are each
     * wrapped with dp to form the size, and textVerticalPosition falls back to Center for anything
     * but "top" or "bottom".
     */
    fun <T : AccessoryAppearance.Position> mapToAccessory(json: AtomPropertyJSON.Appearance, position: T): AccessoryAppearance<T> =
        AccessoryAppearance(
            position = position,
            size = SizeDp(json.width.dp, json.height.dp),
            background = backgroundMapper.mapToEntity(json.background),
            border = borderMapper.mapToEntity(json.border),
            margin = json.margin.toRectDp(),
            padding = json.padding.toRectDp(),
            cornerRadius = json.cornerRadius.dp,
            elevation = json.elevation.dp,
            text = textMapper.mapToEntity(json.text),
            textVerticalPosition = json.textVerticalPosition.toVerticalAlignment(),
        )
}
