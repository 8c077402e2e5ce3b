/*
 * Wraps the search view model's requestUpdateChildSearchItems call as a no-argument function. Each
 * invoke triggers one request on the view model given at construction and returns Unit.
 */
package li.yapp.sdk.features.valvilia.presentation.view;


import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

public final class SearchChildItemsRequester extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private final YLValviLiaSearchViewModel receiver;

    public SearchChildItemsRequester(YLValviLiaSearchViewModel viewModel) {
        super(0);
        this.receiver = viewModel;
    }

    @Override
    public final kotlin.Unit invoke() {
        receiver.requestUpdateChildSearchItems();
        return kotlin.Unit.INSTANCE;
    }
}
