package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of one colour variation of the EC detail; the item is read by its view holder.
 */
public class CellValviLiaColorVariationItemBindingImpl extends CellValviLiaColorVariationItemBinding {
    /**
     * Views found by their ids; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order must match the superclass constructor's parameter order: no_stock_image,
        // variation_frame, then variation_image.
        sViewsWithIds.put(R.id.no_stock_image, 1);
        sViewsWithIds.put(R.id.variation_frame, 2);
        sViewsWithIds.put(R.id.variation_image, 3);
    }

    /**
     * Bit 1 marks a new item, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;

    public CellValviLiaColorVariationItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 slots: the root plus the three ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CellValviLiaColorVariationItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[3]);
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        // Run after the root's layout tag is cleared, so the root then carries this binding.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only the full-invalidation bit; executeBindings clears it without applying anything.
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
        if (BR.item == variableId) {
            setItem((li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(li.yapp.sdk.features.valvilia.presentation.model.YLValviLiaVariationCell item) {
        // The listener is set here, not in executeBindings, so it works before the next frame; a
        // null item removes it.
        this.mItem = item;
        // The layout's click expression: a tap chooses this colour.
        getRoot().setOnClickListener(item == null ? null : v -> item.onClick());
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is requested.
        notifyPropertyChanged(BR.item);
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
            // Clearing the flags is the whole pass, so hasPendingBindings then returns false.
            mDirtyFlags = 0;
        }
    }
}
