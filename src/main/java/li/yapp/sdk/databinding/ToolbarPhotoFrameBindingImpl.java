/*
 * Concrete binding for the photo-frame toolbar. The constructor pulls the views out of the
 * inflated layout, creates one click callback and marks everything dirty. executeBindings later
 * attaches that callback to the save-and-share button. setViewModel records the model and requests
 * a rebind, but only the full-invalidation flag leads to any work, because the model is read at
 * click time, not at bind time. A click therefore reaches onClickSaveAndShareButton on whichever
 * model is set at that moment, and does nothing while none is set.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.generated.callback.OnClickListener;

/**
 * Binds the photo-frame toolbar: its save-and-share button calls the view model.
 */
public class ToolbarPhotoFrameBindingImpl extends ToolbarPhotoFrameBinding implements OnClickListener.Listener {
    /**
     * Views found by their ids; slot 0 is the root, found by its layout tag.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
    }

    /**
     * Bit 1 marks a new viewModel, bit 2 a full invalidation.
     */
    private long mDirtyFlags = -1;
    public final YLAnimationImageButton saveAndShareButton;
    private final OnClickListener mCallback1;

    public ToolbarPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two binding slots are mapped: the root at 0 and the button at 1, which the casts in the
        // private constructor rely on.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ToolbarPhotoFrameBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((android.view.ViewGroup) bindings[0]).setTag(null);
        this.saveAndShareButton = (YLAnimationImageButton) bindings[1];
        this.saveAndShareButton.setTag(null);
        // Source id 1 comes back to _internalCallbackOnClick as sourceId; with a single callback
        // it is not looked at.
        this.mCallback1 = new OnClickListener(this, 1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Plain assignment suffices because 0x2 already forces the whole bind; for example,
            // pending flags 0x1 become 0x2 and the listener is attached again.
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
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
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
            // Reading and clearing under the lock means a setViewModel during binding sets a fresh
            // bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlags & 0x2L) != 0) {
            YLAnimationImageButtonKt.setOnAnimationClick(this.saveAndShareButton, mCallback1);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // The field is copied once so the null check and the call see the same model even if
        // setViewModel runs in between.
        li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel = mViewModel;
        if (viewModel != null) {
            viewModel.onClickSaveAndShareButton();
        }
    }
}
