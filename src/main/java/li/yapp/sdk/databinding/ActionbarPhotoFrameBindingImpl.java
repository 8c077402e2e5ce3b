/*
 * Keeps the photo frame action bar in step with its view model. The camera-mode LiveData selects
 * the title text and toggles the back and library buttons, and three click callbacks route to
 * view-model methods. Changes set bits in mDirtyFlags under this object's lock; executeBindings
 * swaps the flags to zero and applies only the parts whose bits are set. Bit 1 is the camera-mode
 * LiveData, bit 2 the view model and bit 4 the listener setup requested by invalidateAll.
 */
package li.yapp.sdk.databinding;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

public class ActionbarPhotoFrameBindingImpl extends ActionbarPhotoFrameBinding implements OnClickListener.Listener {
    /**
     * Each callback carries a source id that _internalCallbackOnClick switches on: callback103 is
     * id 1, callback105 is id 2 and callback104 is id 3.
     */
    public final OnClickListener callback103;
    public final OnClickListener callback104;
    public final OnClickListener callback105;
    /**
     * A bit set of pending updates, read and written only inside synchronized(this).
     */
    public long mDirtyFlags;
    public final YLAnimationImageButton mboundView3;
    public final TextView mboundView2;

    public ActionbarPhotoFrameBindingImpl(DataBindingComponent dataBindingComponent, View view) {
        // mapBindings walks the view tree and returns the 5 tagged views by index; the private
        // constructor below picks them out.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 5, null, null));
    }

    @Override // li.yapp.sdk.generated.callback.OnClickListener.Listener
    public final void _internalCallbackOnClick(int sourceId, View view) {
        boolean hasViewModel = false;
        if (sourceId != 1) {
            if (sourceId != 2) {
                if (sourceId == 3) {
                    YLPhotoFrameViewModel viewModel = this.mViewModel;
                    if (viewModel != null) {
                        hasViewModel = true;
                    }
                    if (hasViewModel) {
                        viewModel.onClickCloseButton();
                        return;
                    }
                    return;
                }
                return;
            }
            YLPhotoFrameViewModel viewModel = this.mViewModel;
            if (viewModel != null) {
                hasViewModel = true;
            }
            if (hasViewModel) {
                viewModel.onClickLibraryButton();
                return;
            }
            return;
        }
        YLPhotoFrameViewModel viewModel = this.mViewModel;
        if (viewModel != null) {
            hasViewModel = true;
        }
        if (hasViewModel) {
            viewModel.onClickBackButton();
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        int libraryButtonVisibility;
        int backButtonVisibility;
        String title;
        long dirtyFlags;
        long extraFlags;
        // Copying and clearing the flags in one locked step means a change that arrives during
        // this pass sets fresh bits for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        YLPhotoFrameViewModel viewModel = this.mViewModel;
        // Mask 7 covers a LiveData change (1), a new view model (2) or a full invalidate (4).
        if ((dirtyFlags & 7) != 0) {
            LiveData isCameraMode = viewModel != null ? viewModel.isCameraMode() : null;
            // Registers an observer on the current LiveData in slot 0, replacing any earlier
            // registration, so later value changes reach onFieldChange.
            updateLiveDataRegistration(0, isCameraMode);
            // safeUnbox turns a missing LiveData or a null value into false, so with no view model
            // the bar shows the select-frame state.
            boolean safeUnbox = ViewDataBinding.safeUnbox(isCameraMode != null ? (Boolean) isCameraMode.getValue() : null);
            if ((dirtyFlags & 7) != 0) {
                if (safeUnbox) {
                    dirtyFlags |= 16 | 64;
                    extraFlags = 256;
                } else {
                    dirtyFlags |= 8 | 32;
                    extraFlags = 128;
                }
                dirtyFlags |= extraFlags;
            }
            // In camera mode (true) the library button shows (0 is VISIBLE) and the back button is
            // gone (8 is GONE); false gives library 8 and back 0.
            libraryButtonVisibility = safeUnbox ? 0 : 8;
            // The string is loaded through mboundView2's resources, so it follows that view's
            // configuration.
            title = this.mboundView2.getResources().getString(safeUnbox ? R.string.photo_frame_title_camera : R.string.photo_frame_title_select_frame);
            backButtonVisibility = safeUnbox ? 8 : 0;
        } else {
            libraryButtonVisibility = 0;
            backButtonVisibility = 0;
            title = null;
        }
        // Bit 4 is set only through invalidateAll, so listeners are installed at construction and
        // on later full invalidates, not on ordinary model or LiveData changes.
        if ((dirtyFlags & 4) != 0) {
            YLAnimationImageButtonKt.setOnAnimationClick(this.backButton, this.callback103);
            YLAnimationImageButtonKt.setOnAnimationClick(this.closeButton, this.callback104);
            YLAnimationImageButtonKt.setOnAnimationClick(this.mboundView3, this.callback105);
        }
        if ((dirtyFlags & 7) != 0) {
            this.backButton.setVisibility(backButtonVisibility);
            TextViewBindingAdapter.setText(this.mboundView2, title);
            this.mboundView3.setVisibility(libraryButtonVisibility);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // A non-zero value means a change is still waiting for executeBindings.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs the bits with 4: bit 4 falls inside mask 7, so a full
            // pass recomputes everything anyway.
            this.mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the camera-mode LiveData, is observed; any other id reports no
        // change.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeViewModelIsCameraMode((LiveData) object, fieldId);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Any variable other than viewModel is refused with false, so the caller knows it was not
        // handled.
        if (BR.viewModel != variableId) {
            return false;
        }
        setViewModel((YLPhotoFrameViewModel) variable);
        return true;
    }

    @Override // li.yapp.sdk.databinding.ActionbarPhotoFrameBinding
    public void setViewModel(YLPhotoFrameViewModel yLPhotoFrameViewModel) {
        // The field itself is written outside the lock; only the dirty bit is guarded.
        this.mViewModel = yLPhotoFrameViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        // notifyPropertyChanged informs observers of this binding, and requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    private boolean onChangeViewModelIsCameraMode(LiveData isCameraMode, int fieldId) {
        // Only the whole-object change id counts; any other id returns false and marks nothing
        // dirty.
        if (fieldId != BR._all) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    private ActionbarPhotoFrameBindingImpl(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Indexes follow the mapBindings tags: 0 root layout, 1 back button, 2 title text, 3
        // library button, 4 close button. A localFieldCount of 1 is the single LiveData slot.
        super(dataBindingComponent, view, 1, (YLAnimationImageButton) bindings[1], (YLAnimationImageButton) bindings[4]);
        // Starts with every bit set until invalidateAll below narrows the flags to 4.
        this.mDirtyFlags = -1L;
        // Clearing the tags removes the markers data binding placed on the views during layout
        // mapping.
        this.backButton.setTag(null);
        this.closeButton.setTag(null);
        ((RelativeLayout) bindings[0]).setTag(null);
        TextView textView = (TextView) bindings[2];
        this.mboundView2 = textView;
        textView.setTag(null);
        YLAnimationImageButton yLAnimationImageButton = (YLAnimationImageButton) bindings[3];
        this.mboundView3 = yLAnimationImageButton;
        yLAnimationImageButton.setTag(null);
        // Associates this binding with the root view so later bind calls on that view can find it.
        setRootTag(view);
        this.callback104 = new OnClickListener(this, 3);
        this.callback103 = new OnClickListener(this, 1);
        this.callback105 = new OnClickListener(this, 2);
        // Requests the first pass so listeners, visibility and the title get their initial values.
        invalidateAll();
    }
}
