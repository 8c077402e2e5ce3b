/*
 * Compose content lambda that draws the component's gauge at its current progress, unless Compose
 * lets the call be skipped.
 */
package pointcard.observers;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.point2.domain.entity.PointCardLayout;
import li.yapp.sdk.features.point2.presentation.view.composable.GaugeKt;

/**
  Composable content that draws the gauge of the given component.
 */
public final class GaugeContent extends Lambda implements Function2 {
    public final PointCardLayout.GaugeComponent component;

    public GaugeContent(PointCardLayout.GaugeComponent gaugeComponent) {
        super(2);
        this.component = gaugeComponent;
    }

    @Override
    public final Object invoke(Object o1, Object o2) {
        Composer composer = (Composer) o1;
        int changed = ((Number) o2).intValue();
        // The gauge is skipped only when the changed flags masked with 11 equal 2 and the composer
        // reports that it is skipping; skipToGroupEnd then keeps the earlier output.
        if ((changed & 11) != 2 || !composer.getSkipping()) {
            PointCardLayout.GaugeComponent component = this.component;
            PointCardLayout.Gauge gauge = component.getGauge();
            GaugeKt.StatefulGauge(null, component.getProgress(), gauge, composer, 0, 1);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
