/*
 * Models the point card block as a Flow of states instead of a fixed layout, so what is shown
 * follows the latest emitted Item. The logged-out image and buttons share the Clickable contract,
 * and the logged-in Barcode and QRCode states share PointText and AccessoryText.
 */
package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import kotlinx.coroutines.flow.Flow
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.Ratio
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.block.PointCardBlockAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance
import li.yapp.sdk.features.point2.domain.value.CodeType
import li.yapp.sdk.features.atom.domain.entity.appearance.Button as ButtonAppearance

/**
 * ポイントカードブロックの設計図。item はデータが届くたびに、表示する状態 (読み込み中、未ログイン、
 * バーコード、QRコード、エラー) を流す。
 */
data class PointCardBlockViewBlueprint(
    val item: Flow<Item>,
) : BlockViewBlueprint {

    /** タップでイベントを送る要素: 送るときの分析用の値を持つ。 */
    interface Clickable {
        /**
         * Action run when the element is tapped.
         */
        val action: Action
        /**
         * Named analyticsAttribute here, whereas Barcode and QRCode pair their action with
         * actionEventTracking.
         */
        val analyticsAttribute: EventAnalytics
    }

    /**
     * Sealed, so a when over Item can cover all five states without an else branch.
     */
    sealed interface Item {
        data object Loading : Item

        /**
         * Logged-out state; the message and both buttons carry a hidden flag but the image does
         * not.
         */
        data class NoLogin(
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val image: Image,
            val message: Message,
            val button1: Button,
            val button2: Button,
        ) : Item {
            /**
             * Clickable image with an explicit ratio stored beside its URI.
             */
            data class Image(
                val appearance: PointCardBlockAppearance.NoLogin.Image,
                val uri: Uri,
                val ratio: Ratio,
                override val action: Action,
                override val analyticsAttribute: EventAnalytics,
            ) : Clickable

            /**
             * Not Clickable, so it has no action; hidden is the only way to omit it.
             */
            data class Message(
                val appearance: Text,
                val text: String,
                val textMargin: RectDp,
                val hidden: Boolean,
            )

            /**
             * Its appearance uses the imported ButtonAppearance alias, avoiding a name clash with
             * this nested Button.
             */
            data class Button(
                override val analyticsAttribute: EventAnalytics,
                val appearance: ButtonAppearance,
                val hidden: Boolean,
                val text: String,
                override val action: Action,
            ) : Clickable
        }

        /**
         * Logged-in barcode state; inside it, the barcode field's type resolves to the nested
         * Barcode, not to this state.
         */
        data class Barcode(
            val background: Background,
            val backgroundImagePosition: PointCardBlockAppearance.Login.BackgroundImagePosition,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val contentsVerticalAlignment: VerticalAlignment,
            val pointText: PointText,
            val barcode: Barcode,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        ) : Item {
            /**
             * Value to encode with its CodeType and barcode appearance.
             */
            data class Barcode(
                val code: String,
                val type: CodeType,
                val appearance: PointCardItemAppearance.BarcodeLayout.Barcode,
            )
        }

        /**
         * Mirrors Barcode field for field except that qrCode replaces barcode.
         */
        data class QRCode(
            val background: Background,
            val backgroundImagePosition: PointCardBlockAppearance.Login.BackgroundImagePosition,
            val border: Border,
            val margin: RectDp,
            val padding: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val contentsVerticalAlignment: VerticalAlignment,
            val pointText: PointText,
            val qrCode: QRCode,
            val accessoryText1: AccessoryText,
            val accessoryText2: AccessoryText,
            val accessoryText3: AccessoryText,
            val action: Action,
            val actionEventTracking: EventAnalytics,
        ) : Item {
            /**
             * Same shape as Barcode.Barcode, with a QR code appearance.
             */
            data class QRCode(
                val code: String,
                val type: CodeType,
                val appearance: PointCardItemAppearance.QRCodeLayout.QRCode,
            )
        }

        /**
         * Failure state with a raw Int textColor and no padding, image, buttons or action.
         */
        data class Error(
            val background: Background,
            val border: Border,
            val margin: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val textColor: Int,
            val message: String,
        ) : Item
    }

    /**
     * Point value and unit kept as separate strings under one appearance.
     */
    data class PointText(
        val pointText: String,
        val pointUnitText: String,
        val appearance: PointCardItemAppearance.PointText,
    )

    /**
     * Each logged-in state holds exactly three of these.
     */
    data class AccessoryText(
        val text: String,
        val appearance: PointCardItemAppearance.AccessoryText,
    )
}
