package li.yapp.sdk.features.atom.presentation.entity.block

import android.net.Uri
import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.domain.entity.appearance.Background
import li.yapp.sdk.features.atom.domain.entity.appearance.Border
import li.yapp.sdk.features.atom.domain.entity.appearance.Button
import li.yapp.sdk.features.atom.domain.entity.appearance.Text

/**
 * タイトルとボタンを並べるブロック。ブロック全体とボタンがそれぞれの遷移先を持つ。
 */
data class TitleButtonBlockViewBlueprint(
    val titleText: String,
    val titleAppearance: Text,
    val buttonText: String,
    val buttonIcon: Uri,
    val buttonAppearance: Button,
    val gap: Dp,
    val margin: RectDp,
    val padding: RectDp,
    // Container Appearance
    val elevation: Dp,
    val background: Background,
    val border: Border,
    val cornerRadius: Dp,
    val action: Action,
    val eventTrackingForAction: EventAnalytics,
    val buttonAction: Action,
    val eventTrackingForButtonAction: EventAnalytics,
) : BlockViewBlueprint
