/*
 * Maps actions from the free-word search view model onto the fragment. Search closes the screen
 * with its search parameter, Cancel closes it, RequestSearchTextFocus focuses the search field,
 * and CloseSoftKeyboard hides the keyboard through the host activity. Search, which carries data,
 * is matched with instanceof; the others are matched by equality with their singleton instances.
 * Any other action is ignored.
 */
package app.valvilia.listeners;

import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.extension.ActivitySoftkeyboardExtKt;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaFreeWordSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaFreeWordSearchViewModel;

public final class FreeWordSearchActionHandler extends Lambda implements Function1 {
    public final YLValviLiaFreeWordSearchFragment fragment;

    public FreeWordSearchActionHandler(YLValviLiaFreeWordSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // An argument that is not an Action throws ClassCastException here.
        YLValviLiaFreeWordSearchViewModel.Action action = (YLValviLiaFreeWordSearchViewModel.Action)o;

        if (action instanceof YLValviLiaFreeWordSearchViewModel.Action.Search) {
            fragment.closeWithSearchParam(((YLValviLiaFreeWordSearchViewModel.Action.Search) action).getSearchParam());

        } else if (Intrinsics.areEqual(action, YLValviLiaFreeWordSearchViewModel.Action.Cancel.INSTANCE)) {
            fragment.close();

        } else if (Intrinsics.areEqual(action, YLValviLiaFreeWordSearchViewModel.Action.RequestSearchTextFocus.INSTANCE)) {
            boolean isRequestFocus;

            // Focus is requested only when the binding and the search field exist and the field is
            // not already focused, which skips a redundant request.
            if(fragment.binding != null && fragment.binding.searchText != null && !fragment.binding.searchText.isFocused()) {
                isRequestFocus = true;
            } else {
                isRequestFocus = false;
            }

            if(isRequestFocus){
                if (fragment.binding != null && fragment.binding.searchText != null) {
                    fragment.binding.searchText.requestFocus();
                }
            }

        } else if (Intrinsics.areEqual(action, YLValviLiaFreeWordSearchViewModel.Action.CloseSoftKeyboard.INSTANCE)) {
            FragmentActivity activity = fragment.getActivity();
            // getActivity is null when the fragment is not attached, and then the keyboard is left
            // as it is.
            if (activity != null) {
                ActivitySoftkeyboardExtKt.closeSoftwareKeyboard(activity);
            }
        }

        // Every branch, including an unmatched action, ends by returning Unit.
        return Unit.INSTANCE;
    }
}
