/*
 * Domain item for the video A layout: a video URI, a placeholder image URI, and the tap action
 * with its event tracking.
 */
package li.yapp.sdk.features.atom.domain.entity.item

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.element.AccessoryAppearance
import li.yapp.sdk.features.atom.domain.entity.appearance.item.VideoAItemAppearance
import li.yapp.sdk.features.atom.domain.entity.element.Accessory

/**
 * It has no texts and no accessory lists, unlike the vertical items.
 */
data class VideoAItem(
    override val id: String,
    override val appearance: VideoAItemAppearance,
    val videoUri: Uri,
    val placeholderImageUri: Uri,
    val action: Action,
    val eventTracking: EventAnalytics,
) : Item
