/*
 * Concrete binding for the date input: the constructor finds the views, attaches text watchers to
 * the three edit fields and schedules a first bind. Each setter stores its value and requests a
 * rebind, and executeBindings later writes the stored state into the views. Data flows both ways
 * through mFieldInfo: executeBindings copies its year, month and day into the edit fields, and the
 * watchers copy edits back into it.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_input_date_component layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2InputDateComponentBindingImpl extends ItemForm2InputDateComponentBinding {

    public ItemForm2InputDateComponentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Zero local observable fields are declared, so changes made inside the field info are not
        // observed; the views follow it only when a setter or invalidateAll requests a rebind.
        super(bindingComponent, root, 0,
            (li.yapp.sdk.features.form2.presentation.view.customview.FloatingLabelLayout) root.findViewById(R.id.floating_label_layout),
            (android.widget.LinearLayout) root.findViewById(R.id.edit_container),
            (android.widget.EditText) root.findViewById(R.id.edit_year),
            (android.widget.EditText) root.findViewById(R.id.edit_month),
            (android.widget.EditText) root.findViewById(R.id.edit_day),
            (android.widget.TextView) root.findViewById(R.id.info_message),
            (android.widget.TextView) root.findViewById(R.id.error_message),
            (android.widget.LinearLayout) root.findViewById(R.id.sub_components));
        // Two-way: what is typed into the three parts goes back to the field.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editYear, null, null, null,
            () -> { if (mFieldInfo != null) mFieldInfo.setYear(editYear.getText().toString()); });
        // Same null guard as the year watcher: text typed before setFieldInfo is called changes
        // only the view.
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editMonth, null, null, null,
            () -> { if (mFieldInfo != null) mFieldInfo.setMonth(editMonth.getText().toString()); });
        androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(editDay, null, null, null,
            () -> { if (mFieldInfo != null) mFieldInfo.setDay(editDay.getText().toString()); });
        // Clears the plain tag on the root, then setRootTag stores this binding on the root view
        // so it can be found from it.
        root.setTag(null);
        setRootTag(root);
        // The first bind is scheduled after the watchers exist; with all three flags still false,
        // that pass hides every date field.
        invalidateAll();
    }

    @Override
    public void setFieldInfo(li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Field fieldInfo) {
        this.mFieldInfo = fieldInfo;
        // requestRebind schedules executeBindings instead of running it, so several setters called
        // in a row lead to one pass.
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.components.InputDateComponentInfo.Appearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public void setShowYear(boolean showYear) {
        this.mShowYear = showYear;
        requestRebind();
    }

    @Override
    public void setShowMonth(boolean showMonth) {
        this.mShowMonth = showMonth;
        requestRebind();
    }

    @Override
    public void setShowDay(boolean showDay) {
        this.mShowDay = showDay;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Variables are set only through the typed setters; setVariable accepts no id.
        return false;
    }

    @Override
    public void invalidateAll() {
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No dirty flags are kept: a requested rebind always applies the variables again.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Visibility follows the flags even when mFieldInfo is null; only with a field are the
        // label, texts and enabled state written. Each setText fires its watcher, which writes the
        // same text back, e.g. a month of 12 is read, shown and stored as 12 again. A read-only
        // field disables all three edits together.
        editYear.setVisibility(mShowYear ? android.view.View.VISIBLE : android.view.View.GONE); editMonth.setVisibility(mShowMonth ? android.view.View.VISIBLE : android.view.View.GONE); editDay.setVisibility(mShowDay ? android.view.View.VISIBLE : android.view.View.GONE); if (mFieldInfo != null) { floatingLabelLayout.setLabel(mFieldInfo.getName()); editYear.setText(mFieldInfo.getYear()); editMonth.setText(mFieldInfo.getMonth()); editDay.setText(mFieldInfo.getDay()); editYear.setEnabled(!mFieldInfo.getReadonly()); editMonth.setEnabled(!mFieldInfo.getReadonly()); editDay.setEnabled(!mFieldInfo.getReadonly()); }
    }
}
