/*
 * Concrete section header binding. The constructor resolves the label by id, each setter stores
 * its value and requests a rebind, and executeBindings writes the text and, when an appearance is
 * present, the section header color to the label.
 */
package li.yapp.sdk.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import li.yapp.sdk.R;

/**
 * Binding of the item_form2_selector_component_bottom_sheet_section_header layout: the views are looked up by id, and executeBindings applies the
 * variables to them.
 */
public class ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl extends ItemForm2SelectorComponentBottomSheetSectionHeaderBinding {

    /**
     * The views must exist before invalidateAll, so lookup happens in the super call first;
     * setRootTag then records this binding on the root so it can be found again from the view.
     */
    public ItemForm2SelectorComponentBottomSheetSectionHeaderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0,
            (android.widget.TextView) root.findViewById(R.id.label));
        root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Several setters called before the next frame share one rebind pass that reads all stored
     * values; a null text shows as an empty label.
     */
    @Override
    public void setText(java.lang.String text) {
        this.mText = text;
        requestRebind();
    }

    @Override
    public void setAppearance(li.yapp.sdk.features.form2.domain.entity.appearance.BottomSheetAppearance appearance) {
        this.mAppearance = appearance;
        requestRebind();
    }

    @Override
    public void setShowDivider(boolean showDivider) {
        this.mShowDivider = showDivider;
        requestRebind();
    }

    /**
     * Returns false for every id, so generic variable setting changes nothing; only the typed
     * setters update state.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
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

    /**
     * Zero local fields are observed, so changes made inside an appearance object appear only
     * after a setter or invalidateAll runs again.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // With a null appearance the text is still written, but the label keeps whatever color it
        // already had, which on a reused row can be the color from an earlier bind.
        label.setText(mText); if (mAppearance != null) { label.setTextColor(mAppearance.getSectionHeader().getColor()); }
    }
}
