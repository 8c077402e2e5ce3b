/*
 * Dispatches actions from the search view model to the search fragment. Search closes the screen
 * with the built parameter, Close closes it, and CloseSoftKeyboard hides the keyboard and then
 * moves focus to the binding's root view. Search is matched with instanceof because it carries
 * data; the other two are matched by equality with their singleton instances. Any other action is
 * ignored.
 */
package app.valvilia.listeners;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import li.yapp.sdk.core.presentation.extension.ActivitySoftkeyboardExtKt;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaSearchFragment;
import li.yapp.sdk.features.valvilia.presentation.viewmodel.YLValviLiaSearchViewModel;

public final class SearchActionHandler extends Lambda implements Function1 {
    public final YLValviLiaSearchFragment fragment;

    public SearchActionHandler(YLValviLiaSearchFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        YLValviLiaSearchViewModel.Action action = (YLValviLiaSearchViewModel.Action)o;

        if (action instanceof YLValviLiaSearchViewModel.Action.Search) {
            fragment.closeWithParam(((YLValviLiaSearchViewModel.Action.Search) action).getSearchParam());
        } else if (Intrinsics.areEqual(action, YLValviLiaSearchViewModel.Action.Close.INSTANCE)) {
            fragment.close();
        } else if (Intrinsics.areEqual(action, YLValviLiaSearchViewModel.Action.CloseSoftKeyboard.INSTANCE)) {
            // When the fragment has no activity, only the keyboard step is skipped; the focus step
            // below still runs.
            FragmentActivity activity = fragment.getActivity();
            if (activity != null) {
                ActivitySoftkeyboardExtKt.closeSoftwareKeyboard(activity);
            }
            // After the keyboard is hidden, asking the root view for focus moves focus away from
            // whichever field held it, if the root can take focus.
            ViewDataBinding binding = fragment.binding;
            if (binding != null) {
            	View view = binding.getRoot();
				if (view != null) {
					view.requestFocus();
				}
			}
        }

        return Unit.INSTANCE;
    }
}
