/*
 * Applies a YLDrasaTraCell to its row: title text and color, row background, image and root click.
 * setCell stores the cell, marks it dirty and requests a rebind. executeBindings, run later by the
 * library, clears the flags and rewrites every view from the cell read at that moment. No LiveData
 * is observed, so the views change only when setCell is called again.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of cell_pr_history (slot 0 is the root, found by its layout tag).
 */
public class CellPrHistoryBindingImpl extends CellPrHistoryBinding {
    /**
     * mapBindings uses this map to put the image in slot 1 and the title in slot 2 of its
     * three-slot array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.image, 1);
        sViewsWithIds.put(R.id.title, 2);
    }

    /**
     * Stays -1 until the constructor's invalidateAll sets 0x2, and setCell adds 0x1.
     * executeBindings rebinds everything whatever bits are set.
     */
    private long mDirtyFlags = -1;

    public CellPrHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private CellPrHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]);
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
            setCell((li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell cell) {
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.news.domain.entity.YLDrasaTraCell cell = mCell;
        if (cell == null) {
            return;
        }
        title.setText(cell.getTitle());
        title.setTextColor(cell.getDesignConfig().getTextColor());
        getRoot().setBackgroundColor(cell.getDesignConfig().getBackgroundColor());
        // An empty URL cancels any Glide request still aimed at this view and clears the image, so
        // a reused row neither shows nor later receives the previous cell's picture.
        if (cell.getImageUrl().isEmpty()) {
            com.bumptech.glide.Glide.with(image).clear(image);
            image.setImageDrawable(null);
        } else {
            com.bumptech.glide.Glide.with(image).load(cell.getImageUrl()).into(image);
        }
        // The listener captures the local cell, so a click reports the cell that was bound at this
        // pass.
        getRoot().setOnClickListener(v -> cell.onClick());
    }
}
