/*
 * Wraps fragment_point_card_portrait and exposes three containers, a barcode image and a QR code
 * image, each found once in the constructor. A YLPointCardViewModel can be stored and read back,
 * but nothing in the layout is bound to it: executeBindings is empty and hasPendingBindings always
 * returns false. inflate and bind both build the binding with a null component.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.BR;
import li.yapp.sdk.R;

/**
 * Binding for fragment_point_card_portrait, written by hand: the views the point card fills in code, and the
 * variables it is given (they bind nothing in the layout itself).
 */
public class FragmentPointCardPortraitBinding extends ViewDataBinding {
    public final android.widget.LinearLayout firstContainer;
    public final android.widget.LinearLayout secondContainer;
    public final android.widget.LinearLayout thirdContainer;
    public final android.widget.ImageView barcode;
    public final android.widget.ImageView qrCode;
    protected li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel mViewModel;

    protected FragmentPointCardPortraitBinding(@Nullable Object bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // findViewById searches the whole tree under root; a missing id leaves its field null, and
        // a view of another type throws ClassCastException.
        this.firstContainer = (android.widget.LinearLayout) root.findViewById(R.id.first_container);
        this.secondContainer = (android.widget.LinearLayout) root.findViewById(R.id.second_container);
        this.thirdContainer = (android.widget.LinearLayout) root.findViewById(R.id.third_container);
        this.barcode = (android.widget.ImageView) root.findViewById(R.id.barcode);
        // The portrait layout adds a QR code view on top of the barcode; a layout without qr_code
        // leaves this field null.
        this.qrCode = (android.widget.ImageView) root.findViewById(R.id.qr_code);
    }

    public void setViewModel(li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel viewModel) {
        this.mViewModel = viewModel;
    }

    public li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only BR.viewModel maps to the matching name; any other id never matches, so setVariable
     * reports it as unhandled.
     */
    private static String variableName(int variableId) {
        if (variableId == BR.viewModel) return "viewModel";
        return "";
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // A value of the wrong type is refused with false instead of a failed cast; null is
        // accepted and clears the stored model.
        if ("viewModel".equals(variableName(variableId)) && (variable == null || variable instanceof li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel)) {
            setViewModel((li.yapp.sdk.features.point2.presentation.viewmodel.YLPointCardViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
        // requestRebind only schedules the empty executeBindings, so no view changes.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @NonNull
    public static FragmentPointCardPortraitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Inflated unattached and added by hand when attachToRoot is true, which then requires a
        // non-null root.
        View view = inflater.inflate(R.layout.fragment_point_card_portrait, root, false);
        if (attachToRoot) {
            root.addView(view);
        }
        return bind(view);
    }

    @NonNull
    public static FragmentPointCardPortraitBinding bind(@NonNull View view) {
        return new FragmentPointCardPortraitBinding(null, view);
    }
}
