/*
 * Concrete binding that maps the layout's views into an array once, hands the surface view and
 * close button to the base class, and routes close clicks to the view model. setViewModel marks
 * the model dirty and requests a rebind. executeBindings then clears the flags and sets the
 * listener from the current model.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of fragment_arcore_augmented_image (slot 0 is the root, found by its layout tag).
 */
public class FragmentArcoreAugmentedImageBindingImpl extends FragmentArcoreAugmentedImageBinding {
    /**
     * Maps view ids to array slots for mapBindings: the surface view goes to 1 and the close
     * button to 2, while slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.surface_view, 1);
        sViewsWithIds.put(R.id.close_button, 2);
    }

    private long mDirtyFlags = -1;

    public FragmentArcoreAugmentedImageBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks the tree once and fills a three-entry array, so the views are found
        // before the superclass constructor needs them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentArcoreAugmentedImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (li.yapp.sdk.features.ar.presentation.view.customview.YLGLSurfaceView) bindings[1]
            , (android.widget.ImageButton) bindings[2]);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation sets only bit 1, not the view model bit. Any nonzero value counts as
            // pending, so the next pass still runs.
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
            setViewModel((li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 0 records a new view model; the listener changes on the rebind requested next.
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (field count 0), so no field change leads to a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // After clearing, hasPendingBindings reports false until a setter or invalidateAll
            // dirties the flags again.
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.ar.presentation.viewmodel.YLARCoreAugmentedImageViewModel viewModel = mViewModel;
        if (viewModel != null) {
            // The lambda captures the model current at this pass and calls its onCloseButtonClick
            // when the button is tapped.
            closeButton.setOnClickListener(v -> viewModel.onCloseButtonClick());
        }
    }
}
