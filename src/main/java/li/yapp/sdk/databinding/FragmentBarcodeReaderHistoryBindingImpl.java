/*
 * Concrete binding that wires the barcode history view model into the views. Setting the model, or
 * a change in either of the two observed visibility LiveData values, sets a dirty bit and requests
 * a rebind. executeBindings then clears the flags, re-registers both LiveData, copies their values
 * into the list and empty-message visibilities and sets the back button's click listener.
 */
package li.yapp.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binds the views of fragment_barcode_reader_history (slot 0 is the root, found by its layout tag).
 */
public class FragmentBarcodeReaderHistoryBindingImpl extends FragmentBarcodeReaderHistoryBinding {
    /**
     * Maps each view id to its index in the bindings array that mapBindings fills.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_button, 1);
        sViewsWithIds.put(R.id.history_list, 2);
        sViewsWithIds.put(R.id.empty_message, 3);
    }

    /**
     * Bit 0x1 marks a model or LiveData change and 0x2 a full invalidation; any non-zero value
     * means bindings are pending.
     */
    private long mDirtyFlags = -1;

    public FragmentBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 4 is the length of the bindings array: the root plus the three views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 is the number of observed slots, matching the two updateLiveDataRegistration calls.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (android.widget.TextView) bindings[3]);
        ((View) bindings[0]).setTag(null);
        // Registers this binding on the root so it can be looked up from the view again.
        setRootTag(root);
        // Marks everything dirty so the first pass runs even before a model is set.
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
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 and 1 are the two visibility LiveData of the view model.
        synchronized (this) {
            // Either LiveData slot sets the same bit, and returning true tells ViewDataBinding to
            // schedule a rebind.
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Cleared before the values are read, so a change that arrives during this pass marks
            // the binding dirty again.
            mDirtyFlags = 0;
        }
        final li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel viewModel = mViewModel;
        if (viewModel == null) {
            return;
        }
        updateLiveDataRegistration(0, viewModel.getHistoryListVisibility());
        updateLiveDataRegistration(1, viewModel.getEmptyMessageVisibility());
        // A LiveData that has no value yet yields null, which maps to View.GONE; for example,
        // VISIBLE shows the list while an unset value hides it.
        Integer listVisibility = viewModel.getHistoryListVisibility().getValue();
        Integer emptyVisibility = viewModel.getEmptyMessageVisibility().getValue();
        historyList.setVisibility(listVisibility == null ? View.GONE : listVisibility);
        emptyMessage.setVisibility(emptyVisibility == null ? View.GONE : emptyVisibility);
        // The lambda captures this pass's model, so a new model is used only after the next rebind
        // replaces the listener.
        backButton.setOnClickListener(v -> viewModel.onBackButtonClick());
    }
}
