/*
 * Opens the description fragment over the detail screen on a click. It adds the fragment to the
 * parent fragment's child manager in R.id.content_fragment, with a back-stack entry named
 * "description". The detail fragment's isDescriptionShown flag is set first, so repeated clicks
 * add only one description; DetailBackKeyListener reads the same flag.
 */
package app.valvilia.listeners;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import li.yapp.sdk.R;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDescriptionFragment;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaDetailFragment;

public final class DetailDescriptionClickListener implements View.OnClickListener {
    public final YLValviLiaDetailFragment fragment;
    public final String title;
    public final String description;

    public DetailDescriptionClickListener(YLValviLiaDetailFragment fragment, String title, String description) {
        this.fragment = fragment;
        this.title = title;
        this.description = description;
    }

    @Override
    public void onClick(View view) {
        if (!fragment.isDescriptionShown) {
            // Set even when no transaction follows because the parent or manager is null; later
            // clicks also do nothing while the flag stays true.
            fragment.isDescriptionShown = true;
            Fragment descrFragment = YLValviLiaDescriptionFragment.Companion.newInstance(title, description, fragment);
            descrFragment.setEnterTransition(new k8.l());

            Fragment parent = fragment.getParentFragment();
            if (parent != null) {
                FragmentManager fm = parent.getChildFragmentManager();
                if (fm != null) {
                    FragmentTransaction ft = fm.beginTransaction();
                    ft.add(R.id.content_fragment, descrFragment, null);
                    // Recording the transaction on the back stack lets popping "description"
                    // remove the added fragment.
                    ft.addToBackStack("description");
                    ft.commit();
                }
            }

        }
    }
}
