/*
 * Handles the hardware back key on the category screen. It steps the category pager back one page,
 * or closes the category view when the pager is on its first page. Only the key-down of the back
 * key is consumed; every other key, and the back key's release, returns false.
 */
package app.valvilia.listeners;

import android.view.KeyEvent;
import android.view.View;

import li.yapp.sdk.databinding.FragmentValviLiaCategoryBinding;
import li.yapp.sdk.features.valvilia.presentation.view.YLValviLiaCategoryFragment;

public final class CategoryBackKeyListener implements View.OnKeyListener {
    public final YLValviLiaCategoryFragment fragment;
    public final FragmentValviLiaCategoryBinding binding;

    public CategoryBackKeyListener(YLValviLiaCategoryFragment fragment, FragmentValviLiaCategoryBinding binding) {
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
        boolean result = false;

        if (keyCode == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_DOWN) {
            // Set before branching, so the back press is consumed even when no action follows.
            result = true;
            // While transitioning, a press on page 0 does nothing instead of closing the category;
            // from page 2 it still goes to page 1.
            if (fragment.isTransitioning) {
                if (binding.categoryPager.getCurrentItem() > 0) {
                    fragment.backCategory(binding.categoryPager.getCurrentItem() - 1);
                }
            } else {
                if (binding.categoryPager.getCurrentItem() > 0) {
                    fragment.backCategory(binding.categoryPager.getCurrentItem() - 1);
                } else {
                    fragment.closeCategory();
                }
            }
        }

        return result;
    }
}
