package li.yapp.sdk.features.valvilia.presentation.view;


/**
 * Bound reference to the fragment's close method, taking no arguments.
 */
public final class MultipleSelectionCloseFunction extends kotlin.jvm.internal.FunctionReferenceImpl implements kotlin.jvm.functions.Function0<kotlin.Unit> {
    public MultipleSelectionCloseFunction(YLValviLiaSearchMultipleSelectionFragment fragment) {
        super(0, fragment, YLValviLiaSearchMultipleSelectionFragment.class, "close", "close()V", 0);
    }

    @Override
    public final kotlin.Unit invoke() {
        ((YLValviLiaSearchMultipleSelectionFragment) receiver).close();
        return kotlin.Unit.INSTANCE;
    }
}
