/*
 * Styling of the point card block, filled in by mapToPointCard. It holds the outer box shared by
 * both states, the NoLogin content (image, message, button) and the Login content, which is built
 * on a PointCardItemAppearance.
 */
package li.yapp.sdk.features.atom.domain.entity.appearance.block

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.appearance.Appearance
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.VerticalAlignment
import li.yapp.sdk.features.atom.domain.entity.appearance.item.PointCardItemAppearance

/**
 * ポイントカードブロックの外観: カードの枠と、未ログイン時 (NoLogin) とログイン時 (Login) の中身。
 */
data class PointCardBlockAppearance(
    val background: Background,
    val border: Border,
    val margin: RectDp,
    val padding: RectDp,
    val cornerRadius: Dp,
    val elevation: Dp,
    val noLogin: NoLogin,
    val login: Login,
) : Appearance {

    /**
     * NoLogin styles the fields that PointCardBlockMapper fills from icon_url, text and
     * button_text.
     */
    data class NoLogin(
        val image: Image,
        val message: Text,
        val messageMargin: RectDp,
        val button: Button,
    ) {
        /**
         * The no-login image can be hidden or tinted, and has its own margin, corners and
         * elevation.
         */
        data class Image(
            val margin: RectDp,
            val cornerRadius: Dp,
            val elevation: Dp,
            val hidden: Boolean,
            val tintColor: Int,
        )
    }

    /**
     * Login sets the vertical placement of the contents and the background image, and hands the
     * card's item styling to PointCardItemAppearance.
     */
    data class Login(
        val backgroundImagePosition: BackgroundImagePosition,
        val contentsVerticalAlignment: VerticalAlignment,
        val item: PointCardItemAppearance,
    ) {
        /**
         * excludeCodeArea: 背景画像をコードの部分を除いた文字の部分だけに描く。
         */
        data class BackgroundImagePosition(
            val excludeCodeArea: Boolean,
            val alignment: VerticalAlignment,
        )
    }
}
