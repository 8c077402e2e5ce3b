/*
 * Keeps a dirty mask for the row. setCell sets bit 0x1, notifies observers of the cell property
 * and requests a rebind, while invalidateAll sets bit 0x2. executeBindings takes and clears the
 * mask under the lock. If either bit was set, it writes the title text and the root tag together.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import li.yapp.sdk.BR;
import li.yapp.sdk.features.ebook.domain.entity.YLBookSeriesCell;

/**
 * Binds the cell's title to the row and the cell itself to the row's tag, which the list's click
 * listener reads back.
 */
public class CellBookBindingImpl extends CellBookBinding {
    /**
     * Bit 1 marks a new cell, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    /**
     * Slot 0 of the bindings: the row's root layout, which carries the cell as its tag.
     */
    private final FrameLayout mboundView0;

    public CellBookBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Uses two slots, the root and the title, found by the layout's binding tags, so no id
        // table is passed.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private CellBookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (TextView) bindings[1]);
        // Clears the tags that were used to locate these views, which frees the root's tag for the
        // cell that executeBindings stores there.
        this.title.setTag(null);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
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
            setCell((YLBookSeriesCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(YLBookSeriesCell cell) {
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies and clears the mask inside the lock. A setCell that arrives during binding
            // then sets a fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLBookSeriesCell cell = mCell;
        // 0x3 covers both bits. For example, after the constructor the mask is 0x2, so the first
        // pass runs even with a null cell and sets both the tag and the title to null.
        if ((dirtyFlags & 0x3L) != 0) {
            String cellTitle = cell != null ? cell.getTitle() : null;
            this.mboundView0.setTag(cell);
            TextViewBindingAdapter.setText(this.title, cellTitle);
        }
    }
}
