/*
 * Forwards a back action from the captured fragment to its host activity's back-press dispatcher.
 */
package li.yapp.sdk.features.ebook.presentation.view;

import androidx.activity.OnBackPressedDispatcher;
import androidx.fragment.app.FragmentActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentBackPressAction extends Lambda<Unit> implements Function0<Unit> {
    public final YLBookFragment this$0;

    public FragmentBackPressAction(YLBookFragment yLBookFragment) {
        super(0);
        this.this$0 = yLBookFragment;
    }

    @Override // Function0
    public final Unit invoke() {
        OnBackPressedDispatcher onBackPressedDispatcher;
        FragmentActivity activity = this.this$0.getActivity();
        // A detached fragment has no activity, so the action then does nothing and still returns
        // Unit.
        if (activity != null && (onBackPressedDispatcher = activity.getOnBackPressedDispatcher()) != null) {
            // Going through the dispatcher instead of finishing lets any enabled back callbacks
            // handle the press first.
            onBackPressedDispatcher.onBackPressed();
        }
        return Unit.INSTANCE;
    }
}
