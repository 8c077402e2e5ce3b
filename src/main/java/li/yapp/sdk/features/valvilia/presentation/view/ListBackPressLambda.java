/*
 * Forwards a back action to the hosting activity's OnBackPressedDispatcher and returns Unit. It
 * does nothing when the fragment currently has no activity.
 */
package li.yapp.sdk.features.valvilia.presentation.view;



public final class ListBackPressLambda extends kotlin.jvm.internal.Lambda<Object> implements kotlin.jvm.functions.Function0<Object> {
    public final YLValviLiaListFragment fragment;

    public ListBackPressLambda(YLValviLiaListFragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        androidx.activity.OnBackPressedDispatcher onBackPressedDispatcher;
        androidx.activity.ComponentActivity activity = this.fragment.getActivity();
        // The null activity check short-circuits before the dispatcher is read, so a detached
        // fragment never triggers a NullPointerException here.
        if (!(activity == null || (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) == null)) {
            onBackPressedDispatcher.onBackPressed();
        }
        return kotlin.Unit.INSTANCE;
    }
}
