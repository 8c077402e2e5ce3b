package li.yapp.sdk.features.atom.presentation.entity.item

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Image
import li.yapp.sdk.features.atom.domain.entity.appearance.Text
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * 画像だけのアイテム
 */
data class ImageItemAViewBlueprint(
    val imageUri: Uri,
    val imageAppearance: Image,
    val margin: RectDp,
    val padding: RectDp,
    // Container Appearance
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val imageAccessories: List<Accessory<AccessoryAppearance.Position.Inner>>,
    // Action
    val action: Action,
    val actionEventTracking: EventAnalytics,
) : ItemViewBlueprint
