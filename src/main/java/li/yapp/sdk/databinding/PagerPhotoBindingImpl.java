/*
 * Applies the view model to the photo page. The setter and observed-field changes set bits in
 * mDirtyFlags and schedule a rebind. executeBindings clears the flags and installs click listeners
 * that forward to the current view model. Only hasPendingBindings reads the flags, so
 * executeBindings does the same work whichever bits are set.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binding of pager_photo.xml: the views are found by id; each LiveData the layout reads is registered
 * under its own slot, and any change of the view model or of one of them re-applies the whole
 * layout.
 */
public class PagerPhotoBindingImpl extends PagerPhotoBinding {
    /**
     * Bit 0x1 marks the view model and bits from 0x2 upward mark observed fields. Starting with
     * every bit set means a new binding reports pending work until its first executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PagerPhotoBindingImpl(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) root.findViewById(R.id.photo)
            , (android.widget.FrameLayout) root.findViewById(R.id.photo_container)
            );
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Every read and write of mDirtyFlags takes this lock, so a setter and executeBindings
        // never interleave on the flags.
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
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Field n maps to bit 0x2 << n: field 0 gives 0x2 and field 1 gives 0x4, leaving
                // 0x1 for the view model. Only BR._all notifications are accepted.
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
        // The field is read once, so both listeners capture this instance even if setViewModel
        // later replaces it. A null view model clears the listeners, so taps no longer reach the
        // previous one.
        final li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoViewModel vm = mViewModel;
        if (vm != null) {
            this.photo.setOnClickListener(v -> vm.onImageClick());
            this.photoContainer.setOnClickListener(v -> vm.onOutsideClick());
        } else {
            this.photo.setOnClickListener(null);
            this.photoContainer.setOnClickListener(null);
        }
    }
}
