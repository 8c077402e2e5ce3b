/*
 * Binds the photo-frame fragment layout to a YLPhotoFrameViewModel: six LiveData values and the
 * view model itself drive view visibility, background color, margins and the frame image, and
 * three click callbacks forward button taps back to the view model. Change handlers and setters
 * only set bits in mDirtyFlags under a lock and request a rebind. executeBindings later takes and
 * clears those bits, re-reads only the affected LiveData, re-registers observers and applies the
 * results. The two included bindings (navigation bar and the footer toolbar) get the same view
 * model, lifecycle owner and invalidation, and are executed after this binding's own views.
 */
package li.yapp.sdk.databinding;

import android.graphics.drawable.ColorDrawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;
import li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButtonKt;
import li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel;
import li.yapp.sdk.generated.callback.OnClickListener;

public class FragmentPhotoFrameBindingImpl extends FragmentPhotoFrameBinding implements OnClickListener.Listener {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // Fifteen slots match the array that mapBindings fills. The root (slot 0) includes the
        // action bar layout into slot 10, and the footer container (slot 8) includes the toolbar
        // layout into slot 11.
        sIncludes = new ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0,
            new String[] {"actionbar_photo_frame"},
            new int[] {10},
            new int[] {li.yapp.sdk.R.layout.actionbar_photo_frame});
        sIncludes.setIncludes(8,
            new String[] {"toolbar_photo_frame"},
            new int[] {11},
            new int[] {li.yapp.sdk.R.layout.toolbar_photo_frame});
        // Views that have ids but no binding expressions, placed in slots 12 to 14 so the
        // superclass constructor can receive them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(li.yapp.sdk.R.id.overlay_image, 12);
        sViewsWithIds.put(li.yapp.sdk.R.id.split_container, 13);
        sViewsWithIds.put(li.yapp.sdk.R.id.frame_list, 14);
    }
    // views
    @NonNull
    public final ToolbarPhotoFrameBinding mboundView8;
    // listeners
    public final OnClickListener mCallback18;
    /**
     * Source ids 1, 2 and 3 given to these listeners select the branch in
     * _internalCallbackOnClick: 1 is the change-camera button, 2 the rotate button and 3 the
     * shutter.
     */
    public final OnClickListener mCallback16;
    public final OnClickListener mCallback17;
    // dirty flags
    public long mDirtyFlags = -1L;

    public FragmentPhotoFrameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated hierarchy once and returns the 15-slot view array that
        // the private constructor unpacks by index.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private FragmentPhotoFrameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent
            , View root
            , Object[] bindings
            ) {
        // Six local fields are reserved, matching localFieldIds 0 to 5 handled in onFieldChange.
        super(bindingComponent, root, 6
            , (li.yapp.sdk.features.photoframe.presentation.view.customview.AutoFitTextureView) bindings[1]
            , (li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton) bindings[5]
            , (android.widget.FrameLayout) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.RelativeLayout) bindings[7]
            , (android.widget.ImageView) bindings[4]
            , (li.yapp.sdk.databinding.ActionbarPhotoFrameBinding) bindings[10]
            , (android.widget.ImageView) bindings[12]
            , (android.widget.FrameLayout) bindings[2]
            , (li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton) bindings[6]
            , (android.widget.LinearLayout) bindings[13]
            , (li.yapp.sdk.core.presentation.view.customview.YLAnimationImageButton) bindings[9]
            , (li.yapp.sdk.core.presentation.view.customview.YLTrimmingImageView) bindings[3]
            );
        // Clearing the binding tags marks these views as already mapped.
        this.cameraPreview.setTag(null);
        this.changeCameraButton.setTag(null);
        this.footerContainer.setTag(null);
        this.frameListContainer.setTag(null);
        this.framePreview.setTag(null);
        ((android.widget.RelativeLayout) bindings[0]).setTag(null);
        this.mboundView8 = (li.yapp.sdk.databinding.ToolbarPhotoFrameBinding) bindings[11];
        // Registering the included bindings as contained ties their lifecycle and rebinds to this
        // one.
        setContainedBinding(this.mboundView8);
        setContainedBinding(this.navigationBar);
        this.picturePreview.setTag(null);
        this.rotateButton.setTag(null);
        this.takePictureButton.setTag(null);
        this.trimmingPreview.setTag(null);
        setRootTag(root);
        // listeners
        mCallback17 = new OnClickListener(this, 2);
        mCallback18 = new OnClickListener(this, 3);
        mCallback16 = new OnClickListener(this, 1);
        // Starting fully dirty makes the first executeBindings read every value and attach the
        // click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs. Bit 0x80 is part of every mask tested in
                // executeBindings, so it alone forces a full pass. It is also the only bit that
                // attaches the click listeners.
                mDirtyFlags = 0x80L;
        }
        navigationBar.invalidateAll();
        mboundView8.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if either included binding still has work, not only this
        // one.
        if (navigationBar.hasPendingBindings()) {
            return true;
        }
        if (mboundView8.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the viewModel variable is known here. Any other id returns false and leaves the
        // binding unchanged.
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x40 appears in every per-value mask (0xc1, 0xc2, 0xc4, 0xd0, 0xe0, 0xc0). A new
            // view model therefore re-reads all of its LiveData and moves each observer
            // registration to the new objects.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        // The owner is passed on to both included bindings so their LiveData observers follow the
        // same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        navigationBar.setLifecycleOwner(lifecycleOwner);
        mboundView8.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index given to updateLiveDataRegistration. Each handler maps one id
        // to one dirty bit: 0 to 0x1, 1 to 0x2, 2 to 0x4, 3 to 0x8, 4 to 0x10 and 5 to 0x20. An
        // unknown id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsCameraMode((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeViewModelFrameVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeViewModelChangeCameraButtonVisibility((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeNavigationBar((li.yapp.sdk.databinding.ActionbarPhotoFrameBinding) object, fieldId);
            case 4 :
                return onChangeViewModelSelectedFrameUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeViewModelPreviewIconLeftMargin((androidx.lifecycle.MutableLiveData<java.lang.Float>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsCameraMode(androidx.lifecycle.MutableLiveData<java.lang.Boolean> ViewModelIsCameraMode, int fieldId) {
        // Only a whole-object change (BR._all), which is how a LiveData update arrives, marks the
        // value dirty. Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelFrameVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelFrameVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelChangeCameraButtonVisibility(androidx.lifecycle.MutableLiveData<java.lang.Integer> ViewModelChangeCameraButtonVisibility, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeNavigationBar(li.yapp.sdk.databinding.ActionbarPhotoFrameBinding NavigationBar, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectedFrameUrl(androidx.lifecycle.MutableLiveData<java.lang.String> ViewModelSelectedFrameUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelPreviewIconLeftMargin(androidx.lifecycle.MutableLiveData<java.lang.Float> ViewModelPreviewIconLeftMargin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock. A change that arrives while views
            // are being updated sets fresh bits and causes another pass, so it is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        LiveData<Boolean> viewModelIsCameraMode = null;
        boolean viewModelIsCameraModeValue = false;
        int cameraPreviewVisibility = 0;
        int trimmingPreviewVisibility = 0;
        int takePictureButtonVisibility = 0;
        int rotateButtonVisibility = 0;
        int picturePreviewBackgroundColor = 0;
        LiveData<Integer> viewModelFrameVisibility = null;
        int viewModelFrameVisibilityValue = 0;
        LiveData<Integer> viewModelChangeCameraButtonVisibility = null;
        int viewModelChangeCameraButtonVisibilityValue = 0;
        LiveData<String> viewModelSelectedFrameUrl = null;
        java.lang.String viewModelSelectedFrameUrlGet = null;
        LiveData<Float> viewModelPreviewIconLeftMargin = null;
        int viewModelPreviewIconLeftMarginInt0 = 0;
        li.yapp.sdk.features.photoframe.presentation.viewmodel.YLPhotoFrameViewModel viewModel = mViewModel;

        // 0xf7 covers every bit except 0x8, so a change reported only for the navigation bar skips
        // all view model reads.
        if ((dirtyFlags & 0xf7L) != 0) {


            if ((dirtyFlags & 0xc1L) != 0) {

                    // With a null view model the LiveData stays null.
                    // updateLiveDataRegistration(0, null) then drops any earlier observer, and
                    // safeUnbox(null) yields false, so the views fall back to non-camera mode.
                    if (viewModel != null) {
                        // read ViewModel.isCameraMode
                        viewModelIsCameraMode = viewModel.isCameraMode();
                    }
                    updateLiveDataRegistration(0, viewModelIsCameraMode);

                // read ViewModel.isCameraMode.getValue().booleanValue()
                viewModelIsCameraModeValue = ViewDataBinding.safeUnbox(viewModelIsCameraMode != null ? viewModelIsCameraMode.getValue() : null);
                    if ((dirtyFlags & 0xc1L) != 0) {
                        if (viewModelIsCameraModeValue) {
                                dirtyFlags |= 0x200L;
                                dirtyFlags |= 0x800L;
                                dirtyFlags |= 0x2000L;
                                dirtyFlags |= 0x8000L;
                                dirtyFlags |= 0x20000L;
                        }
                        else {
                                dirtyFlags |= 0x100L;
                                dirtyFlags |= 0x400L;
                                dirtyFlags |= 0x1000L;
                                dirtyFlags |= 0x4000L;
                                dirtyFlags |= 0x10000L;
                        }
                    }
                // Worked case: isCameraMode true gives cameraPreview VISIBLE, trimmingPreview
                // INVISIBLE, takePictureButton VISIBLE, rotateButton GONE and a transparent
                // picture background. False reverses each of these and uses the opaque background
                // color.
                trimmingPreviewVisibility = viewModelIsCameraModeValue ? View.INVISIBLE : View.VISIBLE;
                cameraPreviewVisibility = viewModelIsCameraModeValue ? View.VISIBLE : View.INVISIBLE;
                picturePreviewBackgroundColor = getColorFromResource(picturePreview, viewModelIsCameraModeValue
                        ? R.color.photo_frame_background_color_transparent
                        : R.color.photo_frame_background_color);
                takePictureButtonVisibility = viewModelIsCameraModeValue ? View.VISIBLE : View.GONE;
                rotateButtonVisibility = viewModelIsCameraModeValue ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.frameVisibility
                        viewModelFrameVisibility = viewModel.getFrameVisibility();
                    }
                    updateLiveDataRegistration(1, viewModelFrameVisibility);

                // read ViewModel.frameVisibility.getValue()
                viewModelFrameVisibilityValue = ViewDataBinding.safeUnbox(viewModelFrameVisibility != null ? viewModelFrameVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.changeCameraButtonVisibility
                        viewModelChangeCameraButtonVisibility = viewModel.getChangeCameraButtonVisibility();
                    }
                    updateLiveDataRegistration(2, viewModelChangeCameraButtonVisibility);

                // read ViewModel.changeCameraButtonVisibility.getValue()
                viewModelChangeCameraButtonVisibilityValue = ViewDataBinding.safeUnbox(viewModelChangeCameraButtonVisibility != null ? viewModelChangeCameraButtonVisibility.getValue() : null);
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.selectedFrameUrl
                        viewModelSelectedFrameUrl = viewModel.getSelectedFrameUrl();
                    }
                    updateLiveDataRegistration(4, viewModelSelectedFrameUrl);


                    // The URL is not unboxed, so a null value is passed as null to urlFitXY.
                    if (viewModelSelectedFrameUrl != null) {
                        // read ViewModel.selectedFrameUrl.getValue()
                        viewModelSelectedFrameUrlGet = viewModelSelectedFrameUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read ViewModel.previewIconLeftMargin
                        viewModelPreviewIconLeftMargin = viewModel.getPreviewIconLeftMargin();
                    }
                    updateLiveDataRegistration(5, viewModelPreviewIconLeftMargin);

                // read ViewModel.previewIconLeftMargin.getValue(), truncated to int
                viewModelPreviewIconLeftMarginInt0 = ViewDataBinding.safeUnbox(Integer.valueOf((int) ViewDataBinding.safeUnbox(viewModelPreviewIconLeftMargin != null ? viewModelPreviewIconLeftMargin.getValue() : null)));
            }
        }
        if ((dirtyFlags & 0xc1L) != 0) {
            this.cameraPreview.setVisibility(cameraPreviewVisibility);
            this.picturePreview.setBackground(new ColorDrawable(picturePreviewBackgroundColor));
            this.rotateButton.setVisibility(rotateButtonVisibility);
            this.takePictureButton.setVisibility(takePictureButtonVisibility);
            this.trimmingPreview.setVisibility(trimmingPreviewVisibility);
        }
        // Listeners are attached only on a full invalidation, because the callback objects are
        // final and never change after construction.
        if ((dirtyFlags & 0x80L) != 0) {
            YLAnimationImageButtonKt.setOnAnimationClick(this.changeCameraButton, mCallback16);
            YLAnimationImageButtonKt.setOnAnimationClick(this.rotateButton, mCallback17);
            YLAnimationImageButtonKt.setOnAnimationClick(this.takePictureButton, mCallback18);
        }
        if ((dirtyFlags & 0xc4L) != 0) {
            this.changeCameraButton.setVisibility(viewModelChangeCameraButtonVisibilityValue);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            // The same left margin is applied to both the change-camera and rotate buttons. The
            // null arguments pass no value for the other three margins.
            li.yapp.sdk.core.presentation.view.util.binding.ViewBindingAdapterKt.setMargin(this.changeCameraButton, viewModelPreviewIconLeftMarginInt0, null, null, null);
            li.yapp.sdk.core.presentation.view.util.binding.ViewBindingAdapterKt.setMargin(this.rotateButton, viewModelPreviewIconLeftMarginInt0, null, null, null);
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.frameListContainer.setVisibility(viewModelFrameVisibilityValue);
            this.framePreview.setVisibility(viewModelFrameVisibilityValue);
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            li.yapp.sdk.core.presentation.view.util.binding.ImageViewBindingAdapterKt.urlFitXY(this.framePreview, viewModelSelectedFrameUrlGet);
        }
        // The view model is handed to the included bindings before they execute, so their pass
        // sees the current instance.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.mboundView8.setViewModel(viewModel);
            this.navigationBar.setViewModel(viewModel);
        }
        // The included bindings run last, after this binding's views and their view model
        // reference are up to date.
        executeBindingsOn(navigationBar);
        executeBindingsOn(mboundView8);
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg) {
        // localize variables for thread safety
        // ViewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // ViewModel
        YLPhotoFrameViewModel viewModel = mViewModel;



        // The view model is read once into a local. A tap that arrives while no view model is set
        // does nothing.
        switch(sourceId) {
            case 3: {
                // ViewModel.onClickShutterButton()
                viewModelJavaLangObjectNull = (viewModel) != null;
                if ((viewModelJavaLangObjectNull)) {
                    viewModel.onClickShutterButton();
                }
                break;
            }
            case 2: {
                // ViewModel.onClickRotateButton()
                viewModelJavaLangObjectNull = (viewModel) != null;
                if ((viewModelJavaLangObjectNull)) {
                    viewModel.onClickRotateButton();
                }
                break;
            }
            case 1: {
                // ViewModel.onChangeCameraButton()
                viewModelJavaLangObjectNull = (viewModel) != null;
                if ((viewModelJavaLangObjectNull)) {
                    viewModel.onChangeCameraButton();
                }
                break;
            }
        }
    }
}
