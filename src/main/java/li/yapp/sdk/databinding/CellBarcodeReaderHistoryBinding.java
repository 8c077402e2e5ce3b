/*
 * Gives typed access to the cell_barcode_reader_history layout binding, whose variable is a
 * YLBarcodeReaderHistoryCell held in mViewModel. The static inflate overloads create the view tree
 * and its binding, and the bind overloads attach a binding to an existing view. Each public
 * overload takes the default component and then forwards to a deprecated overload with a null
 * component, which does the work and casts the result to this type. setViewModel is abstract, so a
 * concrete subclass decides how the cell reaches the views.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;
import li.yapp.sdk.features.barcode.domain.entity.YLBarcodeReaderHistoryCell;

public abstract class CellBarcodeReaderHistoryBinding extends ViewDataBinding {

    /**
     * The component read here is not used; the call forwards with a null component.
     */
    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // reading the mapper loads DataBindingUtil before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    @Deprecated
    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast holds only if the layout's generated binding class is a subtype of this one;
        // otherwise it throws ClassCastException.
        return (CellBarcodeReaderHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_barcode_reader_history, root, attachToRoot, component);
    }


    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater) {
        // reading the mapper loads DataBindingUtil before inflating
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }


    @Deprecated
    public static CellBarcodeReaderHistoryBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and attachToRoot false, so the new view is returned detached and
        // no parent layout params are applied.
        return (CellBarcodeReaderHistoryBinding)ViewDataBinding.inflateInternal(inflater, R.layout.cell_barcode_reader_history, null, false, component);
    }


    public static CellBarcodeReaderHistoryBinding bind(View view) {
        // reading the mapper loads DataBindingUtil before binding
        DataBindingComponent mapper = DataBindingUtil.getDefaultComponent();
        return bind(view, null);
    }


    @Deprecated
    public static CellBarcodeReaderHistoryBinding bind(View view, Object component) {
        // Binds an already inflated view that must come from cell_barcode_reader_history.
        return (CellBarcodeReaderHistoryBinding)bind(component, view, R.layout.cell_barcode_reader_history);
    }



    public YLBarcodeReaderHistoryCell getViewModel() {
        return mViewModel;
    }


    /**
     * The concrete subclass stores the cell and schedules a rebind; getViewModel only returns the
     * stored field.
     */
    public abstract void setViewModel(YLBarcodeReaderHistoryCell viewModel);


    protected YLBarcodeReaderHistoryCell mViewModel;

    /**
     * localFieldCount is the number of observable slots the subclass needs.
     */
    public CellBarcodeReaderHistoryBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
