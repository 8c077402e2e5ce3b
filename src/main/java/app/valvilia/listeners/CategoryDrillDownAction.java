/*
 * Zero-argument callback that opens the category drill-down screen from the search fragment after
 * a keyboard close request to the view model. It passes the current category ID as a single
 * selected value along with the item's query parameters.
 */
package app.valvilia.listeners;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

public final class CategoryDrillDownAction extends Lambda implements Function0 {
    public final YLValviLiaSearchFragment fragment;
    public final SearchDrillDownInfo drillDownInfo;
    public final YLValviLiaSearchViewModel.SearchItemData itemData;

    public CategoryDrillDownAction(YLValviLiaSearchFragment fragment, SearchDrillDownInfo drillDownInfo, YLValviLiaSearchViewModel.SearchItemData itemData) {
        super(0);
        this.fragment = fragment;
        this.drillDownInfo = drillDownInfo;
        this.itemData = itemData;
    }

    @Override
    public Object invoke() {
        // The keyboard close request runs first, so it happens before the drill-down fragment is
        // shown.
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        // Only one category ID is passed, unlike the color and size actions, which pass their
        // whole ID lists.
        this.fragment.transitToDrillDownFragment(drillDownInfo, Collections.singletonList(this.itemData.getCurrentParam().getCategoryId()), this.itemData.getQueryParams());
        return Unit.INSTANCE;
    }
}
