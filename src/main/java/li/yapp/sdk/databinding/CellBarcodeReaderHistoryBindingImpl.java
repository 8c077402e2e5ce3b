/*
 * Binds one barcode reader history row: the URL text comes from the cell's getUrl, and a click on
 * the row calls the cell's onClick. Bit 0x1 marks a new cell and bit 0x2 an invalidation, and
 * executeBindings re-reads the URL on either bit. It installs the click listener only on 0x2,
 * which invalidateAll sets in the constructor. Nothing is observed, so onFieldChange never marks
 * anything. A click goes through callback1 to _internalCallbackOnClick, which reads the cell
 * current at click time.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.BR;
import li.yapp.sdk.generated.callback.OnClickListener;

import androidx.databinding.adapters.TextViewBindingAdapter;

/**
 * Implements the generated click Listener so that clicks on the row come back to
 * _internalCallbackOnClick.
 */
public class CellBarcodeReaderHistoryBindingImpl extends CellBarcodeReaderHistoryBinding implements li.yapp.sdk.generated.callback.OnClickListener.Listener {

    public final android.widget.LinearLayout rootLayout;
    public final android.widget.TextView urlText;
    /**
     * Bit 0x1 means the cell was replaced and 0x2 means invalidated; the -1 start value is
     * overwritten by invalidateAll in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final OnClickListener callback1;

    public CellBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots with no id map: the root LinearLayout in slot 0 and the URL TextView in slot
        // 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private CellBarcodeReaderHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: this binding observes no LiveData or observable, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
        );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.urlText = (android.widget.TextView) bindings[1];
        this.urlText.setTag(null);
        setRootTag(root);
        // Callback id 1 comes back as sourceId. The callback is built before invalidateAll, so the
        // first pass installs a non-null listener.
        callback1 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.viewModel == variableId) {
            setViewModel((li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 makes the next pass re-read the URL from the new cell.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUrl = null;
        li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell viewModel = mViewModel;

        // getUrl is a plain getter and nothing is observed, so a URL changed inside the same cell
        // object appears only after setViewModel or invalidateAll runs again.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.getUrl()
                    viewModelUrl = viewModel.getUrl();
                }
        }
        // The listener is set only on 0x2, because callback1 never changes and reads mViewModel at
        // click time; replacing the cell needs no new listener.
        if ((dirtyFlags & 0x2L) != 0) {

            this.rootLayout.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.urlText, viewModelUrl);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View view) {
        li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell viewModel = mViewModel;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // A click before any cell is set, or after it was set to null, does nothing.
        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {




            viewModel.onClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
