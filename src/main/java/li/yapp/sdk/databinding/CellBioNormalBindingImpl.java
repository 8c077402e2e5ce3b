/*
 * Concrete binding for cell_bio_normal. The constructor maps the view tree into slots by id, wraps
 * the video stub, tags the root and marks everything dirty. setCell stores the cell and schedules
 * a rebind. executeBindings clears the flags and, when a cell is set, writes the title and body
 * text and styling and attaches a root click listener that calls cell.onClick.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of cell_bio_normal (slot 0 is the root, found by its layout tag).
 */
public class CellBioNormalBindingImpl extends CellBioNormalBinding {
    /**
     * Id-to-slot table for mapBindings; slots 1 to 4 become the constructor arguments, and slot 0
     * is the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.background_image_once, 1);
        sViewsWithIds.put(R.id.video, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.body, 4);
    }

    /**
     * Starts at -1, all bits set, so the binding is pending from the start.
     */
    private long mDirtyFlags = -1;

    public CellBioNormalBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 5 slots: the root plus four views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private CellBioNormalBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.joooonho.SelectableRoundedImageView) bindings[1]
            , new androidx.databinding.ViewStubProxy((android.view.ViewStub) bindings[2])
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]);
        ((View) bindings[0]).setTag(null);
        // Links the stub proxy to this binding, so a view inflated from the stub is bound with the
        // same component.
        this.video.setContainingBinding(this);
        // Stores this binding on the root so bind on the same view returns it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier bits; executeBindings only clears the flags and never tests
            // single bits.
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
            setCell((li.yapp.sdk.features.freelayout.data.YLBioNormalCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.freelayout.data.YLBioNormalCell cell) {
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // The bind runs on a later frame, so several setCell calls in a row lead to one
        // executeBindings using the last cell.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Cleared first under the lock, so a setCell arriving during binding sets the flags again
        // and schedules another pass.
        synchronized (this) {
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.freelayout.data.YLBioNormalCell cell = mCell;
        // With a null cell the views keep their earlier text and click listener.
        if (cell == null) {
            return;
        }
        bindText(title, cell.getTitle());
        bindText(body, cell.getBody());
        // The listener captures the cell read in this pass; a later cell takes over only after the
        // next executeBindings.
        getRoot().setOnClickListener(v -> cell.onClick());
    }

    private static void bindText(android.widget.TextView view, li.yapp.sdk.features.freelayout.data.Text text) {
        view.setText(text.getString());
        // Size is in pixels, not sp; for example, a size of 36 is drawn at 36 px whatever the font
        // scale.
        view.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, text.getSize());
        view.setTextColor(text.getColor());
        view.setGravity(text.getGravity());
        // A null typeface keeps the default family and applies only the style value.
        view.setTypeface(null, text.getStyle());
        // The value goes straight to setVisibility, so it must be VISIBLE, INVISIBLE or GONE.
        view.setVisibility(text.getVisibility());
    }
}
