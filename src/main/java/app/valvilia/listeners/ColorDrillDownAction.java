/*
 * Zero-argument callback that opens the color drill-down screen, but only when the drill-down
 * descriptor is active. It always requests that the keyboard close, and it passes every currently
 * selected color ID plus the item's query parameters.
 */
package app.valvilia.listeners;

import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

public final class ColorDrillDownAction extends Lambda implements Function0 {
    public final YLValviLiaSearchFragment fragment;
    public final SearchDrillDownInfo drillDownInfo;
    public final YLValviLiaSearchViewModel.SearchItemData itemData;

    public ColorDrillDownAction(YLValviLiaSearchFragment fragment, SearchDrillDownInfo drillDownInfo, YLValviLiaSearchViewModel.SearchItemData itemData) {
        super(0);
        this.fragment = fragment;
        this.drillDownInfo = drillDownInfo;
        this.itemData = itemData;
    }

    @Override
    public Object invoke() {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        // When the descriptor is inactive the screen stays in place, although the keyboard close
        // request above has already run.
        if (this.drillDownInfo.isActive()) {
            List<String> colorIds = this.itemData.getCurrentParam().getColorIds();
            // A null color list is replaced with Kotlin's empty list, so the drill-down receives
            // no selection rather than null.
            this.fragment.transitToDrillDownFragment(drillDownInfo, (colorIds != null) ? colorIds : CollectionsKt.emptyList(), this.itemData.getQueryParams());
        }
        return Unit.INSTANCE;
    }
}
