/*
 * Concrete binding for cell_bio_like. It fills six view slots from the id table, wraps the video
 * stub and marks itself dirty. Setting the cell stores it and schedules a rebind. executeBindings
 * only clears the dirty flags, so the views change only when other code reads getCell and fills
 * them itself.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of cell_bio_like (slot 0 is the root, found by its layout tag).
 */
public class CellBioLikeBindingImpl extends CellBioLikeBinding {
    /**
     * Six ids map to slots 1 to 6 in constructor order; slot 0 is the root, which is found through
     * its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.border, 1);
        sViewsWithIds.put(R.id.content_container, 2);
        sViewsWithIds.put(R.id.like_image, 3);
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(R.id.body, 5);
        sViewsWithIds.put(R.id.video, 6);
    }

    /**
     * -1 sets all bits, so the binding counts as pending until the first executeBindings clears
     * it.
     */
    private long mDirtyFlags = -1;

    public CellBioLikeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private CellBioLikeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (li.yapp.sdk.features.freelayout.view.customview.YLBorderLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (li.yapp.sdk.core.presentation.view.customview.LottieLikeView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[6]));
        ((View) bindings[0]).setTag(null);
        // Links the stub proxy to this binding, so a view inflated from the stub is bound with the
        // same component.
        this.video.setContainingBinding(this);
        // Stores this binding on the root view, so a later bind on that view finds it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits with 0x2; only zero versus non-zero matters to
            // hasPendingBindings.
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
        // Only BR.cell is accepted; other variable ids return false.
        if (BR.cell == variableId) {
            setCell((li.yapp.sdk.features.freelayout.data.YLBioLikeCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.freelayout.data.YLBioLikeCell cell) {
        // Stored before the flag is set, so getCell returns the new cell even before the rebind
        // runs.
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Schedules a bind for a later frame instead of running one now; repeated calls lead to a
        // single pass.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is all the bind pass does, so hasPendingBindings turns false after
        // each frame.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // The layout binds no expressions; the variables are read by the code that owns the binding.
    }
}
