/*
 * Concrete binding that keeps the indicator text, visibility and background colour, and the close
 * icon's tint, in step with four LiveData values of the view model. setViewModel and each LiveData
 * change mark dirty bits and request a rebind. executeBindings then clears the bits, re-registers
 * all four sources against the current model and copies their values onto the views. The dirty
 * flags are guarded by synchronized(this), since they are written both by setters and by change
 * callbacks.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binding of dialog_image_pager.xml: the views are found by id; each LiveData the layout reads is registered
 * under its own slot, and any change of the view model or of one of them re-applies the whole
 * layout.
 */
public class DialogImagePagerBindingImpl extends DialogImagePagerBinding {
    /**
     * Bit 0 marks the view model and bits 1 to 4 mark LiveData slots 0 to 3. Starting with every
     * bit set makes the first pass count as pending.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogImagePagerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the number of LiveData slots that executeBindings registers through
        // updateLiveDataRegistration.
        super(bindingComponent, root, 4
            , (li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton) root.findViewById(R.id.close)
            , (android.widget.TextView) root.findViewById(R.id.indicator)
            , (androidx.viewpager.widget.ViewPager) root.findViewById(R.id.photo_pager)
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
        // Only viewModel is accepted; any other id returns false, telling the caller this layout
        // does not use that variable.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of this binding that the viewModel property changed; the views
        // themselves update on the requested rebind.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Shifting by one more than the slot keeps bit 0 for the view model. For example,
                // slot 2 (the indicator background) sets 0x2 << 2 = 0x8.
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared here and not consulted afterwards, so every pass re-applies
            // all values whichever bit was set.
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.shop.presentation.view.dialog.YLPhotoPagerDialogViewModel vm = mViewModel;
        // Re-registering each slot on every pass moves the observer to the current model's
        // LiveData and releases the previous one. With no model, all four slots are released.
        updateLiveDataRegistration(0, vm == null ? null : vm.getIndicatorVisibility());
        updateLiveDataRegistration(1, vm == null ? null : vm.getIndicatorText());
        updateLiveDataRegistration(2, vm == null ? null : vm.getDesignConfig().getIndicatorBackGroundColor());
        updateLiveDataRegistration(3, vm == null ? null : vm.getDesignConfig().getIconColor());
        if (vm != null) {
            Integer visibility = vm.getIndicatorVisibility().getValue();
            // A visibility with no value hides the indicator (GONE) rather than leaving it as it
            // was.
            this.indicator.setVisibility(visibility != null ? visibility : View.GONE);
            this.indicator.setText(vm.getIndicatorText().getValue());
            Integer background = vm.getDesignConfig().getIndicatorBackGroundColor().getValue();
            // A colour with no value yet leaves the view's current colour in place.
            if (background != null) {
                this.indicator.setBackgroundColor(background);
            }
            Integer icon = vm.getDesignConfig().getIconColor().getValue();
            if (icon != null) {
                // One colour tints both the close button icon and the indicator text.
                this.close.setColorFilter(icon);
                this.indicator.setTextColor(icon);
            }
        }
    }
}
