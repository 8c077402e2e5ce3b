/*
 * Reacts to form screen changes by moving the input pager to the new screen's page. Only Input
 * screens act, and all other screen types are ignored. For an Input screen, the page the
 * PageFragmentAdapter records as current is first told it is unselected. Then the ViewPager2 moves
 * to the screen's index and the page indicator follows. The adapter's recorded position is not
 * changed here; PageSelectRunnable is one place that sets it.
 */
package app.form.view;

import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import li.yapp.sdk.databinding.FragmentForm2InputPagerBinding;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPageFragment;
import li.yapp.sdk.features.form2.presentation.view.Form2InputPagerFragment;
import li.yapp.sdk.features.form2.presentation.viewmodel.Form2ViewModel;

public final class ScreenObserver implements Observer {

    public final FragmentForm2InputPagerBinding binding;

    public final Form2InputPagerFragment fragment;

    public ScreenObserver(FragmentForm2InputPagerBinding binding, Form2InputPagerFragment fragment) {
        this.binding = binding;
        this.fragment = fragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        Form2InputPagerFragment.PageFragmentAdapter pageFragmentAdapter = null;
        Form2ViewModel.Screen screen = (Form2ViewModel.Screen) obj;
        if (screen instanceof Form2ViewModel.Screen.Input) {
            FragmentForm2InputPagerBinding fragmentForm2InputPagerBinding = this.binding;
            RecyclerView.Adapter adapter = fragmentForm2InputPagerBinding.viewPager.getAdapter();
            if (adapter instanceof Form2InputPagerFragment.PageFragmentAdapter) {
                pageFragmentAdapter = (Form2InputPagerFragment.PageFragmentAdapter) adapter;
            }
            // A missing or different adapter skips only the unselect step; the pager and the
            // indicator still move.
            if (pageFragmentAdapter != null) {
                int position = pageFragmentAdapter.getCurrentPosition();
                // A position of -1 means no page is recorded as current, so there is nothing to
                // unselect. Otherwise the position indexes the page references, and the referenced
                // fragment may already be gone.
                if (position != -1) {
                    Form2InputPageFragment form2InputPageFragment = pageFragmentAdapter.getPageReferences()[position].get();
                    if (form2InputPageFragment != null) {
                        form2InputPageFragment.onUnselected();
                    }
                }
            }
            ViewPager2 viewPager = fragmentForm2InputPagerBinding.viewPager;
            Form2ViewModel.Screen.Input input = (Form2ViewModel.Screen.Input) screen;
            // The move is animated only while the fragment is resumed, so a screen arriving before
            // resume jumps straight to its page. For example, index 2 while resumed scrolls
            // smoothly to page 2.
            boolean isResumed = this.fragment.isResumed();
            viewPager.setCurrentItem(input.getIndex(), isResumed);
            fragmentForm2InputPagerBinding.pageIndicator.setSelectIndex(input.getIndex());
        }
    }
}
