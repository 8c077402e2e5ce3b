/*
 * Runs member injection for a Hilt_YLFragmentBaseActivity when its Context becomes available; the
 * activity adds this listener in its constructor, and the Context argument is not used.
 */
package li.yapp.sdk.core.presentation.view;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class FragmentBaseActivityContextListener implements OnContextAvailableListener {
    public final Hilt_YLFragmentBaseActivity activity;

    public FragmentBaseActivityContextListener(Hilt_YLFragmentBaseActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(android.content.Context context) {
        activity.inject();
    }
}
