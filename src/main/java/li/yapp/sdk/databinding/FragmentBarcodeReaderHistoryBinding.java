/*
 * Abstract data-binding base for fragment_barcode_reader_history, holding the back button, the
 * history list and the empty-message view plus a protected view model slot that the concrete
 * subclass fills. Static inflate and bind methods pass the layout id to ViewDataBinding, which
 * returns the concrete subclass cast to this type.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding of the barcode history screen: a back button, the history list and the empty message, whose visibilities follow the view model.
 */
public abstract class FragmentBarcodeReaderHistoryBinding extends ViewDataBinding {
    public final android.widget.TextView backButton;
    public final androidx.recyclerview.widget.RecyclerView historyList;
    public final android.widget.TextView emptyMessage;
    /**
     * Written by the subclass's setViewModel; null until a model is set.
     */
    protected li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel mViewModel;

    /**
     * The views arrive in the order the subclass resolved them; localFieldCount sizes the
     * observed-field slots in ViewDataBinding.
     */
    protected FragmentBarcodeReaderHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , android.widget.TextView backButton
        , androidx.recyclerview.widget.RecyclerView historyList
        , android.widget.TextView emptyMessage) {
        super(bindingComponent, root, localFieldCount);
        this.backButton = backButton;
        this.historyList = historyList;
        this.emptyMessage = emptyMessage;
    }

    public li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel getViewModel() {
        return mViewModel;
    }

    public abstract void setViewModel(li.yapp.sdk.features.barcode.presentation.viewmodel.YLBarcodeReaderHistoryViewModel viewModel);

    public static FragmentBarcodeReaderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBarcodeReaderHistoryBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (FragmentBarcodeReaderHistoryBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_barcode_reader_history, root, attachToRoot, component);
    }

    public static FragmentBarcodeReaderHistoryBinding inflate(LayoutInflater inflater) {
        // Calls the four-argument overload directly with a null parent and attachToRoot false, so
        // the caller must add the root to a container.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentBarcodeReaderHistoryBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentBarcodeReaderHistoryBinding bind(View view, Object component) {
        // The unqualified call resolves to ViewDataBinding's static bind(Object, View, int), since
        // this class declares no three-argument bind.
        return (FragmentBarcodeReaderHistoryBinding) bind(component, view, R.layout.fragment_barcode_reader_history);
    }
}
