/*
 * Looks up the six views by id and, on each rebind, copies the cell's title, body, date,
 * visibilities and image into them, then routes taps on the container to the cell. setCell sets
 * bit 0x1, announces the cell property and requests a rebind. A BR._all field change sets one bit
 * per slot. executeBindings clears every bit first and, when there is no cell, only removes the
 * click listener.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binding of cell_notification.xml: the views are found by id; each LiveData the layout reads is registered
 * under its own slot, and any change of the view model or of one of them re-applies the whole
 * layout.
 */
public class CellNotificationBindingImpl extends CellNotificationBinding {
    /**
     * All 64 bits are set, so a pending rebind is reported before invalidateAll, which assigns the
     * same value.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public CellNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // findViewById returns null for an id absent from the layout, and that null goes into the
        // field unchecked.
        super(bindingComponent, root, 0
            , (android.widget.TextView) root.findViewById(R.id.body_text)
            , (android.widget.LinearLayout) root.findViewById(R.id.cell_container)
            , (android.widget.LinearLayout) root.findViewById(R.id.date_container)
            , (android.widget.TextView) root.findViewById(R.id.date_text)
            , (android.widget.ImageView) root.findViewById(R.id.image)
            , (android.widget.TextView) root.findViewById(R.id.title_text)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0xffffffffffffffffL;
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
            setCell((li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setCell(li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell cell) {
        this.mCell = cell;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.cell);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot n sets bit 0x2 << n, which keeps bit 0x1 for the cell; for example, slot 0
                // gives 0x2. Returning true tells the framework a rebind is needed.
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Taken once after the flags are cleared, so the click lambda holds this pass's cell.
        final li.yapp.sdk.features.notification.presentaion.entity.YLNotificationCell vm = mCell;
        if (vm != null) {
            this.titleText.setText(vm.getItem().getTitle());
            this.titleText.setVisibility(vm.getTitleVisibility());
            this.bodyText.setText(vm.getItem().getBody());
            this.bodyText.setVisibility(vm.getBodyVisibility());
            this.dateText.setText(vm.getDateString());
            this.image.setVisibility(vm.getImageVisibility());
            // An empty URL starts no load and leaves the drawable as it was. The image visibility
            // is still set from getImageVisibility above.
            if (!vm.getItem().getImageUrl().isEmpty()) {
                li.yapp.sdk.support.YLGlideSupport.Companion.with(this.image.getContext()).load(vm.getItem().getImageUrl(), this.image, (li.yapp.sdk.core.util.YLImageUtil.Size) null);
            }
            this.cellContainer.setOnClickListener(v -> vm.onClick());
        } else {
            // With no cell, only the click listener is removed. The texts, date and visibilities
            // keep their last values.
            this.cellContainer.setOnClickListener(null);
        }
    }
}
