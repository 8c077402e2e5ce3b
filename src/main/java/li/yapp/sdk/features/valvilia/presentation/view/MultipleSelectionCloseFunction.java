package li.yapp.sdk.features.valvilia.presentation.view;


/**
 * Bound reference to the fragment's close method, taking no arguments.
 */
public final class MultipleSelectionCloseFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0 {
    public MultipleSelectionCloseFunction(YLValviLiaSearchMultipleSelectionFragment fragment) {
        super(0, fragment, YLValviLiaSearchMultipleSelectionFragment.class, "close", "close()V", 0);
    }

    @Override
    public final Object invoke() {
        ((YLValviLiaSearchMultipleSelectionFragment) receiver).close();
        return kotlin.Unit.INSTANCE;
    }
}
