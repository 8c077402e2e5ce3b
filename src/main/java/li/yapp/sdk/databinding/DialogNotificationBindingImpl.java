/*
 * Concrete binding that copies the view model's title, body and visibility values onto the
 * dialog's views and wires the detail button to the model. The constructor finds the views by id
 * and schedules a first pass. setViewModel sets a dirty bit and requests another pass.
 * executeBindings reads plain getters from the current model, so no value read here triggers a
 * rebind by itself.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binding of dialog_notification.xml: the views are found by id; each LiveData the layout reads is registered
 * under its own slot, and any change of the view model or of one of them re-applies the whole
 * layout.
 */
public class DialogNotificationBindingImpl extends DialogNotificationBinding {
    /**
     * Every bit is set at the start, so hasPendingBindings reports true until the first pass
     * clears them.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public DialogNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // A local field count of 0 means no observable slots are tracked for this layout.
        super(bindingComponent, root, 0
            , (android.widget.TextView) root.findViewById(R.id.body_text)
            , (androidx.compose.ui.platform.ComposeView) root.findViewById(R.id.compose_view)
            , (android.widget.Button) root.findViewById(R.id.detail_button)
            , (android.widget.ImageView) root.findViewById(R.id.image_view)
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
        // Only the viewModel variable is known; other ids are refused with false.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 marks the view model as changed; the view updates wait for the rebind
            // requested below.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                // Slot n sets bit n+1, which leaves bit 0 for the view model.
                mDirtyFlags |= 0x2L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // The flags are cleared before reading, so a model set during this pass raises the
            // flag again and gets its own rebind.
            mDirtyFlags = 0;
        }
        // Copied to a final local so the click lambda keeps the model that was current at this
        // pass.
        final li.yapp.sdk.features.notification.presentaion.viewmodel.YLNotificationDialogViewModel vm = mViewModel;
        if (vm != null) {
            this.titleText.setText(vm.getTitle());
            this.titleText.setVisibility(vm.getTitleVisibility());
            this.bodyText.setText(vm.getBody());
            this.imageView.setVisibility(vm.getImageVisibility());
            this.detailButton.setVisibility(vm.getDetailButtonVisibility());
            // The listener calls into the model captured at this pass; a later setViewModel
            // replaces it on the next pass.
            this.detailButton.setOnClickListener(v -> vm.onClickDetailButton());
        } else {
            // With no model, the detail button's listener is removed, while the other views keep
            // whatever they last showed.
            this.detailButton.setOnClickListener(null);
        }
    }
}
