/*
 * Binds the search field of the search-bar cell. Each rebind sets the hint from the cell and
 * installs two listeners that forward a keyboard search or a history pick to the cell's onSearch.
 * The field is mapped into slot 1 of a two-slot array, with the root in slot 0. setCell sets bit
 * 0x1 and requests a rebind, and executeBindings clears the flags before reading mCell.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of cell_bio_search_bar (slot 0 is the root, found by its layout tag).
 */
public class CellBioSearchBarBindingImpl extends CellBioSearchBarBinding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search, 1);
    }

    /**
     * Starts with every bit set, so a pending rebind is reported before invalidateAll narrows the
     * mask to 0x2.
     */
    private long mDirtyFlags = -1;

    public CellBioSearchBarBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private CellBioSearchBarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (li.yapp.sdk.core.presentation.view.customview.YLAutoCompleteTextView) bindings[1]);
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
            setCell((li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell cell) {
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
        final li.yapp.sdk.features.freelayout.data.YLBioSearchBarCell cell = mCell;
        if (cell == null) {
            return;
        }
        search.setHint(cell.getPlaceholder());
        // Consumes only the search action. Any other action returns false, so the view's default
        // handling still runs.
        search.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == android.view.inputmethod.EditorInfo.IME_ACTION_SEARCH) {
                cell.onSearch(v, v.getText().toString());
                return true;
            }
            return false;
        });
        // On a history pick the cell is told first. onSearch then gets the field's text as it
        // stands when the listener runs, not as it was at bind time.
        search.setOnItemClickListener((parent, view, position, id) -> {
            cell.onHistoryItemClick();
            cell.onSearch(search, search.getText().toString());
        });
    }
}
