/*
 * Copies a share item's icon resource and title into the row's two views. setItem stores the item
 * and sets bit 0x1, invalidateAll sets 0x2, and both ask for a rebind. executeBindings, run later
 * by the library, takes and clears the flags under the object's lock and writes both views when
 * either bit is set.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import li.yapp.sdk.BR;
import li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt;
import li.yapp.sdk.model.YLShareItem;

/**
 * Binds the share item's icon resource and title to the row.
 */
public class CellShareMenuBindingImpl extends CellShareMenuBinding {
    /**
     * Bit 1 marks a new item, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout mboundView0;

    public CellShareMenuBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots from the layout's binding tags: 0 is the root
        // LinearLayout, 1 the icon and 2 the title, matching the casts below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, null));
    }

    private CellShareMenuBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (ImageView) bindings[1], (TextView) bindings[2]);
        // The tags mapBindings used to find these views are cleared once the views are held in
        // fields.
        this.icon.setTag(null);
        this.title.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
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
        if (BR.item == variableId) {
            setItem((YLShareItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setItem(YLShareItem item) {
        this.mItem = item;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        YLShareItem item = mItem;
        if ((dirtyFlags & 0x3L) != 0) {
            // A null item gives icon 0 and a null title. For example, after construction the flags
            // are 0x2, a setItem makes them 0x3, and either bit passes the 0x3 test, so the views
            // are rewritten and the flags return to 0.
            int itemIcon = item != null ? item.getIcon() : 0;
            String itemTitle = item != null ? item.getTitle() : null;
            ImageViewBindingAdapterKt.setImageResourceId(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }
}
