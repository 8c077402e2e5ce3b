/*
 * Builds a point card blueprint whose item is a Flow. mapToBlueprint asks the DataSourceAccessor
 * for the block's data flow and maps every emitted Result through toItem. toItem picks one of four
 * item variants for each emission, so the card can move between the error, logged-out, QR code and
 * barcode views as new values arrive. Container styling is copied from the block's appearance. The
 * login appearance supplies the styling for the point text, the accessory texts and the code.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel.mapper.block

import android.content.res.Resources
import java.security.InvalidParameterException
import kotlinx.coroutines.flow.map
import li.yapp.sdk.R
import li.yapp.sdk.core.domain.util.Cacheable
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.features.atom.domain.entity.AtomObject
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.block.PointCardBlock
import li.yapp.sdk.features.atom.presentation.entity.ViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint.Item
import li.yapp.sdk.features.atom.presentation.viewmodel.DataSourceAccessor
import li.yapp.sdk.features.atom.presentation.viewmodel.mapper.ViewBlueprintMapper
import li.yapp.sdk.features.point2.domain.value.CodeType

/**
 * [PointCardBlock] を、届いたカードの値に応じて表示する状態を流す [PointCardBlockViewBlueprint] にする。
 * 失敗はエラー、値が null なら未ログイン、QRコードの種類なら QRCode、それ以外はバーコード。
 */
class PointCardBlockMapper(private val resources: Resources) : ViewBlueprintMapper {

    /**
     * Any AtomObject that is not a PointCardBlock throws InvalidParameterException before a flow
     * is requested.
     */
    override fun mapToBlueprint(atomObject: AtomObject, dataSourceAccessor: DataSourceAccessor): ViewBlueprint {
        val block = atomObject as? PointCardBlock
            ?: throw InvalidParameterException("PointCardBlockMapper only supports PointCardBlock.")
        // Flow.map is a lazy operator, so toItem runs once per emitted value while the flow is
        // collected, not here.
        return PointCardBlockViewBlueprint(
            item = dataSourceAccessor.buildDataFlow(block).map { toItem(block, it) }
        )
    }

    private fun toItem(block: PointCardBlock, result: Result<Cacheable<PointCardBlock.Card?>>): Item {
        val appearance = block.appearance
        // A failed Result makes getOrElse return an Error item straight out of toItem. The error
        // text borrows the logged-in point text colour. A successful Result whose card is null
        // becomes the logged-out item.
        val card = result.getOrElse {
            return Item.Error(
                background = appearance.background,
                border = appearance.border,
                margin = appearance.margin,
                cornerRadius = appearance.cornerRadius,
                elevation = appearance.elevation,
                textColor = appearance.login.item.pointText.text.font.color,
                message = resources.getString(R.string.atom_message_data_loading_error),
            )
        }.get() ?: return noLogin(block)

        val item = appearance.login.item
        // The code type is matched to an enum name, ignoring case, so "qr" selects QR. A value
        // that matches no entry falls back to CodeType.UNKNOWN.
        val codeType = CodeType.entries.firstOrNull { it.name.equals(card.codeType, ignoreCase = true) } ?: CodeType.UNKNOWN
        // Each card value is paired with its logged-in appearance, and both code variants share
        // these four objects.
        val pointText = PointCardBlockViewBlueprint.PointText(card.point, card.pointUnit, item.pointText)
        val text1 = PointCardBlockViewBlueprint.AccessoryText(card.text1, item.accessoryText1)
        val text2 = PointCardBlockViewBlueprint.AccessoryText(card.text2, item.accessoryText2)
        val text3 = PointCardBlockViewBlueprint.AccessoryText(card.text3, item.accessoryText3)
        // Only QR takes the QR code branch. UNKNOWN and every other type produce a barcode item.
        return if (codeType == CodeType.QR) {
            // Arguments are positional, so their order must follow the constructor. The QR and
            // barcode variants use the same order.
            Item.QRCode(
                appearance.background, appearance.login.backgroundImagePosition, appearance.border,
                appearance.margin, appearance.padding, appearance.cornerRadius, appearance.elevation,
                appearance.login.contentsVerticalAlignment, pointText,
                Item.QRCode.QRCode(card.code, codeType, item.qrCode),
                text1, text2, text3, block.action, block.eventTracking,
            )
        } else {
            Item.Barcode(
                appearance.background, appearance.login.backgroundImagePosition, appearance.border,
                appearance.margin, appearance.padding, appearance.cornerRadius, appearance.elevation,
                appearance.login.contentsVerticalAlignment, pointText,
                Item.Barcode.Barcode(card.code, codeType, item.barcode),
                text1, text2, text3, block.action, block.eventTracking,
            )
        }
    }

    private fun noLogin(block: PointCardBlock): Item.NoLogin {
        val appearance = block.appearance
        val noLogin = appearance.noLogin
        // The tracking for the logged-out image and button keeps only the block's category and
        // label.
        val analytics = EventAnalytics(block.eventTracking.category, block.eventTracking.label)
        // An empty button text hides the button, and the text and action come from the block
        // rather than the card.
        val button = Item.NoLogin.Button(
            analyticsAttribute = analytics,
            appearance = noLogin.button,
            hidden = block.noLoginButtonText.isEmpty(),
            text = block.noLoginButtonText,
            action = block.noLoginButtonAction,
        )
        // The image ratio is fixed at 16 by 9, and an empty message is hidden. The second button
        // is a hidden copy of the first, so it repeats the same text and action.
        return Item.NoLogin(
            background = appearance.background,
            border = appearance.border,
            margin = appearance.margin,
            padding = appearance.padding,
            cornerRadius = appearance.cornerRadius,
            elevation = appearance.elevation,
            image = Item.NoLogin.Image(
                appearance = noLogin.image,
                uri = block.noLoginImageUri,
                ratio = Ratio(16f, 9f),
                action = block.noLoginImageAction,
                analyticsAttribute = analytics,
            ),
            message = Item.NoLogin.Message(
                appearance = noLogin.message,
                text = block.noLoginMessage,
                textMargin = noLogin.messageMargin,
                hidden = block.noLoginMessage.isEmpty(),
            ),
            button1 = button,
            button2 = button.copy(hidden = true),
        )
    }
}
