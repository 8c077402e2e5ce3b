package li.yapp.sdk.features.atom.presentation.view.composable.space;

import fl.o_2;

import java.util.ArrayList;
import java.util.List;

import sl.l;

import t2.t0_2;

import tl.k_2;
import tl.m_2;

public final class MainSpaceLayoutPlacer extends m_2 implements l {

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
        t0_2.a_2 layout = (t0_2.a_2) obj;
        k_2.f(layout, "$this$layout");
        for (MeasureResult.LayoutItem layoutItem : this.layoutItems) {
            // Items whose bottom edge is above the top offset are skipped; the rest are shifted up
            // by the offset.
            if (layoutItem.getTop() + layoutItem.getPlaceable().z >= this.state.getLayoutTopOffset$YappliSDK_release()) {
                t0_2.a_2.f(layout, layoutItem.getPlaceable(), layoutItem.getLeft(), layoutItem.getTop() - this.state.getLayoutTopOffset$YappliSDK_release());
            }
        }
        return o_2.a;
    }
}
