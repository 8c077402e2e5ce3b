/*
 * Placement step of the main space layout. It walks the measured items in list order and places
 * those that reach past the top offset, shifted up by that offset.
 */
package li.yapp.sdk.features.atom.presentation.view.composable.space;

import kotlin.Unit;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class MainSpaceLayoutPlacer extends Lambda implements Function1 {

    public final List<MeasureResult.LayoutItem> layoutItems;
    public final MainSpaceState state;

    /**
     * @param state 配置位置を上端のオフセット分ずらすために使用。
     */
    public MainSpaceLayoutPlacer(ArrayList list, MainSpaceState mainSpaceState) {
        super(1);
        this.layoutItems = list;
        this.state = mainSpaceState;
    }

    @Override
    public final Object invoke(Object obj) {
        Placeable.PlacementScope layout = (Placeable.PlacementScope) obj;
        Intrinsics.checkNotNullParameter(layout, "$this$layout");
        for (MeasureResult.LayoutItem layoutItem : this.layoutItems) {
            // An item is placed only if its bottom, y plus height, is at least the offset. Example
            // with offset 300: an item at y 100 with height 150 ends at 250 and is skipped; an
            // item at y 250 with height 100 ends at 350 and is placed at y −50.
            if (layoutItem.getY() + layoutItem.getPlaceable().getHeight() >= this.state.getLayoutTopOffset$yappli_app()) {
                layout.place(layoutItem.getPlaceable(), layoutItem.getX(), layoutItem.getY() - this.state.getLayoutTopOffset$yappli_app(), 0f);
            }
        }
        return Unit.INSTANCE;
    }
}
