/*
 * Concrete data binding for the point card layout: eight ids map to slots in a view array handed
 * to the superclass, and a dirty-flag word tracks the single viewModel variable. Setters and
 * invalidateAll raise flags and request a rebind; executeBindings clears them, and
 * hasPendingBindings is true while any flag is set.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of the point card screen; the view model is observed by YLPointCardFragment.
 */
public class FragmentPointCardBindingImpl extends FragmentPointCardBinding {
    /**
     * Views found by their ids; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each value is an index into the array mapBindings fills, e.g. R.id.card becomes
        // bindings[3], the CardView argument.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_pager, 1);
        sViewsWithIds.put(R.id.background_player, 2);
        sViewsWithIds.put(R.id.card, 3);
        sViewsWithIds.put(R.id.card_content_container, 4);
        sViewsWithIds.put(R.id.card_space, 5);
        sViewsWithIds.put(R.id.close, 6);
        sViewsWithIds.put(R.id.design_config_image, 7);
        sViewsWithIds.put(R.id.loading_container, 8);
    }

    /**
     * Bit 1 marks a new viewModel, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public FragmentPointCardBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0 plus the eight ids; the null argument means the layout has no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private FragmentPointCardBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager2.widget.ViewPager2) bindings[1]
            , (androidx.media3.ui.PlayerView) bindings[2]
            , (androidx.cardview.widget.CardView) bindings[3]
            , (androidx.fragment.app.FragmentContainerView) bindings[4]
            , (android.widget.Space) bindings[5]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.FrameLayout) bindings[8]
            , (li.yapp.sdk.features.point2.presentation.view.customview.YLPointCardBackgroundLayout) bindings[0]);
        ((li.yapp.sdk.features.point2.presentation.view.customview.YLPointCardBackgroundLayout) bindings[0]).setTag(null);
        // With the root's layout tag cleared just before, setRootTag stores this binding on the
        // root so the library can find it from the view.
        setRootTag(root);
        // Replaces the initial -1 with the full-invalidation bit and schedules the first
        // executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // All access to mDirtyFlags is synchronized on this, so clearing in executeBindings cannot
        // interleave with a setter's update.
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.viewModel == variableId) {
            // The cast is unchecked: a value of another type throws ClassCastException, while null
            // passes.
            setViewModel((li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // OR keeps any pending bit: 0x2 becomes 0x3, and executeBindings clears both at once.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The layout binds no expressions; the variable is read by the code that owns the binding.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
