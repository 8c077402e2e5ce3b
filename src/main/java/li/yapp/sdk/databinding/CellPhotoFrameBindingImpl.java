/*
 * Applies a YLPhotoFrameCell to the frame image, the selection mark and the root click. setCell,
 * and any change to the cell's selected LiveData, set dirty bits and ask for a rebind.
 * executeBindings then runs on the library's schedule, clears the bits and rewrites every view
 * from the current cell.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of cell_photo_frame (slot 0 is the root, found by its layout tag).
 */
public class CellPhotoFrameBindingImpl extends CellPhotoFrameBinding {
    /**
     * Maps the two child ids to slots 1 and 2 of the array that mapBindings fills; its size of 3
     * is the root plus these two.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.frame_image, 1);
        sViewsWithIds.put(R.id.selected_mark, 2);
    }

    /**
     * Bit 0x1 marks a new cell or a selection change, and 0x2 marks a full invalidate.
     * executeBindings ignores which bit is set and rebinds everything, so a nonzero value only
     * means work is pending.
     */
    private long mDirtyFlags = -1;

    public CellPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CellPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[1]
            , (android.view.View) bindings[2]);
        ((View) bindings[0]).setTag(null);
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
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell cell) {
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Returning true tells the base class that the observed value changed, so it schedules a
        // rebind that re-reads isSelected.
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.photoframe.domain.entity.YLPhotoFrameCell cell = mCell;
        if (cell == null) {
            return;
        }
        // Registering on every pass moves the observer to the current cell's LiveData when the row
        // is reused for another cell.
        updateLiveDataRegistration(0, cell.isSelected());
        Boolean selected = cell.isSelected().getValue();
        // A null selection value counts as not selected, so the mark is hidden.
        selectedMark.setVisibility(Boolean.TRUE.equals(selected) ? View.VISIBLE : View.GONE);
        com.bumptech.glide.Glide.with(frameImage).load(cell.getUrl()).into(frameImage);
        getRoot().setOnClickListener(cell::onSelectFrame);
    }
}
