/*
 * Moves the form pager's current page to a given position. This happens only when the pager's
 * adapter is a PageFragmentAdapter and the position differs from the current one. It then calls
 * onSelected on that page's fragment, if the fragment is still held, and records the new position
 * in the adapter.
 */
package app.form.view;

import androidx.recyclerview.widget.RecyclerView;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;

public final class PageSelectRunnable implements Runnable {

    public final FragmentForm2InputPagerBinding binding;

    public final int position;

    public PageSelectRunnable(FragmentForm2InputPagerBinding binding, int position) {
        this.binding = binding;
        this.position = position;
    }

    @Override // java.lang.Runnable
    public final void run() {
        RecyclerView.Adapter adapter = this.binding.viewPager.getAdapter();
        // Any other adapter, or none at all, makes the run a no-op.
        if (!(adapter instanceof Form2InputPagerFragment.PageFragmentAdapter)) {
            adapter = null;
        }
        Form2InputPagerFragment.PageFragmentAdapter pageFragmentAdapter = (Form2InputPagerFragment.PageFragmentAdapter) adapter;
        if (pageFragmentAdapter != null) {
            int current = pageFragmentAdapter.getCurrentPosition();
            int position = this.position;
            // Skipping an equal position keeps onSelected from firing twice for the same page.
            if (position != current) {
                // The position indexes the page references array directly and must lie within it.
                // A reference whose fragment is gone yields null, which skips onSelected, but the
                // position is still recorded.
                Form2InputPageFragment form2InputPageFragment = pageFragmentAdapter.getPageReferences()[position].get();
                if (form2InputPageFragment != null) {
                    form2InputPageFragment.onSelected();
                }
                pageFragmentAdapter.setCurrentPosition(position);
            }
        }
    }
}
