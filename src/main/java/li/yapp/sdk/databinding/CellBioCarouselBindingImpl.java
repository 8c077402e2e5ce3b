package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of the bio carousel cell; the cell itself is read by YLBioViewHolder.
 */
public class CellBioCarouselBindingImpl extends CellBioCarouselBinding {
    /**
     * Views found by their ids; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_repeat, 1);
        sViewsWithIds.put(R.id.carousel, 2);
        sViewsWithIds.put(R.id.invisible_carousel, 3);
    }

    /**
     * Bit 1 marks a new cell, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public CellBioCarouselBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CellBioCarouselBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, so nothing in the cell triggers a rebind by itself.
        super(bindingComponent, root, 0
            , (li.yapp.sdk.core.presentation.view.customview.YLRepeatImageView) bindings[1]
            , (li.yapp.sdk.core.presentation.view.customview.HorizontalRecyclerView) bindings[2]
            , (android.widget.FrameLayout) bindings[3]);
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        // Tags the root so this binding can be found again from the view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True from construction until the first executeBindings clears the flags.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.features.freelayout.data.YLBioCarouselCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.freelayout.data.YLBioCarouselCell cell) {
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The layout binds nothing, so this notification is how observers of BR.cell on this
        // binding learn of a new cell.
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so this never requests a rebind.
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
