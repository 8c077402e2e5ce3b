/*
 * Abstract data binding base for a date input split into year, month and day edit fields inside a
 * floating label layout, with info and error message views and a container for sub components. It
 * stores five variables: the field info, the appearance, and three flags saying whether each date
 * part is shown. The abstract setters are implemented by the subclass, which stores the value and
 * schedules a refresh of the views; the getters only return what was stored, so before any setter
 * runs they yield null or false.
 */
package li.yapp.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import li.yapp.sdk.R;

/**
 * Binding for the item_form2_input_date_component layout (form2).
 */
public abstract class ItemForm2InputDateComponentBinding extends ViewDataBinding {
    public final li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout floatingLabelLayout;
    public final android.widget.LinearLayout editContainer;
    public final android.widget.EditText editYear;
    public final android.widget.EditText editMonth;
    public final android.widget.EditText editDay;
    public final android.widget.TextView infoMessage;
    public final android.widget.TextView errorMessage;
    public final android.widget.LinearLayout subComponents;
    /**
     * The subclass both fills the three edit fields from this field and writes typed text back
     * into it.
     */
    protected li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field mFieldInfo;
    protected li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Appearance mAppearance;
    /**
     * The three flags start false, so unless they are set, the subclass hides every date part when
     * it binds.
     */
    protected boolean mShowYear;
    protected boolean mShowMonth;
    protected boolean mShowDay;

    /**
     * The eight views arrive in this order from the subclass constructor; any of them is null if
     * its id is absent from the layout.
     */
    protected ItemForm2InputDateComponentBinding(Object bindingComponent, View root, int localFieldCount,
            li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout floatingLabelLayout,
            android.widget.LinearLayout editContainer,
            android.widget.EditText editYear,
            android.widget.EditText editMonth,
            android.widget.EditText editDay,
            android.widget.TextView infoMessage,
            android.widget.TextView errorMessage,
            android.widget.LinearLayout subComponents) {
        super(bindingComponent, root, localFieldCount);
        this.floatingLabelLayout = floatingLabelLayout;
        this.editContainer = editContainer;
        this.editYear = editYear;
        this.editMonth = editMonth;
        this.editDay = editDay;
        this.infoMessage = infoMessage;
        this.errorMessage = errorMessage;
        this.subComponents = subComponents;
    }

    public abstract void setFieldInfo(li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field fieldInfo);

    public li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field getFieldInfo() {
        return mFieldInfo;
    }

    public abstract void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Appearance appearance);

    public li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Appearance getAppearance() {
        return mAppearance;
    }

    /**
     * Each show setter is abstract so the subclass can pair storing the flag with a rebind.
     */
    public abstract void setShowYear(boolean showYear);

    public boolean getShowYear() {
        return mShowYear;
    }

    public abstract void setShowMonth(boolean showMonth);

    public boolean getShowMonth() {
        return mShowMonth;
    }

    public abstract void setShowDay(boolean showDay);

    public boolean getShowDay() {
        return mShowDay;
    }

    public static ItemForm2InputDateComponentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return (ItemForm2InputDateComponentBinding) ViewDataBinding.inflateInternal(inflater, R.layout.item_form2_input_date_component, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemForm2InputDateComponentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Binds an already inflated view, letting ViewDataBinding pick the binding by this layout id.
     */
    public static ItemForm2InputDateComponentBinding bind(View view) {
        return (ItemForm2InputDateComponentBinding) ViewDataBinding.bind(DataBindingUtil.getDefaultComponent(), view, R.layout.item_form2_input_date_component);
    }
}
