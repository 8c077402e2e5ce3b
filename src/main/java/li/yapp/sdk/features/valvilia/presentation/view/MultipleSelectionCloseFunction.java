/*
 * Adapts the fragment's close method to a no-argument function: invoke calls close on the fragment
 * given at construction and returns Unit.
 */
package li.yapp.sdk.features.valvilia.presentation.view;


public final class MultipleSelectionCloseFunction extends kotlin.jvm.internal.Lambda<kotlin.Unit> implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    private final YLValviLiaSearchMultipleSelectionFragment receiver;

    public MultipleSelectionCloseFunction(YLValviLiaSearchMultipleSelectionFragment fragment) {
        super(0);
        this.receiver = fragment;
    }

    @Override
    public final kotlin.Unit invoke() {
        receiver.close();
        return kotlin.Unit.INSTANCE;
    }
}
