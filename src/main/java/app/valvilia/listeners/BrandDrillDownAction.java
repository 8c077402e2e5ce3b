/*
 * Zero-argument callback that opens the brand drill-down screen from the search fragment, first
 * asking the view model to close the software keyboard. The fragment, drill-down descriptor and
 * item data are captured at construction and are read only when the callback runs.
 */
package app.valvilia.listeners;

import java.util.Collections;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.features.valvilia.domain.entity.components.SearchDrillDownInfo;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

public final class BrandDrillDownAction extends Lambda implements Function0 {
    public final YLValviLiaSearchFragment fragment;
    public final SearchDrillDownInfo drillDownInfo;
    public final YLValviLiaSearchViewModel.SearchItemData itemData;

    public BrandDrillDownAction(YLValviLiaSearchFragment fragment, SearchDrillDownInfo drillDownInfo, YLValviLiaSearchViewModel.SearchItemData itemData) {
        // Arity 0 matches Function0, so Kotlin callers see a function that takes no arguments.
        super(0);
        this.fragment = fragment;
        this.drillDownInfo = drillDownInfo;
        this.itemData = itemData;
    }

    @Override
    public Object invoke() {
        this.fragment.getViewModel().onSoftwareKeyboardCloseRequest();
        // The current brand ID is wrapped in a one-element list, so the drill-down always starts
        // with exactly one selected brand.
        this.fragment.transitToDrillDownFragment(drillDownInfo, Collections.singletonList(this.itemData.getCurrentParam().getBrandId()), this.itemData.getQueryParams());
        // Function0 must return a value, so Unit.INSTANCE is returned.
        return Unit.INSTANCE;
    }
}
