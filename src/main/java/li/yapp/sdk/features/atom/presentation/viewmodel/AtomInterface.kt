/*
 * Declares what a screen's view model accepts from its views. Views send user actions as Event
 * values through event: back navigation, content reload, a link action with its analytics, or a
 * point card tap. Views also report the measured content height, margin and padding through
 * reportSpaceMeasurementResult.
 */
package li.yapp.sdk.features.atom.presentation.viewmodel

import li.yapp.sdk.core.domain.util.Dp
import li.yapp.sdk.core.domain.util.RectDp
import li.yapp.sdk.features.atom.domain.entity.action.Action
import li.yapp.sdk.features.atom.domain.entity.analytics.EventAnalytics
import li.yapp.sdk.features.atom.presentation.entity.block.PointCardBlockViewBlueprint

interface AtomInterface: UnidirectionalEvent<AtomInterface.Event> {

    sealed interface Event {
        data object Back : Event
        data object ReloadContent : Event
        data class LinkAction(val action: Action, val eventTracking: EventAnalytics) : Event

        sealed interface PointCard : Event {
            /** ポイントカードの画像やボタンのタップ: 押された要素が分析用の値を持つ。 */
            data class OnClickAction(val action: Action, val viewBlueprint: PointCardBlockViewBlueprint.Clickable) : PointCard
        }
    }

    fun event(event: AtomInterface.Event)


    fun reportSpaceMeasurementResult(contentsHeight: Dp, margin: RectDp, padding: RectDp)
}
