package li.yapp.sdk.features.valvilia.presentation.view;


import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

/**
 * Bound reference to the view model's requestUpdateChildSearchItems, taking no arguments.
 */
public final class SearchChildItemsRequester extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public SearchChildItemsRequester(YLValviLiaSearchViewModel viewModel) {
        super(0, viewModel, YLValviLiaSearchViewModel.class, "requestUpdateChildSearchItems", "requestUpdateChildSearchItems()V", 0);
    }

    @Override
    public final kotlin.Unit invoke() {
        ((YLValviLiaSearchViewModel) receiver).requestUpdateChildSearchItems();
        return kotlin.Unit.INSTANCE;
    }
}
