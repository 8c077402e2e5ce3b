package li.yapp.sdk.features.valvilia.presentation.view;

import fl.o_2;

import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

/**
 * Bound reference to the view model's requestUpdateChildSearchItems, taking no arguments.
 */
public final class SearchChildItemsRequester extends tl.j_2 implements sl.a_2 {
    public SearchChildItemsRequester(YLValviLiaSearchViewModel viewModel) {
        super(0, viewModel, YLValviLiaSearchViewModel.class, "requestUpdateChildSearchItems", "requestUpdateChildSearchItems()V");
    }

    @Override
    public final Object invoke() {
        ((YLValviLiaSearchViewModel) z).requestUpdateChildSearchItems();
        return o_2.a;
    }
}
