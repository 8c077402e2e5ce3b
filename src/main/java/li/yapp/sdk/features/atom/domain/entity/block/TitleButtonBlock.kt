/*
 * Describes a block that pairs a title with an icon button, as plain immutable data implementing
 * Block.
 */
package li.yapp.sdk.features.atom.domain.entity.block

import android.net.Uri
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.block.TitleButtonBlockAppearance

/**
 * The block and its button each carry their own Action and EventAnalytics pair, so each can fire
 * and track a different action.
 */
data class TitleButtonBlock(
    override val id : String,
    override val appearance : TitleButtonBlockAppearance,
    val titleText : String,
    val buttonText : String,
    val buttonIcon : Uri,
    val action : Action,
    val eventTrackingForAction : EventAnalytics,
    val buttonAction : Action,
    val eventTrackingForButtonAction : EventAnalytics,
) : Block
